package weblogic.rmi.extensions;

/**
 * The called operation is not available on this object.
 */
public class NotImplementedException extends RuntimeException {
  public NotImplementedException() {
    super();
  }

  public NotImplementedException(String message) {
    super(message);
  }
}
