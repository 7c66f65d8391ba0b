package weblogic.rmi;

/**
 * An undeclared checked exception of a remote call, thrown by the stubs from methods that
 * declare only the server's RemoteException.
 */
public class UnexpectedException extends RemoteException {
  public UnexpectedException(String message) {
    super(message);
  }

  public UnexpectedException(String message, Exception cause) {
    super(message, cause);
  }

  /**
   * Any Throwable as the cause: it is kept as the detail, which is what getCause returns.
   */
  public UnexpectedException(String message, Throwable cause) {
    super(message);
    detail = cause;
  }
}
