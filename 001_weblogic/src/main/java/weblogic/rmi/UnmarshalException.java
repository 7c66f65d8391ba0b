package weblogic.rmi;

/**
 * The server's own name for java.rmi.UnmarshalException, so that code may name either.
 */
public class UnmarshalException extends java.rmi.UnmarshalException {
  public UnmarshalException(String message) {
    super(message);
  }

  public UnmarshalException(String message, Exception cause) {
    super(message, cause);
  }
}
