/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.common.internal.FileProxy;

/**
 * A driver that registers itself with the DriverManager when made, accepts
 * the URLs beginning with its base URL whose protocol it checks, and makes
 * connections from their ConnectionInfo.
 */
public abstract class ConnectDriver implements java.sql.Driver {

  protected ConnectDriver() {
    try {
      DriverManager.registerDriver(this);
    } catch (SQLException e) {
      DriverManager.println("Problem loading Driver: " + e.getClass().getName() + " - " + e.getMessage());
    }
  }

  protected String urlBase() {
    return "jdbc:weblogic:mssqlserver4";
  }

  public abstract boolean checkJdbcProtocol(ConnectionInfo info);

  public abstract java.sql.Connection newConnection(ConnectionInfo info) throws SQLException;

  public boolean acceptsURL(String url) throws SQLException {
    return url != null && url.startsWith(urlBase());
  }

  /**
   * Connects: the licence for the driver's connections is checked first
   * (outside the server), then the connection is made.
   */
  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    ConnectionInfo ci = new ConnectionInfo(url, urlBase(), info);
    if (!checkJdbcProtocol(ci)) return null;
    new FileProxy().initFileHandles(0, url, "jDriver/MSSQLServer4", null);
    return newConnection(ci);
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
    return false;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
