package weblogic.ejb20;

import weblogic.management.DeploymentException;

/**
 * An EJB jar could not be deployed; carries the cause when there is one.
 */
public class EJBDeploymentException extends DeploymentException {
  public EJBDeploymentException(String msg) {
    super(msg);
  }

  public EJBDeploymentException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
