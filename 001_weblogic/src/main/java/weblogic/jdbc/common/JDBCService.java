package weblogic.jdbc.common;

import java.util.HashSet;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3Client;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.DataSourceUtil;
import weblogic.jdbc.common.internal.MsgReceiver;
import weblogic.jdbc.common.internal.RmiDataSource;
import weblogic.jdbc.common.internal.XAPoolSource;
import weblogic.jndi.Environment;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCMultiPoolMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.rjvm.RJVMManager;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's JDBC service: the deployment handler of connection pools, multipools and
 * data sources, plain and transactional, which starts the pools that the configuration targets at this server
 * and binds its data sources, and the receiver of the t3 JDBC driver's messages.
 */
public class JDBCService implements ServerService, DeploymentHandler {
  private final HashSet xaPools = new HashSet();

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
    if (deployment instanceof JDBCTxDataSourceMBean) {
      deployTxDataSource((JDBCTxDataSourceMBean) deployment);
      return;
    }
    if (deployment instanceof JDBCDataSourceMBean) {
      bind(((JDBCDataSourceMBean) deployment).getJNDIName(), new RmiDataSource(new weblogic.jdbc.pool.Driver(),
        "jdbc:weblogic:pool:" + ((JDBCDataSourceMBean) deployment).getPoolName()), deployment);
      return;
    }
    if (!(deployment instanceof JDBCConnectionPoolMBean) && !(deployment instanceof JDBCMultiPoolMBean)) return;
    try {
      ConnectionPool.startup(deployment);
    } catch (Exception e) {
      throw new DeploymentException("Could not start pool " + deployment.getName(), e);
    }
    if (deployment instanceof JDBCConnectionPoolMBean
      && DataSourceUtil.isXADataSource(((JDBCConnectionPoolMBean) deployment).getDriverName()))
      xaPools.add(deployment.getName());
  }

  private static Context context() throws NamingException {
    Environment env = new Environment();
    env.setReplicateBindings(false);
    return env.getInitialContext();
  }

  /**
   * A transactional data source, bound under its JNDI name for callers in the server and in
   * clients: over an XA pool (the pools are deployed first) the JTA data source, else one of JTS
   * driver connections; either way its connections take part in the thread's transaction.
   */
  private void deployTxDataSource(JDBCTxDataSourceMBean ds) throws DeploymentException {
    bind(ds.getJNDIName(), xaPools.contains(ds.getPoolName()) ? new RmiDataSource(XAPoolSource.dataSource(ds.getPoolName()))
      : new RmiDataSource(ds.getPoolName(), ds.getEnableTwoPhaseCommit()), ds);
  }

  private static void bind(String jndiName, Object ds, DeploymentMBean deployment) throws DeploymentException {
    try {
      Context ctx = context();
      try {
        ctx.bind(jndiName, ds);
      } finally {
        ctx.close();
      }
    } catch (NamingException e) {
      throw new DeploymentException("Could not bind data source " + deployment.getName(), e);
    }
  }

  public void removeDeployment(DeploymentMBean deployment) throws UndeploymentException {
    if (deployment instanceof JDBCTxDataSourceMBean || deployment instanceof JDBCDataSourceMBean) {
      try {
        Context ctx = context();
        try {
          ctx.unbind(deployment instanceof JDBCDataSourceMBean ? ((JDBCDataSourceMBean) deployment).getJNDIName()
            : ((JDBCTxDataSourceMBean) deployment).getJNDIName());
        } finally {
          ctx.close();
        }
      } catch (NamingException e) {
        throw new UndeploymentException("Could not unbind data source " + deployment.getName(), e);
      }
      return;
    }
    xaPools.remove(deployment.getName());
    if (deployment instanceof JDBCConnectionPoolMBean || deployment instanceof JDBCMultiPoolMBean)
      ConnectionPool.dropPoolFromWorkspace(deployment.getName());
  }
}
