package weblogic.management;

/**
 * An unexpected failure inside the management system; carries its cause.
 */
public class ManagementError extends Error {

  public ManagementError() {
    super();
  }

  public ManagementError(String msg) {
    super(msg);
  }

  public ManagementError(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }

  public ManagementError(String msg, Throwable nested) {
    super(msg, nested);
  }

  public Throwable getNested() {
    return getCause();
  }
}
