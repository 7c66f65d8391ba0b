/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase;

import java.sql.SQLException;
import java.util.Properties;

/**
 * The connection layer of the stand-in: a connection to the test database.
 * The database is at the host, port and database name that the driver's URL
 * or properties give, reached as jdbc:postgresql://host:port/database with
 * the user and password given; a missing part comes from the system property
 * weblogic.jdbc.standin.url (default jdbc:postgresql://127.0.0.1:5432/weblogic).
 */
public abstract class StandInConnection {

  private java.sql.Connection standInConn = null;
  private boolean standInClosed = false;

  public static String standInUrl(String host, String port, String database) {
    String dflt = System.getProperty("weblogic.jdbc.standin.url", "jdbc:postgresql://127.0.0.1:5432/weblogic");
    if (host == null || host.length() == 0) return dflt;
    String db = database;
    if (db == null || db.length() == 0) db = dflt.substring(dflt.lastIndexOf('/') + 1);
    return "jdbc:postgresql://" + host + (port == null || port.length() == 0 ? "" : ":" + port) + "/" + db;
  }

  protected void standInConnect(String host, String port, String database, Properties props) throws SQLException {
    Properties p = new Properties();
    if (props != null) {
      if (props.getProperty("user") != null) p.put("user", props.getProperty("user"));
      if (props.getProperty("password") != null) p.put("password", props.getProperty("password"));
    }
    try {
      Class.forName("org.postgresql.Driver");
    } catch (ClassNotFoundException e) {
      throw new SQLException("The database driver org.postgresql.Driver is not on the class path");
    }
    standInConn = java.sql.DriverManager.getConnection(standInUrl(host, port, database), p);
  }

  public java.sql.Connection standInConn() throws SQLException {
    if (standInClosed || standInConn == null) throw new SQLException("Connection is closed");
    return standInConn;
  }

  public String nativeSQL(String sql) throws SQLException {
    return weblogic.jdbc.common.internal.SqlEscapes.expand(sql);
  }

  public void close() throws SQLException {
    if (standInClosed) return;
    standInClosed = true;
    if (standInConn != null) standInConn.close();
  }

  public boolean isClosed() throws SQLException {
    return standInClosed;
  }

  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { standInConn().abort(a0); }
  public void clearWarnings() throws java.sql.SQLException { standInConn().clearWarnings(); }
  public void commit() throws java.sql.SQLException { standInConn().commit(); }
  public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return standInConn().createArrayOf(a0, a1); }
  public java.sql.Blob createBlob() throws java.sql.SQLException { return standInConn().createBlob(); }
  public java.sql.Clob createClob() throws java.sql.SQLException { return standInConn().createClob(); }
  public java.sql.NClob createNClob() throws java.sql.SQLException { return standInConn().createNClob(); }
  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { return standInConn().createSQLXML(); }
  public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return standInConn().createStruct(a0, a1); }
  public boolean getAutoCommit() throws java.sql.SQLException { return standInConn().getAutoCommit(); }
  public java.lang.String getCatalog() throws java.sql.SQLException { return standInConn().getCatalog(); }
  public java.util.Properties getClientInfo() throws java.sql.SQLException { return standInConn().getClientInfo(); }
  public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { return standInConn().getClientInfo(a0); }
  public int getHoldability() throws java.sql.SQLException { return standInConn().getHoldability(); }
  public int getNetworkTimeout() throws java.sql.SQLException { return standInConn().getNetworkTimeout(); }
  public java.lang.String getSchema() throws java.sql.SQLException { return standInConn().getSchema(); }
  public int getTransactionIsolation() throws java.sql.SQLException { return standInConn().getTransactionIsolation(); }
  public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException { return standInConn().getTypeMap(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return standInConn().getWarnings(); }
  public boolean isReadOnly() throws java.sql.SQLException { return standInConn().isReadOnly(); }
  public boolean isValid(int a0) throws java.sql.SQLException { return standInConn().isValid(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return standInConn().isWrapperFor(a0); }
  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { standInConn().releaseSavepoint(a0); }
  public void rollback() throws java.sql.SQLException { standInConn().rollback(); }
  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { standInConn().rollback(a0); }
  public void setAutoCommit(boolean a0) throws java.sql.SQLException { standInConn().setAutoCommit(a0); }
  public void setCatalog(java.lang.String a0) throws java.sql.SQLException { standInConn().setCatalog(a0); }
  public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { try { standInConn().setClientInfo(a0, a1); } catch (java.sql.SQLClientInfoException e) { throw e; } catch (java.sql.SQLException e) { throw new java.sql.SQLClientInfoException(); } }
  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { try { standInConn().setClientInfo(a0); } catch (java.sql.SQLClientInfoException e) { throw e; } catch (java.sql.SQLException e) { throw new java.sql.SQLClientInfoException(); } }
  public void setHoldability(int a0) throws java.sql.SQLException { standInConn().setHoldability(a0); }
  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { standInConn().setNetworkTimeout(a0, a1); }
  public void setReadOnly(boolean a0) throws java.sql.SQLException { standInConn().setReadOnly(a0); }
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { return standInConn().setSavepoint(); }
  public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { return standInConn().setSavepoint(a0); }
  public void setSchema(java.lang.String a0) throws java.sql.SQLException { standInConn().setSchema(a0); }
  public void setTransactionIsolation(int a0) throws java.sql.SQLException { standInConn().setTransactionIsolation(a0); }
  public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> a0) throws java.sql.SQLException { standInConn().setTypeMap(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return standInConn().unwrap(a0); }
  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
