package weblogic.jdbc.common;

import weblogic.common.T3Client;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.MsgReceiver;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCMultiPoolMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.rjvm.RJVMManager;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's JDBC service: the deployment handler of connection pools and multipools, which
 * starts the pools that the configuration targets at this server, and the receiver of the t3
 * JDBC driver's messages.
 */
public class JDBCService implements ServerService, DeploymentHandler {

  public void initialize() throws ServiceFailureException {
    DeploymentHandlerHome.addDeploymentHandler(this);
  }

  /**
   * From now on the server answers the t3 JDBC driver's messages.
   */
  public void start() throws ServiceFailureException {
    RJVMManager.getLocalRJVM().getFinder().put(T3Client.EXECUTE_ID, new MsgReceiver());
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
