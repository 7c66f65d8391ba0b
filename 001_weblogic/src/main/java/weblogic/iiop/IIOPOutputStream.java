package weblogic.iiop;

import com.sun.corba.se.internal.iiop.CDROutputStream;

/**
 * The CDR output stream of an IIOP connection; remote objects are written to it as object
 * references.
 */
public abstract class IIOPOutputStream extends CDROutputStream {
  public abstract void writeRemote(Object remote);
}
