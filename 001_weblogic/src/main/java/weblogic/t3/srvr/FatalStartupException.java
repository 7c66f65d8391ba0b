package weblogic.t3.srvr;

/**
 * Thrown by a startup class that the server must not run without.
 */
public class FatalStartupException extends Exception {
  public FatalStartupException(String message) {
    super(message);
  }

  public FatalStartupException(String message, Throwable cause) {
    super(message, cause);
  }
}
