package weblogic.jdbc.jta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jdbc.common.internal.RmiDataSource_WLStub;
import weblogic.jdbc.testutil.Pg;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.StartedServer;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * Transactional data sources of the configuration over two XA pools of PostgreSQL's XA data
 * source and over a pool of its plain driver: the server binds them as it starts, and its startup
 * class's work through them commits (over the XA pools in two phases), rolls back with its
 * transaction, and outside one is local. A plain data source of the configuration over the plain
 * pool is bound too, and a client of another JVM that looks it or a transactional one over an
 * XA pool up over t3 gets its stub and queries the database through the connection it gives.
 */
public class TxDataSourceTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static String pool(String name, String driver) {
    return "<JDBCConnectionPool Name=\"" + name + "\" DriverName=\"" + driver + "\" URL=\"" + Pg.URL
      + "\" Targets=\"myserver\" Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\""
      + " InitialCapacity=\"1\" MaxCapacity=\"2\" CapacityIncrement=\"1\" ShrinkPeriodMinutes=\"15\"/>\n";
  }

  @Test
  public void workThroughTheServersTxDataSourcesCommitsAndRollsBack() throws Exception {
    Pg.exec("create table if not exists jta_test (id serial, note varchar(80))");
    String note = Pg.unique("tx");
    File dir = tmp.newFolder();
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir,
      "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\" DefaultProtocol=\"t3\" DefaultSecureProtocol=\"t3s\"/>\n"
      + pool("xaA", "org.postgresql.xa.PGXADataSource") + pool("xaB", "org.postgresql.xa.PGXADataSource")
      + pool("plain", "org.postgresql.Driver")
      + "<JDBCTxDataSource Name=\"txA\" JNDIName=\"txA\" PoolName=\"xaA\" Targets=\"myserver\"/>\n"
      + "<JDBCTxDataSource Name=\"txB\" JNDIName=\"txB\" PoolName=\"xaB\" Targets=\"myserver\"/>\n"
      + "<JDBCTxDataSource Name=\"txC\" JNDIName=\"txC\" PoolName=\"plain\" Targets=\"myserver\"/>\n"
      + "<JDBCDataSource Name=\"ds\" JNDIName=\"plainDS\" PoolName=\"plain\" Targets=\"myserver\"/>\n"
      + "<StartupClass Name=\"job\" ClassName=\"" + TxDataSourceJob.class.getName() + "\" Arguments=\"" + note
      + "\" Targets=\"myserver\"/>\n", new String[0]);
    try {
      Environment env = new Environment();
      env.setProviderUrl("t3://127.0.0.1:" + port);
      String[] names = { "plainDS", "txA" };
      for (int i = 0; i < names.length; i++) {
        DataSource ds = (DataSource) env.getInitialContext().lookup(names[i]);
        assertTrue(ds instanceof RmiDataSource_WLStub);
        Connection c = ds.getConnection();
        ResultSet rs = c.createStatement().executeQuery("select 6 * 7");
        assertTrue(rs.next());
        assertEquals(42, rs.getInt(1));
        c.close();
      }
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
    String err = new String(java.nio.file.Files.readAllBytes(new File(dir, "server.err").toPath()));
    assertEquals(err, 2, Pg.count("jta_test", note + "-commit"));
    assertEquals(err, 0, Pg.count("jta_test", note + "-rollback"));
    assertEquals(err, 1, Pg.count("jta_test", note + "-local"));
    assertEquals(err, 1, Pg.count("jta_test", note + "-jtscommit"));
    assertEquals(err, 1, Pg.count("jta_test", note + "-jtstyped"));
    assertEquals(err, 0, Pg.count("jta_test", note + "-jtsrollback"));
  }

  private static int pid(Connection c) throws SQLException {
    ResultSet rs = c.createStatement().executeQuery("select pg_backend_pid()");
    rs.next();
    return rs.getInt(1);
  }

  /** Two connections that shared the physical connection of a transaction work apart once it has completed. */
  @Test
  public void connectionsThatSharedATransactionWorkApartAfterIt() throws Exception {
    weblogic.jdbc.jta.DataSource ds = new weblogic.jdbc.jta.DataSource("direct", new XAConnectionSource() {
      public XAConnection reserve(weblogic.jdbc.jta.DataSource d, Connection owner) throws SQLException {
        final XAConnection x = new XAConnection(Pg.xaConnect());
        x.reserved(d, new Runnable() {
          public void run() {
            try { x.close(); } catch (SQLException e) { }
          }
        }, owner);
        return x;
      }
    });
    TransactionManager tm = TxHelper.getTransactionManager();
    tm.begin();
    Connection a = ds.getConnection(), b = ds.getConnection();
    assertEquals(pid(a), pid(b));
    tm.commit();
    assertNotEquals(pid(a), pid(b));
    a.close();
    b.close();
  }
}
