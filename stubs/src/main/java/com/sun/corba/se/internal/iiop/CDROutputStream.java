package com.sun.corba.se.internal.iiop;

/**
 * Stand-in for the JDK 1.3 ORB's internal CDR output stream, the base of the server's IIOP output
 * stream: the portable CORBA 2.3 output stream, whose write operations its subclass implements.
 */
public abstract class CDROutputStream extends org.omg.CORBA_2_3.portable.OutputStream {
}
