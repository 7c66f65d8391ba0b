package weblogic.management;

/**
 * A component could not be undeployed.
 */
public class UndeploymentException extends ManagementException {

  public UndeploymentException() {
    super();
  }

  public UndeploymentException(String msg) {
    super(msg);
  }

  public UndeploymentException(Throwable nested) {
    super(nested);
  }

  public UndeploymentException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
