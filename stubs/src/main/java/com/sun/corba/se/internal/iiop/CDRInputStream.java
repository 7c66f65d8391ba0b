package com.sun.corba.se.internal.iiop;

/**
 * Stand-in for the JDK 1.3 ORB's internal CDR input stream, the base of the server's IIOP input
 * stream: the portable CORBA 2.3 input stream, whose read operations its subclass implements.
 */
public abstract class CDRInputStream extends org.omg.CORBA_2_3.portable.InputStream {
}
