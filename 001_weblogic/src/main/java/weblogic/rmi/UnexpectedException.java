package weblogic.rmi;

/**
 * The server's own name for java.rmi.UnexpectedException, so that code may name either.
 */
public class UnexpectedException extends java.rmi.UnexpectedException {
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
