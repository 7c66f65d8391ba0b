/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.common.internal.FileProxy;

/**
 * The OCI driver's common part: it accepts jdbc:weblogic:oracle[:server]
 * (the server part becomes the property "server") and makes connections.
 */
public abstract class Driver implements java.sql.Driver {

  protected abstract Connection allocateConnection(Properties info) throws SQLException;

  protected String urlBase() {
    return "jdbc:weblogic:oracle";
  }

  public boolean acceptsURL(String url) throws SQLException {
    return url != null && (url.equals(urlBase()) || url.startsWith(urlBase() + ":"));
  }

  /**
   * Connects: the licence for the driver's connections is checked first
   * (outside the server), then the connection is made.
   */
  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    new FileProxy().initFileHandles(0, url, "jDriver/OCI", null);
    Properties p = new Properties();
    if (info != null) p.putAll(info);
    if (url.length() > urlBase().length() + 1) p.put("server", url.substring(urlBase().length() + 1));
    return (java.sql.Connection)allocateConnection(p);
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
