/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.sql.SQLException;

import weblogic.jdbcbase.StandInResultSet;

/**
 * A result set of the SQL Server (TDS) driver, read from the server's
 * answer; or the out parameters of a procedure call.
 */
public abstract class TdsResultSet extends StandInResultSet {

  protected ITdsResultSetMetaData metadata;
  protected java.sql.Statement statement;
  protected int type;
  protected int protocol;

  public TdsResultSet(java.sql.Statement stmt) {
    this.statement = stmt;
  }

  public TdsResultSet(ITdsResultSetMetaData rsmeta, TdsInputStream stream, int type) {
    this.metadata = rsmeta;
    this.type = type;
    this.standInRs = stream.getResultSet();
  }

  public void setProtocol(int protocol) {
    this.protocol = protocol;
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    if (metadata == null) throw new SQLException("No result columns");
    return metadata;
  }
}
