package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jdbc.testutil.Pg;
import weblogic.t3.srvr.StartedServer;

/**
 * The command and the t3 driver under it, against a server whose configuration has a pool on
 * the test database: each argument form of the usage connects through the server; a count that
 * none of the forms has prints the usage.
 */
public class T3dbpingTest {
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  private static Process server;
  private static String url;

  @BeforeClass
  public static void startServer() throws Exception {
    File dir = tmp.newFolder();
    int port = StartedServer.freePort();
    url = "t3://127.0.0.1:" + port;
    server = StartedServer.launch(dir,
      "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\""
      + " ListenThreadStartDelaySecs=\"30\"/>\n"
      + "<JDBCConnectionPool Name=\"t3pool\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL + "\""
      + " Targets=\"myserver\" Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\""
      + " InitialCapacity=\"1\" MaxCapacity=\"2\" CapacityIncrement=\"1\"/>\n", new String[0]);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    if (server == null) return;
    server.getOutputStream().close();
    server.waitFor();
  }

  private static String ping(String[] args) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      t3dbping.main(args);
    } finally {
      System.setOut(old);
    }
    return out.toString();
  }

  @Test
  public void eachArgumentFormConnectsThroughTheServersPool() throws Exception {
    String[][] forms = {
      { Pg.USER, Pg.PASSWORD, "jdbc:weblogic:t3:pool:t3pool?weblogic.t3.serverURL=" + url },
      { Pg.USER, Pg.PASSWORD, Pg.DB, Pg.PORT, "jdbc:weblogic:t3:pool:t3pool?weblogic.t3.serverURL=" + url },
      { url, Pg.USER, Pg.PASSWORD, "", "weblogic.jdbc.pool.Driver", "jdbc:weblogic:pool:t3pool" },
      { url, Pg.USER, Pg.PASSWORD, Pg.DB, Pg.HOST, Pg.PORT, "weblogic.jdbc.pool.Driver", "jdbc:weblogic:pool:t3pool" } };
    for (int i = 0; i < forms.length; i++) {
      String s = ping(forms[i]);
      assertTrue(s, s.indexOf("Success!!!") > 0);
      assertTrue(s, s.indexOf(forms[i][forms[i].length - 1]) > 0);
    }
    String s = ping(new String[] { "scott", "tiger" });
    assertTrue(s.startsWith("Usage: java utils.t3dbping weblogicURL Username passwd DBMS driverClass driverURL"));
    assertTrue(s.contains("Usage: java utils.t3dbping username password longURL"));
  }

  private static java.sql.Connection connect(String pool, String cacheRows) throws SQLException {
    Properties p = new Properties();
    p.put("weblogic.t3.serverURL", url);
    p.put("weblogic.t3.cacheRows", cacheRows);
    p.put("weblogic.t3.prefetchSize", "2");
    p.put("weblogic.t3.streamBufferSize", "3");
    return DriverManager.getConnection("jdbc:weblogic:t3:pool:" + pool, p);
  }

  @Test
  public void rowsComeOneByOneOrInPrefetchedBlocks() throws Exception {
    Class.forName("weblogic.jdbc.t3.Driver");
    String[] cache = { "0", "2" };
    for (int i = 0; i < cache.length; i++) {
      java.sql.Connection c = connect("t3pool", cache[i]);
      ResultSet rs = c.createStatement().executeQuery(
        "select g as n, 'row ' || g as s, null::int as z from generate_series(1, 5) g order by g");
      assertEquals("s", rs.getMetaData().getColumnName(2));
      int n = 0;
      while (rs.next()) {
        n++;
        assertEquals(n, rs.getInt("n"));
        assertEquals("row " + n, rs.getString(2));
        assertEquals(0, rs.getInt(3));
        assertTrue(rs.wasNull());
      }
      assertEquals(5, n);
      assertFalse(rs.next());
      rs.close();
      try {
        rs.getString(1);
        fail("closed");
      } catch (SQLException expected) {
      }
      c.close();
    }
  }

  @Test
  public void scrollingAndStreamsWithoutRowCaching() throws Exception {
    Class.forName("weblogic.jdbc.t3.Driver");
    java.sql.Connection c = connect("t3pool", "0");
    ResultSet rs = c.createStatement().executeQuery("select 'abcdefgh'::text as t");
    assertTrue(rs.next());
    Reader r = rs.getCharacterStream(1);
    StringBuffer b = new StringBuffer();
    for (int ch; (ch = r.read()) >= 0; ) b.append((char) ch);
    r.close();
    assertEquals("abcdefgh", b.toString());
    assertEquals(1, rs.getRow());
    c.close();
    c = connect("t3pool", "2");
    rs = c.createStatement().executeQuery("select 1");
    try {
      rs.getRow();
      fail("not with row caching");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage().indexOf("Row Caching") > 0);
    }
    c.close();
  }

  @Test
  public void errorsOfTheServerReachTheClient() throws Exception {
    Class.forName("weblogic.jdbc.t3.Driver");
    try {
      connect("noSuchPool", "0");
      fail("no such pool");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().indexOf("noSuchPool") >= 0);
    }
    java.sql.Connection c = connect("t3pool", "0");
    try {
      c.createStatement().executeQuery("select * from no_such_table_t3");
      fail("no such table");
    } catch (SQLException expected) {
      assertEquals("42P01", expected.getSQLState());
    }
    c.close();
    try {
      c.createStatement();
      fail("closed");
    } catch (SQLException expected) {
    }
  }

  @Test(timeout = 30000)
  public void theConnectionsOfAClientThatIsGoneGoBackToThePool() throws Exception {
    Class.forName("weblogic.jdbc.t3.Driver");
    java.sql.Connection a = connect("t3pool", "0"), b = connect("t3pool", "0");
    ((weblogic.jdbcbase.t3.Connection) a).t3.disconnect();
    ((weblogic.jdbcbase.t3.Connection) b).t3.disconnect();
    // the pool has two connections: a third client waits for one of them
    java.sql.Connection c = connect("t3pool", "0");
    ResultSet rs = c.createStatement().executeQuery("select 1");
    assertTrue(rs.next());
    c.close();
  }
}
