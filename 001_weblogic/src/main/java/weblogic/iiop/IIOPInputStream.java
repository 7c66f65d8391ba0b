package weblogic.iiop;

import com.sun.corba.se.internal.iiop.CDRInputStream;

/**
 * The CDR input stream of an IIOP connection; it knows whether the connection is secure.
 */
public abstract class IIOPInputStream extends CDRInputStream {
  public abstract boolean isSecure();
}
