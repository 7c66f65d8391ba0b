package weblogic.management;

/**
 * A management operation failed.
 */
public class ManagementException extends Exception {

  public ManagementException(String msg) {
    super(msg);
  }

  public ManagementException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
