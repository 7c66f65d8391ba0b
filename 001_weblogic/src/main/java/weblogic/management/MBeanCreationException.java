package weblogic.management;

/**
 * An MBean could not be created or registered.
 */
public class MBeanCreationException extends ManagementException {

  public MBeanCreationException() {
    super();
  }

  public MBeanCreationException(String msg) {
    super(msg);
  }

  public MBeanCreationException(Throwable nested) {
    super(nested);
  }

  public MBeanCreationException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
