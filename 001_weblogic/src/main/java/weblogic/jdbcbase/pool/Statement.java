package weblogic.jdbcbase.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * The part of a pooled statement that every pool driver shares: each call
 * checks the connection and the pool's connection, then goes to the driver
 * statement. Closing it drops it from the ConnectionEnv.
 */
public abstract class Statement {

  protected ConnectionEnv cc = null;
  protected java.sql.Statement stmt = null;
  protected String key = null;
  protected Connection conn = null;

  public void close() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    cc.dropStatement(key);
    stmt.close();
  }

  public void addBatch(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.addBatch(a0); }
  public void cancel() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.cancel(); }
  public void clearBatch() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.clearBatch(); }
  public void clearWarnings() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.clearWarnings(); }
  public void closeOnCompletion() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.closeOnCompletion(); }
  public int[] executeBatch() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.executeBatch(); }
  public java.sql.ResultSet executeQuery(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.executeQuery(a0); }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.executeUpdate(a0); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.execute(a0); }
  public int getFetchDirection() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getFetchDirection(); }
  public int getFetchSize() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getFetchSize(); }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getGeneratedKeys(); }
  public int getMaxFieldSize() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getMaxFieldSize(); }
  public int getMaxRows() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getMaxRows(); }
  public boolean getMoreResults() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getMoreResults(); }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getMoreResults(a0); }
  public int getQueryTimeout() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getQueryTimeout(); }
  public int getResultSetConcurrency() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getResultSetConcurrency(); }
  public int getResultSetHoldability() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getResultSetHoldability(); }
  public int getResultSetType() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getResultSetType(); }
  public java.sql.ResultSet getResultSet() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getResultSet(); }
  public int getUpdateCount() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getUpdateCount(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.getWarnings(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.isCloseOnCompletion(); }
  public boolean isClosed() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.isClosed(); }
  public boolean isPoolable() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.isPoolable(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.isWrapperFor(a0); }
  public void setCursorName(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setCursorName(a0); }
  public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setEscapeProcessing(a0); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setFetchDirection(a0); }
  public void setFetchSize(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setFetchSize(a0); }
  public void setMaxFieldSize(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setMaxFieldSize(a0); }
  public void setMaxRows(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setMaxRows(a0); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setPoolable(a0); }
  public void setQueryTimeout(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); stmt.setQueryTimeout(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return stmt.unwrap(a0); }
}
