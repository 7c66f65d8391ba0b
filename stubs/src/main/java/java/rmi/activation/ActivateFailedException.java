package java.rmi.activation;

/**
 * Stand-in for the JDK 8 class of this name, which JDK 17 no longer has: an activation failed.
 * It goes on the boot class path, as it would be in JDK 8.
 */
public class ActivateFailedException extends java.rmi.RemoteException {
  private static final long serialVersionUID = 4863550261346652506L;

  public ActivateFailedException(String s) {
    super(s);
  }

  public ActivateFailedException(String s, Exception ex) {
    super(s, ex);
  }
}
