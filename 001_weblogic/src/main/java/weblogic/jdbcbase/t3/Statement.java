package weblogic.jdbcbase.t3;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;

import weblogic.jdbc.common.internal.ResultSetMsg;

/**
 * A statement of a t3 connection: the server's statement registered in the
 * connection context under key; its result sets are cursors that fetch
 * from the server.
 */
public class Statement implements java.sql.Statement {
  private static final Class[] NONE = new Class[0];
  private static final Class[] INT = { int.class };
  private static final Class[] STRING = { String.class };

  protected Connection conn;
  protected String key;
  private String sql;
  private boolean closed = false;

  public Statement(Connection conn, String key) {
    this.conn = conn;
    this.key = key;
  }

  protected void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("Statement has been closed");
  }

  private Object call(String method, Class[] types, Object[] args) throws SQLException {
    checkIfClosed();
    return conn.call(key, method, types, args);
  }

  private int callInt(String method) throws SQLException {
    return ((Integer) call(method, NONE, null)).intValue();
  }

  private void callSet(String method, int i) throws SQLException {
    call(method, INT, new Object[] { new Integer(i) });
  }

  /**
   * The statement's result set of the server, as a cursor.
   */
  private java.sql.ResultSet resultSet(Object r) {
    if (!(r instanceof ResultSetMsg)) return null;
    ResultSet rs = conn.newResultSet(sql, ((ResultSetMsg) r).tag, true);
    rs.stmt = this;
    rs.conncontext = conn.conncontextid;
    return rs;
  }

  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    checkIfClosed();
    this.sql = sql;
    java.sql.ResultSet rs = resultSet(conn.callRaw(key, "executeQuery", STRING, new Object[] { sql }));
    if (rs == null) throw new SQLException("No result set from " + sql);
    return rs;
  }

  public java.sql.ResultSet getResultSet() throws SQLException {
    checkIfClosed();
    return resultSet(conn.callRaw(key, "getResultSet", NONE, null));
  }

  public int executeUpdate(String sql) throws SQLException {
    this.sql = sql;
    return ((Integer) call("executeUpdate", STRING, new Object[] { sql })).intValue();
  }

  public boolean execute(String sql) throws SQLException {
    this.sql = sql;
    return ((Boolean) call("execute", STRING, new Object[] { sql })).booleanValue();
  }

  public void close() throws SQLException {
    if (closed) return;
    call("close", NONE, null);
    closed = true;
  }

  public java.sql.Connection getConnection() throws SQLException { return conn; }
  public int getUpdateCount() throws SQLException { return callInt("getUpdateCount"); }
  public boolean getMoreResults() throws SQLException { return ((Boolean) call("getMoreResults", NONE, null)).booleanValue(); }
  public int getMaxFieldSize() throws SQLException { return callInt("getMaxFieldSize"); }
  public void setMaxFieldSize(int i) throws SQLException { callSet("setMaxFieldSize", i); }
  public int getMaxRows() throws SQLException { return callInt("getMaxRows"); }
  public void setMaxRows(int i) throws SQLException { callSet("setMaxRows", i); }
  public int getQueryTimeout() throws SQLException { return callInt("getQueryTimeout"); }
  public void setQueryTimeout(int i) throws SQLException { callSet("setQueryTimeout", i); }
  public void setEscapeProcessing(boolean b) throws SQLException { call("setEscapeProcessing", new Class[] { boolean.class }, new Object[] { Boolean.valueOf(b) }); }
  public void cancel() throws SQLException { call("cancel", NONE, null); }
  public SQLWarning getWarnings() throws SQLException { return (SQLWarning) call("getWarnings", NONE, null); }
  public void clearWarnings() throws SQLException { call("clearWarnings", NONE, null); }
  public void setCursorName(String s) throws SQLException { call("setCursorName", STRING, new Object[] { s }); }
  public int getFetchDirection() throws SQLException { return callInt("getFetchDirection"); }
  public void setFetchDirection(int i) throws SQLException { callSet("setFetchDirection", i); }
  public int getFetchSize() throws SQLException { return callInt("getFetchSize"); }
  public void setFetchSize(int i) throws SQLException { callSet("setFetchSize", i); }
  public int getResultSetConcurrency() throws SQLException { return callInt("getResultSetConcurrency"); }
  public int getResultSetType() throws SQLException { return callInt("getResultSetType"); }
  public void addBatch(String s) throws SQLException { call("addBatch", STRING, new Object[] { s }); }
  public void clearBatch() throws SQLException { call("clearBatch", NONE, null); }
  public int[] executeBatch() throws SQLException { return (int[]) call("executeBatch", NONE, null); }

  public boolean getMoreResults(int a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getGeneratedKeys() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public int executeUpdate(String a, int b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public int executeUpdate(String a, int[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public int executeUpdate(String a, String[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean execute(String a, int b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean execute(String a, int[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean execute(String a, String[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public int getResultSetHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isClosed() throws SQLException { return closed; }
  public void setPoolable(boolean a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isPoolable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void closeOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isCloseOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public <T> T unwrap(Class<T> a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
