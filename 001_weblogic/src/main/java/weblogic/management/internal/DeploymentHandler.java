package weblogic.management.internal;

import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;

/**
 * A part of the server that deploys and undeploys MBeans of some kinds (EJB
 * components, web applications, JDBC pools...) when they are targeted at this
 * server. Handlers for other kinds ignore the call.
 */
public interface DeploymentHandler {

  void addDeployment(DeploymentMBean deployment) throws DeploymentException;

  void removeDeployment(DeploymentMBean deployment) throws UndeploymentException;
}
