package weblogic.rmi;

/**
 * The server's own name for java.rmi.RemoteException, so that code may name either.
 */
public class RemoteException extends java.rmi.RemoteException {
  public RemoteException() {
    super();
  }

  public RemoteException(String message) {
    super(message);
  }

  public RemoteException(String message, Exception cause) {
    super(message, cause);
  }
}
