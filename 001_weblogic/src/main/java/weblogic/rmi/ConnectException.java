package weblogic.rmi;

/**
 * The server's own name for java.rmi.ConnectException, so that code may name either.
 */
public class ConnectException extends java.rmi.ConnectException {
  public ConnectException(String message) {
    super(message);
  }

  public ConnectException(String message, Exception cause) {
    super(message, cause);
  }
}
