package weblogic.jdbc.jta;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.transaction.xa.XAResource;

/**
 * A physical connection of an XA pool: the driver's XAConnection, its
 * XAResource and its SQL connection, which this class passes calls on to. It
 * knows the logical Connection that owns it, the others that share it in one
 * transaction, and the statements made on it. While it takes part in a
 * transaction, a release to the pool waits until the transaction completes.
 */
public class XAConnection implements java.sql.Connection {

  private final javax.sql.XAConnection xaconn;
  private final java.sql.Connection conn;
  private XAResource xares;
  private Runnable releaser;
  private DataSource ds;
  private java.sql.Connection owner;
  private final ArrayList conns = new ArrayList(2);
  private final HashSet stmts = new HashSet();
  private javax.transaction.Transaction tx;
  private boolean enlisted;
  private boolean releasePending;

  public XAConnection(javax.sql.XAConnection xaconn) throws SQLException {
    this.xaconn = xaconn;
    this.conn = xaconn.getConnection();
    this.xares = xaconn.getXAResource();
  }

  public XAResource getXAResource() {
    return xares;
  }

  public javax.sql.XAConnection getPhysicalXAConnection() {
    return xaconn;
  }

  /**
   * The connection was handed to a logical connection of the data source;
   * releaser gives it back where it came from.
   */
  public synchronized void reserved(DataSource ds, Runnable releaser, java.sql.Connection owner) {
    this.ds = ds;
    this.releaser = releaser;
    this.owner = owner;
    conns.clear();
    conns.add(owner);
    releasePending = false;
  }

  java.sql.Connection getOwner() {
    return owner;
  }

  synchronized void addConnection(Connection c) {
    if (!conns.contains(c)) conns.add(c);
  }

  /**
   * Whether the logical connection still holds this one (a release lets go
   * of all of them).
   */
  synchronized boolean isHeldBy(java.sql.Connection c) {
    return conns.contains(c);
  }

  synchronized void removeConnection(Connection c) {
    conns.remove(c);
  }

  void addStatement(Statement stmt) {
    synchronized (stmts) {
      stmts.add(stmt);
    }
  }

  void removeStatement(Statement stmt) {
    synchronized (stmts) {
      stmts.remove(stmt);
    }
  }

  javax.transaction.Transaction getTransaction() {
    return tx;
  }

  void setTransaction(javax.transaction.Transaction tx) {
    this.tx = tx;
    this.enlisted = false;
  }

  boolean isEnlisted() {
    return enlisted;
  }

  void setEnlisted(boolean b) {
    enlisted = b;
  }

  /**
   * Gives the connection back to the pool, at once outside a transaction and
   * when the transaction completes inside one.
   */
  synchronized void releaseToPool() throws SQLException {
    if (tx != null) {
      releasePending = true;
      return;
    }
    release();
  }

  /**
   * The transaction completed: the logical connections that shared this one
   * in it let go of it, and a release asked for meanwhile is done (then the
   * owner lets go too).
   */
  synchronized void transactionCompleted() {
    tx = null;
    enlisted = false;
    Object[] cs = conns.toArray();
    for (int i = 0; i < cs.length; i++) {
      if (releasePending || cs[i] != owner) {
        ((Connection)cs[i]).disassociateXAConn(this);
        conns.remove(cs[i]);
      }
    }
    if (releasePending) release();
  }

  private void release() {
    Runnable r = releaser;
    releaser = null;
    owner = null;
    conns.clear();
    releasePending = false;
    if (r != null) r.run();
  }

  /**
   * Closes the physical connection.
   */
  public void close() throws SQLException {
    try {
      conn.close();
    } finally {
      xaconn.close();
    }
  }

  public boolean isClosed() throws SQLException {
    return conn.isClosed();
  }

  public String toString() {
    return "XAConnection[" + (ds == null ? "" : ds.toString()) + "," + conn + "]";
  }

  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { conn.abort(a0); }
  public void clearWarnings() throws java.sql.SQLException { conn.clearWarnings(); }
  public void commit() throws java.sql.SQLException { conn.commit(); }
  public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return conn.createArrayOf(a0, a1); }
  public java.sql.Blob createBlob() throws java.sql.SQLException { return conn.createBlob(); }
  public java.sql.Clob createClob() throws java.sql.SQLException { return conn.createClob(); }
  public java.sql.NClob createNClob() throws java.sql.SQLException { return conn.createNClob(); }
  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { return conn.createSQLXML(); }
  public java.sql.Statement createStatement() throws java.sql.SQLException { return conn.createStatement(); }
  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { return conn.createStatement(a0, a1, a2); }
  public java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException { return conn.createStatement(a0, a1); }
  public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return conn.createStruct(a0, a1); }
  public boolean getAutoCommit() throws java.sql.SQLException { return conn.getAutoCommit(); }
  public java.lang.String getCatalog() throws java.sql.SQLException { return conn.getCatalog(); }
  public java.util.Properties getClientInfo() throws java.sql.SQLException { return conn.getClientInfo(); }
  public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { return conn.getClientInfo(a0); }
  public int getHoldability() throws java.sql.SQLException { return conn.getHoldability(); }
  public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException { return conn.getMetaData(); }
  public int getNetworkTimeout() throws java.sql.SQLException { return conn.getNetworkTimeout(); }
  public java.lang.String getSchema() throws java.sql.SQLException { return conn.getSchema(); }
  public int getTransactionIsolation() throws java.sql.SQLException { return conn.getTransactionIsolation(); }
  public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException { return conn.getTypeMap(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return conn.getWarnings(); }
  public boolean isReadOnly() throws java.sql.SQLException { return conn.isReadOnly(); }
  public boolean isValid(int a0) throws java.sql.SQLException { return conn.isValid(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return conn.isWrapperFor(a0); }
  public java.lang.String nativeSQL(java.lang.String a0) throws java.sql.SQLException { return conn.nativeSQL(a0); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return conn.prepareCall(a0, a1, a2, a3); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return conn.prepareCall(a0, a1, a2); }
  public java.sql.CallableStatement prepareCall(java.lang.String a0) throws java.sql.SQLException { return conn.prepareCall(a0); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { return conn.prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return conn.prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return conn.prepareStatement(a0, a1, a2, a3); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return conn.prepareStatement(a0, a1, a2); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { return conn.prepareStatement(a0, a1); }
  public java.sql.PreparedStatement prepareStatement(java.lang.String a0) throws java.sql.SQLException { return conn.prepareStatement(a0); }
  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { conn.releaseSavepoint(a0); }
  public void rollback() throws java.sql.SQLException { conn.rollback(); }
  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { conn.rollback(a0); }
  public void setAutoCommit(boolean a0) throws java.sql.SQLException { conn.setAutoCommit(a0); }
  public void setCatalog(java.lang.String a0) throws java.sql.SQLException { conn.setCatalog(a0); }
  public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { conn.setClientInfo(a0, a1); }
  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { conn.setClientInfo(a0); }
  public void setHoldability(int a0) throws java.sql.SQLException { conn.setHoldability(a0); }
  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { conn.setNetworkTimeout(a0, a1); }
  public void setReadOnly(boolean a0) throws java.sql.SQLException { conn.setReadOnly(a0); }
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { return conn.setSavepoint(); }
  public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { return conn.setSavepoint(a0); }
  public void setSchema(java.lang.String a0) throws java.sql.SQLException { conn.setSchema(a0); }
  public void setTransactionIsolation(int a0) throws java.sql.SQLException { conn.setTransactionIsolation(a0); }
  public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> a0) throws java.sql.SQLException { conn.setTypeMap(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return conn.unwrap(a0); }
}
