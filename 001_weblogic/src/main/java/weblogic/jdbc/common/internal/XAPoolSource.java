package weblogic.jdbc.common.internal;

import java.sql.SQLException;

import weblogic.jdbc.jta.DataSource;
import weblogic.jdbc.jta.XAConnection;
import weblogic.jdbc.jta.XAConnectionSource;
import weblogic.security.acl.Security;

/**
 * Physical XA connections reserved from an XA connection pool of the server
 * (one whose factory is an XAConnectionEnvFactory); one given back returns to
 * the pool.
 */
public class XAPoolSource implements XAConnectionSource {

  private final String poolName;

  public XAPoolSource(String poolName) {
    this.poolName = poolName;
  }

  /**
   * A JTA data source over the named XA pool.
   */
  public static DataSource dataSource(String poolName) {
    return new DataSource(poolName, new XAPoolSource(poolName));
  }

  public XAConnection reserve(DataSource ds, java.sql.Connection owner) throws SQLException {
    final ConnectionEnv ce;
    try {
      ce = ConnectionPool.reserve(Security.getCurrentUser(), poolName);
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException("Cannot reserve a connection from pool " + poolName + ": " + e);
    }
    if (!(ce.conn.jconn instanceof XAConnection)) {
      ce.destroy();
      throw new SQLException("Pool " + poolName + " is not an XA connection pool");
    }
    XAConnection x = (XAConnection)ce.conn.jconn;
    x.reserved(ds, new Runnable() {
      public void run() {
        ce.destroy();
      }
    }, owner);
    return x;
  }
}
