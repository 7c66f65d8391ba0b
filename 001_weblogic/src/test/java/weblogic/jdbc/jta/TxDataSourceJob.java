package weblogic.jdbc.jta;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.naming.Context;

import weblogic.jndi.Environment;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * A startup class of the test server: through the transactional data sources txA and txB (over XA
 * pools) that the server bound, rows with the note of its argument are inserted in a transaction
 * that commits (NOTE-commit, one through each), in one that rolls back (NOTE-rollback), and
 * outside a transaction in a local one (NOTE-local, once rolled back, once committed; a statement
 * closed there reports itself and its result set closed); through txC (over a pool of a plain
 * driver) in one that commits (NOTE-jtscommit, and NOTE-jtstyped through a statement prepared with
 * a result set type and concurrency) and one that rolls back (NOTE-jtsrollback).
 */
public class TxDataSourceJob {
  private static void insert(Connection c, String note) throws SQLException {
    PreparedStatement ps = c.prepareStatement("insert into jta_test (note) values (?)");
    ps.setString(1, note);
    ps.executeUpdate();
    ps.close();
  }

  public static void main(String[] args) throws Exception {
    String note = args[0];
    try {
      Context ctx = new Environment().getInitialContext();
      javax.sql.DataSource a = (javax.sql.DataSource) ctx.lookup("txA");
      javax.sql.DataSource b = (javax.sql.DataSource) ctx.lookup("txB");
      TransactionManager tm = TxHelper.getTransactionManager();
      tm.begin();
      Connection ca = a.getConnection(), cb = b.getConnection();
      insert(ca, note + "-commit");
      insert(cb, note + "-commit");
      try {
        ca.commit();
        throw new IllegalStateException("a local commit in a global transaction");
      } catch (SQLException expected) {
      }
      ca.close();
      cb.close();
      tm.commit();
      tm.begin();
      ca = a.getConnection();
      insert(ca, note + "-rollback");
      ca.close();
      tm.rollback();
      Connection c = a.getConnection();
      c.setAutoCommit(false);
      insert(c, note + "-local");
      c.rollback();
      insert(c, note + "-local");
      c.commit();
      java.sql.Statement s = c.createStatement();
      java.sql.ResultSet r = s.executeQuery("select 1");
      s.close();
      if (!s.isClosed() || !r.isClosed())
        throw new IllegalStateException("a closed statement or its result set is not closed");
      c.close();
      javax.sql.DataSource jts = (javax.sql.DataSource) ctx.lookup("txC");
      tm.begin();
      insert(jts.getConnection(), note + "-jtscommit");
      tm.commit();
      tm.begin();
      PreparedStatement ps = jts.getConnection().prepareStatement("insert into jta_test (note) values (?)",
        java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
      ps.setString(1, note + "-jtstyped");
      ps.executeUpdate();
      tm.commit();
      tm.begin();
      insert(jts.getConnection(), note + "-jtsrollback");
      tm.rollback();
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
  }
}
