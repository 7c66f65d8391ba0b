package weblogic.jdbc.jta;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.transaction.Status;
import javax.transaction.Synchronization;

import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * A data source over physical XA connections from an XAConnectionSource (an
 * XA connection pool of the server; the JDBC service binds one for each
 * transactional data source of the configuration). Its connections take part in the
 * thread's transaction: in one transaction all connections of this data
 * source share one physical XAConnection, whose XAResource is enlisted with
 * the transaction on first use; outside a transaction a physical connection
 * works in local transactions.
 */
public class DataSource implements javax.sql.DataSource {

  private final String poolName;
  private final XAConnectionSource source;
  private boolean supportsLocal = true;
  private int nextId = 1;
  private final Hashtable txConns = new Hashtable();
  private PrintWriter logWriter;
  private int loginTimeout;

  public DataSource(String poolName, XAConnectionSource source) {
    this.poolName = poolName;
    this.source = source;
  }

  public String getPoolName() {
    return poolName;
  }

  boolean getSupportsLocal() {
    return supportsLocal;
  }

  public void setSupportsLocal(boolean b) {
    supportsLocal = b;
  }

  public java.sql.Connection getConnection() throws SQLException {
    synchronized (this) {
      return new Connection(this, nextId++);
    }
  }

  public java.sql.Connection getConnection(String user, String password) throws SQLException {
    return getConnection();
  }

  private XAConnection reserve(Connection owner) throws SQLException {
    return source.reserve(this, owner);
  }

  /**
   * The physical connection that the logical connection is to use now: the
   * one of the thread's transaction (enlisted with it when the connection is
   * going to do work in it), else its current one, else a new one.
   */
  synchronized XAConnection refreshXAConnAndEnlist(XAConnection cur, Connection owner, boolean intoTxn)
    throws SQLException
  {
    final Transaction tx = TxHelper.getTransaction();
    if (tx == null) {
      if (cur != null && cur.getTransaction() == null && cur.isHeldBy(owner)) return cur;
      return reserve(owner);
    }
    try {
      if (tx.getStatus() != Status.STATUS_ACTIVE)
        throw new SQLException("The transaction is no longer active (status = " + tx.getStatusAsString() + ")");
      XAConnection x = (XAConnection)txConns.get(tx);
      if (x == null) {
        final XAConnection nx = (x = reserve(owner));
        nx.setTransaction(tx);
        txConns.put(tx, nx);
        tx.registerSynchronization(new Synchronization() {
          public void beforeCompletion() {
          }
          public void afterCompletion(int status) {
            txConns.remove(tx);
            nx.transactionCompleted();
          }
        });
      } else {
        x.addConnection(owner);
      }
      if (intoTxn && !x.isEnlisted()) {
        if (x.getAutoCommit()) x.setAutoCommit(false);
        tx.enlistResource(x.getXAResource());
        x.setEnlisted(true);
      }
      return x;
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException("Cannot use pool " + poolName + " in transaction " + tx.getXID() + ": " + e);
    }
  }

  public PrintWriter getLogWriter() throws SQLException {
    return logWriter;
  }

  public void setLogWriter(PrintWriter out) throws SQLException {
    logWriter = out;
  }

  public int getLoginTimeout() throws SQLException {
    return loginTimeout;
  }

  public void setLoginTimeout(int seconds) throws SQLException {
    loginTimeout = seconds;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(Class<T> iface) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return false; }

  public String toString() {
    return "JTADataSource[" + poolName + "]";
  }
}
