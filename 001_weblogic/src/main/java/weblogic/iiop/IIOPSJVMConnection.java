package weblogic.iiop;

/**
 * An IIOP connection over SSL: the same framing, read through the SSL filter.
 */
public class IIOPSJVMConnection extends IIOPJVMConnection {
  public IIOPSJVMConnection(byte[] prefix) {
    super(prefix);
  }
}
