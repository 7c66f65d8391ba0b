package weblogic.jdbcbase.pool;

import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.security.acl.Security;

/**
 * The part of a pool driver that every pool driver shares. The URL names the
 * pool after the driver's prefix (<code>jdbc:weblogic:pool:myPool</code>), or
 * the property <code>connectionPoolID</code> does. A connection is reserved
 * from the pool, waiting while all are in use, and the subclass wraps it.
 */
public abstract class Driver {

  public abstract boolean acceptsURL(String url) throws SQLException;

  protected abstract java.sql.Connection allocateConnection(ConnectionEnv cc)
    throws SQLException;

  /**
   * The pool name that the URL or the properties give, or null.
   */
  public static String poolName(String url, Properties info) {
    if (url != null) {
      int i = url.indexOf(':', "jdbc:weblogic:".length());
      if (i > 0 && i < url.length() - 1) return url.substring(i + 1);
    }
    return info == null ? null : info.getProperty("connectionPoolID");
  }

  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    String pool = poolName(url, info);
    if (pool == null)
      throw new SQLException("No connection pool named: use the URL " + url
        + ":<pool> or the property connectionPoolID");
    ConnectionEnv cc;
    try {
      cc = ConnectionPool.reserve(Security.getCurrentUser(), pool);
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException("Cannot reserve a connection from pool " + pool + ": " + e);
    }
    if (cc == null)
      throw new SQLException("No connection available in pool " + pool);
    return allocateConnection(cc);
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    return new DriverPropertyInfo[0];
  }

  public boolean jdbcCompliant() {
    return true;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
