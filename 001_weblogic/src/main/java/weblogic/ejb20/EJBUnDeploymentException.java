package weblogic.ejb20;

import weblogic.management.UndeploymentException;

/**
 * An EJB jar could not be undeployed.
 */
public class EJBUnDeploymentException extends UndeploymentException {
  public EJBUnDeploymentException(String msg, Throwable nested) {
    super(msg, nested);
  }

  public EJBUnDeploymentException(String msg) {
    super(msg);
  }
}
