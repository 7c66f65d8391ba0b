package weblogic.j2ee;

import weblogic.management.ManagementException;

/**
 * A component could not be deployed.
 */
public class DeploymentException extends ManagementException {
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
