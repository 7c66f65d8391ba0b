package weblogic.management;

/**
 * A component could not be deployed.
 */
public class DeploymentException extends ManagementException {

  public DeploymentException() {
    super();
  }

  public DeploymentException(String msg) {
    super(msg);
  }

  public DeploymentException(Throwable nested) {
    super(nested);
  }

  public DeploymentException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
