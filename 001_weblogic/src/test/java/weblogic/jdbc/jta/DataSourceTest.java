package weblogic.jdbc.jta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.sql.SQLException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.postgresql.xa.PGXADataSource;

import weblogic.jdbc.testutil.Pg;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * The JTA wrappers over XA connections of PostgreSQL's XA data source: in a
 * global transaction their work commits in two phases or rolls back with it.
 */
public class DataSourceTest {

  private static DataSource dataSource(String name) {
    PGXADataSource xads = new PGXADataSource();
    xads.setUrl(Pg.URL);
    return new DataSource(name, new XADataSourceSource(xads, Pg.USER, Pg.PASSWORD));
  }

  @BeforeClass
  public static void table() throws Exception {
    Pg.exec("create table if not exists jta_test (id serial, note varchar(80))");
  }

  private static void insert(java.sql.Connection c, String note) throws SQLException {
    java.sql.PreparedStatement ps = c.prepareStatement("insert into jta_test (note) values (?)");
    ps.setString(1, note);
    ps.executeUpdate();
    ps.close();
  }

  @Test
  public void connectionsOfTwoDataSourcesCommitAndRollBackWithTheTransaction() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    DataSource a = dataSource("a"), b = dataSource("b");
    String note = Pg.unique("jta");
    tm.begin();
    java.sql.Connection ca = a.getConnection(), cb = b.getConnection();
    assertFalse(ca.getAutoCommit());
    insert(ca, note);
    insert(cb, note);
    try {
      ca.commit();
      fail("no local commit in a global transaction");
    } catch (SQLException expected) {
    }
    ca.close();
    cb.close();
    assertEquals(0, Pg.count("jta_test", note));
    tm.commit();
    assertEquals(2, Pg.count("jta_test", note));

    tm.begin();
    ca = a.getConnection();
    insert(ca, note);
    ca.close();
    tm.rollback();
    assertEquals(2, Pg.count("jta_test", note));
  }

  @Test
  public void outsideATransactionWorkIsLocal() throws Exception {
    DataSource a = dataSource("a");
    String note = Pg.unique("local");
    java.sql.Connection c = a.getConnection();
    c.setAutoCommit(false);
    insert(c, note);
    c.rollback();
    insert(c, note);
    c.commit();
    c.close();
    assertEquals(1, Pg.count("jta_test", note));
  }
}
