/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.sql.SQLException;

import weblogic.jdbcbase.StandInStatement;

/**
 * A statement of the SQL Server (TDS) driver. A procedure call is readied
 * through callableStatementExecute before it first runs.
 */
public abstract class TdsStatement extends StandInStatement {

  protected TdsConnection connection;
  protected String encoding;
  protected int protocol;
  protected boolean needsResult = false;
  protected ITdsResultSet outResults = null;

  public TdsStatement() {
  }

  public abstract ITdsResultSet makeResultSet(ITdsResultSetMetaData rsmeta, TdsInputStream stream, int type)
    throws SQLException;

  public abstract ITdsResultSetMetaData makeResultSetMetaData(TdsInputStream stream, String encoding)
    throws SQLException;

  public void setProtocol(int protocol) {
    this.protocol = protocol;
  }

  public int getProtocol() {
    return protocol;
  }

  public void sybaseLogin(ConnectionInfo info) throws SQLException {
    connection.open(info);
  }

  public void microsoftLogin(ConnectionInfo info) throws SQLException {
    connection.open(info);
  }

  public void setNeedsResult(boolean b) {
    needsResult = b;
  }

  public boolean getNeedsResult() {
    return needsResult;
  }

  public void setOutResults(ITdsResultSet rs) {
    outResults = rs;
  }

  public ITdsResultSet getOutResults() {
    return outResults;
  }

  protected String callableStatementExecute(String query, ITdsStatement stmt, int protocol) {
    return query;
  }

  protected java.sql.Statement st() throws SQLException {
    if (standInConn == null) {
      standInOpen(connection.standInConn());
      if (standInKind == CALLABLE)
        standInSql = callableStatementExecute(standInSql, (ITdsStatement)this, protocol);
    }
    return super.st();
  }

  protected java.sql.ResultSet standInWrap(java.sql.ResultSet rs) throws SQLException {
    TdsInputStream in = new TdsInputStream(rs);
    return makeResultSet(makeResultSetMetaData(in, encoding), in, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
}
