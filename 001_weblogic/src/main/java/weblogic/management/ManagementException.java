package weblogic.management;

/**
 * Base of the checked exceptions of the management system; carries the
 * exception that caused it.
 */
public class ManagementException extends weblogic.utils.NestedException {

  public ManagementException() {
    super();
  }

  public ManagementException(String msg) {
    super(msg);
  }

  public ManagementException(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }

  public ManagementException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }
}
