/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.common.internal.FileProxy;

/**
 * A driver that accepts the URLs that begin with its base URL, or whose
 * subprotocol it handles, and makes connections from their ConnectionInfo.
 */
public abstract class BaseDriver implements java.sql.Driver {

  protected abstract String urlBase();

  public abstract boolean handlesSubprotocol(String subprotocol);

  public abstract java.sql.Connection newConnection(ConnectionInfo info) throws SQLException;

  public boolean acceptsURL(String url) throws SQLException {
    if (url == null) return false;
    if (url.startsWith(urlBase())) return true;
    if (!url.startsWith("jdbc:")) return false;
    int end = url.indexOf(':', 5);
    if (end < 0) return false;
    end = url.indexOf(':', end + 1);
    return end > 0 && handlesSubprotocol(url.substring(5, end).replace(':', '.'));
  }

  /**
   * Connects: the licence for the driver's connections is checked first
   * (outside the server), then the connection is made.
   */
  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    new FileProxy().initFileHandles(0, url, "jDriver/Informix4", null);
    String base = urlBase();
    if (!url.startsWith(base)) {
      int c = url.indexOf(':', url.indexOf(':', 5) + 1);
      base = c < 0 ? url : url.substring(0, c);
    }
    return newConnection(new ConnectionInfo(url, base, info));
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    return new DriverPropertyInfo[0];
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
