package weblogic.jdbcbase.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * The part of a pooled connection that every pool driver shares: it holds
 * the pool's ConnectionEnv and the driver connection in it, checks before each
 * call that this connection is open and the pool's connection enabled, and on
 * close hands the ConnectionEnv back to its pool.
 */
public abstract class Connection {

  protected ConnectionEnv cc = null;
  protected java.sql.Connection conn = null;
  private boolean closed = false;

  public Connection(ConnectionEnv cc) {
    this.cc = cc;
    this.conn = cc.conn.jconn;
  }

  public void checkIfClosed() throws SQLException {
    if (closed)
      throw new SQLException("Connection has already been closed.");
  }

  /**
   * Closes the statements and result sets made through this connection, rolls
   * back uncommitted work and returns the connection to its pool.
   */
  public synchronized void close() throws SQLException {
    if (closed) return;
    closed = true;
    cc.destroy();
  }

  public boolean isClosed() throws SQLException {
    return closed;
  }

  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.abort(a0); }
  public void clearWarnings() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.clearWarnings(); }
  public void commit() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.commit(); }
  public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createArrayOf(a0, a1); }
  public java.sql.Blob createBlob() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createBlob(); }
  public java.sql.Clob createClob() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createClob(); }
  public java.sql.NClob createNClob() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createNClob(); }
  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createSQLXML(); }
  public java.sql.Statement createStatement() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createStatement(); }
  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createStatement(a0, a1, a2); }
  public java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createStatement(a0, a1); }
  public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.createStruct(a0, a1); }
  public boolean getAutoCommit() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getAutoCommit(); }
  public java.lang.String getCatalog() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getCatalog(); }
  public java.util.Properties getClientInfo() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getClientInfo(); }
  public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getClientInfo(a0); }
  public int getHoldability() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getHoldability(); }
  public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getMetaData(); }
  public int getNetworkTimeout() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getNetworkTimeout(); }
  public java.lang.String getSchema() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getSchema(); }
  public int getTransactionIsolation() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getTransactionIsolation(); }
  public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getTypeMap(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.getWarnings(); }
  public boolean isReadOnly() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.isReadOnly(); }
  public boolean isValid(int a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.isValid(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.isWrapperFor(a0); }
  public java.lang.String nativeSQL(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.nativeSQL(a0); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareCall(a0, a1, a2, a3); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareCall(a0, a1, a2); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareCall(a0); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareStatement(a0, a1, a2, a3); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareStatement(a0, a1, a2); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.prepareStatement(a0); }
  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.releaseSavepoint(a0); }
  public void rollback() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.rollback(); }
  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.rollback(a0); }
  public void setAutoCommit(boolean a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setAutoCommit(a0); }
  public void setCatalog(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setCatalog(a0); }
  public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { conn.setClientInfo(a0, a1); }
  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { conn.setClientInfo(a0); }
  public void setHoldability(int a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setHoldability(a0); }
  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setNetworkTimeout(a0, a1); }
  public void setReadOnly(boolean a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setReadOnly(a0); }
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.setSavepoint(); }
  public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.setSavepoint(a0); }
  public void setSchema(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setSchema(a0); }
  public void setTransactionIsolation(int a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setTransactionIsolation(a0); }
  public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); conn.setTypeMap(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { checkIfClosed(); cc.checkIfEnabled(); return conn.unwrap(a0); }
}
