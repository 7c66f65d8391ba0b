package weblogic.management;

/**
 * The caller may not perform an action on an MBean.
 */
public class NoAccessException extends ManagementException {

  public NoAccessException() {
    super();
  }

  public NoAccessException(String msg) {
    super(msg);
  }

  public NoAccessException(Throwable nested) {
    super(nested);
  }

  public NoAccessException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
