/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.sql.SQLException;

import weblogic.jdbcbase.StandInResultSet;

/**
 * A result set of the Informix driver, read from the server's answer.
 */
public abstract class ResultSet extends StandInResultSet {

  protected IResultSetMetaData metadata;
  protected Connection connection;
  protected String encoding;

  public ResultSet() {
  }

  public ResultSet(IResultSetMetaData mdin, SimpleOutputStream os, SimpleInputStream is, int rsid,
    Connection conn, String enc)
  {
    this.metadata = mdin;
    this.connection = conn;
    this.encoding = enc;
    this.standInRs = is.getResultSet();
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    return metadata;
  }
}
