package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

/**
 * Server-side wrapper around a driver's statement, called remotely; its
 * result sets are wrapped in ResultSetImpls.
 */
public class StatementImpl implements Statement
{
  protected java.sql.Statement stmt = null;
  protected ConnectionImpl conn = null;
  protected boolean verbose = false;
  protected int chunkSize = 256;

  public StatementImpl(java.sql.Statement stmt, ConnectionImpl conn, boolean verbose, int chunkSize) {
    this.stmt = stmt;
    this.conn = conn;
    this.verbose = verbose;
    this.chunkSize = chunkSize;
  }

  protected java.sql.ResultSet wrap(java.sql.ResultSet rs) {
    return rs == null ? null : new ResultSetImpl(rs, this, verbose, chunkSize);
  }

  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    return wrap(stmt.executeQuery(sql));
  }

  public java.sql.ResultSet getResultSet() throws SQLException {
    return wrap(stmt.getResultSet());
  }

  public java.sql.ResultSet getGeneratedKeys() throws SQLException {
    return wrap(stmt.getGeneratedKeys());
  }

  public java.sql.Connection getConnection() throws SQLException {
    return conn;
  }

  public void addBatch(java.lang.String a0) throws java.sql.SQLException { stmt.addBatch(a0); }
  public void cancel() throws java.sql.SQLException { stmt.cancel(); }
  public void clearBatch() throws java.sql.SQLException { stmt.clearBatch(); }
  public void clearWarnings() throws java.sql.SQLException { stmt.clearWarnings(); }
  public void closeOnCompletion() throws java.sql.SQLException { stmt.closeOnCompletion(); }
  public void close() throws java.sql.SQLException { stmt.close(); }
  public int[] executeBatch() throws java.sql.SQLException { return stmt.executeBatch(); }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { return stmt.executeUpdate(a0); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0) throws java.sql.SQLException { return stmt.execute(a0); }
  public int getFetchDirection() throws java.sql.SQLException { return stmt.getFetchDirection(); }
  public int getFetchSize() throws java.sql.SQLException { return stmt.getFetchSize(); }
  public int getMaxFieldSize() throws java.sql.SQLException { return stmt.getMaxFieldSize(); }
  public int getMaxRows() throws java.sql.SQLException { return stmt.getMaxRows(); }
  public boolean getMoreResults() throws java.sql.SQLException { return stmt.getMoreResults(); }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { return stmt.getMoreResults(a0); }
  public int getQueryTimeout() throws java.sql.SQLException { return stmt.getQueryTimeout(); }
  public int getResultSetConcurrency() throws java.sql.SQLException { return stmt.getResultSetConcurrency(); }
  public int getResultSetHoldability() throws java.sql.SQLException { return stmt.getResultSetHoldability(); }
  public int getResultSetType() throws java.sql.SQLException { return stmt.getResultSetType(); }
  public int getUpdateCount() throws java.sql.SQLException { return stmt.getUpdateCount(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return stmt.getWarnings(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { return stmt.isCloseOnCompletion(); }
  public boolean isClosed() throws java.sql.SQLException { return stmt.isClosed(); }
  public boolean isPoolable() throws java.sql.SQLException { return stmt.isPoolable(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return stmt.isWrapperFor(a0); }
  public void setCursorName(java.lang.String a0) throws java.sql.SQLException { stmt.setCursorName(a0); }
  public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { stmt.setEscapeProcessing(a0); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { stmt.setFetchDirection(a0); }
  public void setFetchSize(int a0) throws java.sql.SQLException { stmt.setFetchSize(a0); }
  public void setMaxFieldSize(int a0) throws java.sql.SQLException { stmt.setMaxFieldSize(a0); }
  public void setMaxRows(int a0) throws java.sql.SQLException { stmt.setMaxRows(a0); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { stmt.setPoolable(a0); }
  public void setQueryTimeout(int a0) throws java.sql.SQLException { stmt.setQueryTimeout(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return stmt.unwrap(a0); }
}
