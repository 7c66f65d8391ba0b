package weblogic.server;

/**
 * A server service could not start.
 */
public class ServiceFailureException extends Exception {
  public ServiceFailureException(String message) {
    super(message);
  }

  public ServiceFailureException(String message, Throwable cause) {
    super(message, cause);
  }
}
