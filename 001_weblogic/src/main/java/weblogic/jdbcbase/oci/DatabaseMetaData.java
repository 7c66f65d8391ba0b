/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

import java.sql.SQLException;

import weblogic.jdbcbase.StandInDatabaseMetaData;

/**
 * The metadata of an OCI driver connection.
 */
public abstract class DatabaseMetaData extends StandInDatabaseMetaData implements java.sql.DatabaseMetaData {

  protected Connection connection;

  public void private_setup(Connection conn) throws SQLException {
    connection = conn;
    standInDbmd = conn.standInConn().getMetaData();
  }

  public String getURL() throws SQLException {
    return "jdbc:weblogic:oracle" + (connection.props.getProperty("server") == null ? "" : ":" + connection.props.getProperty("server"));
  }

  public String getDriverName() throws SQLException {
    return "weblogic.jdbc.oci";
  }
}
