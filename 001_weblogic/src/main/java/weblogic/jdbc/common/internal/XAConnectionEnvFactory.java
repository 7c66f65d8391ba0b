package weblogic.jdbc.common.internal;

import java.util.Properties;

import javax.sql.XADataSource;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;
import weblogic.jdbc.jta.XAConnection;
import weblogic.transaction.TxHelper;
import weblogic.utils.StackTraceUtils;

/**
 * Makes the ConnectionEnvs of an XA pool: the pool's "driver" is an XA data
 * source class, set up from the pool's properties (and its URL, if given);
 * each ConnectionEnv holds one of its XA connections.
 */
public class XAConnectionEnvFactory implements T3ResourceFactory {

  private final String poolname;
  private final Properties args;
  private final XADataSource xads;
  private final int xaDebugLevel;

  public XAConnectionEnvFactory(String poolname, String driver, String url, int d,
    int xaDebugLevel, Properties p) throws Exception
  {
    this.poolname = poolname;
    this.args = p;
    this.xaDebugLevel = xaDebugLevel;
    try {
      xads = (XADataSource)Class.forName(driver).newInstance();
      if (url != null && !DataSourceUtil.setProperty(xads, "URL", url))
        DataSourceUtil.setProperty(xads, "url", url);
      DataSourceUtil.setProperties(xads, p);
    } catch (Exception e) {
      throw new ResourceException("Could not set up XA data source " + driver + ": " + e);
    }
  }

  private XAConnection makeXAConnection() throws ResourceException {
    try {
      String user = args == null ? null : args.getProperty("user");
      String password = args == null ? null : args.getProperty("password");
      javax.sql.XAConnection x = user == null ? xads.getXAConnection() : xads.getXAConnection(user, password);
      return new XAConnection(x);
    } catch (Exception e) {
      throw new ResourceException("\nCould not create pool connection. The DBMS driver exception was:\n"
        + StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Object createResource() throws ResourceException {
    ConnectionEnv ce = new ConnectionEnv(true);
    ce.t3rf = this;
    XAConnection x = makeXAConnection();
    ce.setConnection(x);
    ce.setPoolName(poolname);
    try {
      TxHelper.getTransactionManager().registerStaticResource(poolname, x.getXAResource());
    } catch (javax.transaction.SystemException se) {
      try {
        ce.conn.jconn.close();
      } catch (Exception e) {
      }
      throw new ResourceException("Could not register pool " + poolname + " with the transaction manager: " + se);
    }
    ConnectionPool.log.info("XA connection for pool \"" + poolname + "\" created.");
    return ce;
  }

  public void refreshResource(Object resource) throws ResourceException {
    ConnectionEnv ce = (ConnectionEnv)resource;
    try {
      ce.conn.jconn.close();
    } catch (Exception e) {
    }
    ce.setConnection(makeXAConnection());
  }
}
