package weblogic.iiop;

import com.sun.corba.se.internal.iiop.CDRInputStream;

/**
 * The CDR input stream of an IIOP connection; it knows whether the connection is secure.
 */
public abstract class IIOPInputStream extends CDRInputStream {
  protected IIOPInputStream(byte[] buf, int pos, int end, boolean little) {
    super(buf, pos, end, little);
  }

  public abstract boolean isSecure();
}
