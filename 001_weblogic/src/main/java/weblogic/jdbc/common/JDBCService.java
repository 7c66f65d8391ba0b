package weblogic.jdbc.common;

import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCMultiPoolMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's JDBC service: the deployment handler of connection pools and multipools, which
 * starts the pools that the configuration targets at this server.
 */
public class JDBCService implements ServerService, DeploymentHandler {

  public void initialize() throws ServiceFailureException {
    DeploymentHandlerHome.addDeploymentHandler(this);
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
    DeploymentHandlerHome.removeDeploymentHandler(this);
  }

  public void addDeployment(DeploymentMBean deployment) throws DeploymentException {
    if (!(deployment instanceof JDBCConnectionPoolMBean) && !(deployment instanceof JDBCMultiPoolMBean)) return;
    try {
      ConnectionPool.startup(deployment);
    } catch (Exception e) {
      throw new DeploymentException("Could not start pool " + deployment.getName(), e);
    }
  }

  public void removeDeployment(DeploymentMBean deployment) throws UndeploymentException {
    if (deployment instanceof JDBCConnectionPoolMBean || deployment instanceof JDBCMultiPoolMBean)
      ConnectionPool.dropPoolFromWorkspace(deployment.getName());
  }
}
