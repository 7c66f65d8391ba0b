package weblogic.jdbcbase.jts;

import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import javax.transaction.Status;

import weblogic.logging.LogOutputStream;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * The part of the JTS driver that every JTS driver shares. Inside a
 * transaction, a connection for the pool that the URL names
 * (<code>jdbc:weblogic:jts:myPool</code>, or the property
 * <code>connectionPoolID</code>) is bound to the transaction: the first
 * connect makes it and enlists it with the transaction, later ones in the same
 * transaction get the same connection; the property enableTwoPhaseCommit
 * (true) lets it take part in a two-phase commit. Outside a transaction a
 * plain pool connection is handed out.
 */
public abstract class Driver {

  private static LogOutputStream log = new LogOutputStream("JDBC JTS");

  public static LogOutputStream getLog() {
    return log;
  }

  public abstract boolean acceptsURL(String url) throws SQLException;

  public abstract Connection newConnection(String url, Transaction tx) throws SQLException;

  public abstract Connection newConnection(java.sql.Connection conn, Transaction tx) throws SQLException;

  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    String pool = weblogic.jdbcbase.pool.Driver.poolName(url, info);
    if (pool == null)
      throw new SQLException("No connection pool named: use the URL " + url
        + ":<pool> or the property connectionPoolID");
    Transaction tx = TxHelper.getTransaction();
    if (tx == null)
      return new weblogic.jdbc.pool.Driver().connect("jdbc:weblogic:pool:" + pool, info);
    try {
      if (tx.getStatus() != Status.STATUS_ACTIVE)
        throw new SQLException("The transaction is no longer active (status = "
          + tx.getStatusAsString() + ")");
      synchronized (tx) {
        Connection conn = Connection.getConnAssociatedWithTx(tx);
        if (conn != null) {
          if (!pool.equals(conn.getPool()))
            throw new SQLException("Connection for pool " + conn.getPool()
              + " is already used in transaction " + tx.getXID() + "; pool " + pool + " cannot join it");
          return (java.sql.Connection)conn;
        }
        conn = newConnection(pool, tx);
        conn.setEnableTwoPhaseCommit(info != null && "true".equals(info.getProperty("enableTwoPhaseCommit")));
        tx.registerSynchronization(conn);
        tx.enlistResource(conn);
        return (java.sql.Connection)conn;
      }
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException("Cannot bind a connection of pool " + pool + " to the transaction: " + e);
    }
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    return new DriverPropertyInfo[0];
  }

  public boolean jdbcCompliant() {
    return true;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
