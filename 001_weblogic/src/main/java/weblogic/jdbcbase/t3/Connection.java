package weblogic.jdbcbase.t3;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.util.Properties;

import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.ConnectionMsg;
import weblogic.jdbc.common.internal.ConnectionState;
import weblogic.jdbc.common.internal.ResultSetMsg;
import weblogic.rjvm.Response;

/**
 * The part of a t3 connection that does the work: the database connection is
 * held by the server (a ConnectionEnv in its connection context), and each
 * call is a message to it through the T3Client.
 */
public abstract class Connection implements java.sql.Connection {
  private static final Class[] NONE = new Class[0];
  private static final Class[] BOOLEAN = { boolean.class };
  private static final Class[] INT = { int.class };
  private static final Class[] STRING = { String.class };

  public T3Client t3;
  public ConnectionState state;
  public String numsep;
  public String conncontextid;
  private final boolean ownsClient;
  private boolean closed = false;

  /**
   * Connects the server's connection context to the database of the driver
   * (by class name and URL) with the properties; the T3Client is
   * disconnected on close when the connection owns it.
   */
  protected Connection(T3Client t3, boolean ownsClient, String driverClassName, String driverURL,
    Properties dbprops, ConnectionState state) throws SQLException
  {
    this.t3 = t3;
    this.ownsClient = ownsClient;
    this.state = state;
    Object[] r = (Object[]) execute(new ConnectionMsg(ConnectionMsg.CONNECT, null, null, null, null,
      new Object[] { driverClassName, driverURL, dbprops, state }));
    conncontextid = (String) r[0];
    numsep = (String) r[1];
  }

  /**
   * A result set of the server's result set under tag; a cursor of a
   * statement fetches ahead.
   */
  public abstract ResultSet newResultSet(String sql, String tag, boolean cursor);

  /**
   * The reply to a message, or what the server threw.
   */
  public static Object reply(Response r) throws SQLException {
    Throwable t = r.getThrowable();
    if (t instanceof SQLException) throw (SQLException) t;
    if (t != null) throw new SQLException(t.toString());
    try {
      return r.getMsg().readObject();
    } catch (Exception e) {
      throw new SQLException("Cannot read the reply of the server: " + e);
    }
  }

  public Object execute(ConnectionMsg m) throws SQLException {
    return execute(m.executeClassName(), m);
  }

  public Object execute(String executeClassName, Object msg) throws SQLException {
    try {
      return reply(t3.sendRecvAsync(executeClassName, msg));
    } catch (T3Exception e) {
      throw new SQLException(e.getMessage());
    }
  }

  protected void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("Connection has been closed");
  }

  /**
   * Calls the JDBC method on the server's connection (key null) or on its
   * object under key, and gives its result.
   */
  public Object callRaw(String key, String method, Class[] types, Object[] args) throws SQLException {
    checkIfClosed();
    return execute(new ConnectionMsg(ConnectionMsg.CALL, conncontextid, key, method, types, args));
  }

  /**
   * As callRaw; a result set that the method gives is one of this connection.
   */
  public Object call(String key, String method, Class[] types, Object[] args) throws SQLException {
    Object r = callRaw(key, method, types, args);
    if (r instanceof ResultSetMsg) return newResultSet(null, ((ResultSetMsg) r).tag, false);
    return r;
  }

  private Object call(String method, Class[] types, Object[] args) throws SQLException {
    return call(null, method, types, args);
  }

  public java.sql.Statement createStatement() throws SQLException {
    checkIfClosed();
    return new Statement(this, (String) execute(new ConnectionMsg(ConnectionMsg.CREATE_STATEMENT, conncontextid,
      null, null, null, null)));
  }

  public void close() throws SQLException {
    if (closed) return;
    try {
      execute(new ConnectionMsg(ConnectionMsg.CLOSE, conncontextid, null, null, null, null));
    } finally {
      closed = true;
      if (ownsClient) t3.disconnect();
    }
  }

  public boolean isClosed() throws SQLException { return closed; }
  public void commit() throws SQLException { call("commit", NONE, null); }
  public void rollback() throws SQLException { call("rollback", NONE, null); }
  public void setAutoCommit(boolean b) throws SQLException { call("setAutoCommit", BOOLEAN, new Object[] { Boolean.valueOf(b) }); }
  public boolean getAutoCommit() throws SQLException { return ((Boolean) call("getAutoCommit", NONE, null)).booleanValue(); }
  public void setReadOnly(boolean b) throws SQLException { call("setReadOnly", BOOLEAN, new Object[] { Boolean.valueOf(b) }); }
  public boolean isReadOnly() throws SQLException { return ((Boolean) call("isReadOnly", NONE, null)).booleanValue(); }
  public void setCatalog(String s) throws SQLException { call("setCatalog", STRING, new Object[] { s }); }
  public String getCatalog() throws SQLException { return (String) call("getCatalog", NONE, null); }
  public void setTransactionIsolation(int i) throws SQLException { call("setTransactionIsolation", INT, new Object[] { new Integer(i) }); }
  public int getTransactionIsolation() throws SQLException { return ((Integer) call("getTransactionIsolation", NONE, null)).intValue(); }
  public String nativeSQL(String sql) throws SQLException { return (String) call("nativeSQL", STRING, new Object[] { sql }); }
  public SQLWarning getWarnings() throws SQLException { return (SQLWarning) call("getWarnings", NONE, null); }
  public void clearWarnings() throws SQLException { call("clearWarnings", NONE, null); }
  public void setHoldability(int i) throws SQLException { call("setHoldability", INT, new Object[] { new Integer(i) }); }
  public int getHoldability() throws SQLException { return ((Integer) call("getHoldability", NONE, null)).intValue(); }

  public java.sql.Statement createStatement(int a, int b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Statement createStatement(int a, int b, int c) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(String a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(String a, int b, int c) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(String a, int b, int c, int d) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(String a, int b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(String a, int[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(String a, String[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.CallableStatement prepareCall(String a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.CallableStatement prepareCall(String a, int b, int c) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.CallableStatement prepareCall(String a, int b, int c, int d) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.DatabaseMetaData getMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.util.Map getTypeMap() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void setTypeMap(java.util.Map a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Savepoint setSavepoint() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Savepoint setSavepoint(String a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void rollback(java.sql.Savepoint a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void releaseSavepoint(java.sql.Savepoint a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Clob createClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Blob createBlob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.NClob createNClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML createSQLXML() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isValid(int a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void setClientInfo(String a, String b) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public void setClientInfo(Properties a) throws java.sql.SQLClientInfoException { throw new java.sql.SQLClientInfoException(); }
  public String getClientInfo(String a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public Properties getClientInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Array createArrayOf(String a, Object[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.Struct createStruct(String a, Object[] b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void setSchema(String a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public String getSchema() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void abort(java.util.concurrent.Executor a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void setNetworkTimeout(java.util.concurrent.Executor a, int b) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public int getNetworkTimeout() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public <T> T unwrap(Class<T> a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
