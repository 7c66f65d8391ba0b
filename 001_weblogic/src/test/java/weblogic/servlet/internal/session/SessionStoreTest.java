package weblogic.servlet.internal.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jdbc.testutil.Pg;
import weblogic.t3.srvr.StartedServer;

/**
 * Sessions by cookie in each store that the web application's configuration selects, with the
 * session descriptor's defaults: a session made in one request is found in the next, a second
 * client counts in a session of its own; once invalidated it is gone.
 */
public class SessionStoreTest {
  private static final String[] APP = {};

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Runs the session round on a server whose application has these session attributes. */
  private File round(String sessionAttrs, String more, String[] launch) throws Exception {
    File dir = tmp.newFolder();
    weblogic.servlet.internal.WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, weblogic.servlet.internal.WebApps.domain(dir, port, sessionAttrs, more), launch);
    try {
      String url = "http://127.0.0.1:" + port + "/app/count";
      String[] r = weblogic.servlet.internal.WebApps.send(url, null, null);
      assertEquals(r[1], "counter GET n=1 p=null", r[1]);
      String cookie = r[2];
      assertNotNull(cookie);
      assertEquals("counter GET n=2 p=null", weblogic.servlet.internal.WebApps.send(url, cookie, null)[1]);
      String[] other = weblogic.servlet.internal.WebApps.send(url, null, null);
      assertEquals("counter GET n=1 p=null", other[1]);
      assertTrue(other[2], !other[2].equals(cookie) && other[2].length() > "JSESSIONID=".length());
      assertEquals("counter GET n=2 p=null", weblogic.servlet.internal.WebApps.send(url, other[2], null)[1]);
      assertEquals("counter POST n=3 p=x", weblogic.servlet.internal.WebApps.send(url, cookie, "p=x")[1]);
      assertEquals("counter GET n=4 p=null", weblogic.servlet.internal.WebApps.send(url + "?invalidate=1", cookie, null)[1]);
      r = weblogic.servlet.internal.WebApps.send(url, cookie, null);
      assertEquals("counter GET n=1 p=null", r[1]);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
    return dir;
  }

  @Test
  public void memory() throws Exception {
    round("SessionPersistentStoreType=\"memory\"", "", APP);
  }

  @Test
  public void files() throws Exception {
    File dir = round("SessionPersistentStoreType=\"file\" SessionPersistentStoreDir=\"sessions\"", "", APP);
    // the store, below the application: the invalidated session's file is gone, the other client's and the new one's kept
    String[] left = new File(dir, "apps/app/sessions").list();
    assertEquals(2, left.length);
  }

  @Test
  public void database() throws Exception {
    Pg.exec("create table if not exists wl_servlet_sessions (wl_id varchar(100) primary key, wl_is_new boolean,"
      + " wl_create_time bigint, wl_session_values bytea, wl_is_valid boolean, wl_access_time bigint)");
    Pg.exec("delete from wl_servlet_sessions");
    round("SessionPersistentStoreType=\"jdbc\" SessionPersistentStorePool=\"sessionPool\"",
      "<JDBCConnectionPool Name=\"sessionPool\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL + "\""
      + " Targets=\"myserver\" Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\" InitialCapacity=\"1\" MaxCapacity=\"4\" CapacityIncrement=\"1\"/>\n",
      APP);
    // the invalidated session's row is gone, the other client's and the new one's kept
    java.sql.Connection c = Pg.connect();
    try {
      java.sql.ResultSet rs = c.createStatement().executeQuery("select count(*) from wl_servlet_sessions");
      rs.next();
      assertEquals(2, rs.getInt(1));
    } finally {
      c.close();
    }
  }

  /** A session of the memory store that is invalidated for its age unbinds its values. */
  @Test
  public void memoryStoreUnbindsTheValuesOfASessionItTimesOut() throws Exception {
    MemorySessionContext ctx = new MemorySessionContext(null) {
      public String getNextId() {
        return "old";
      }
    };
    final boolean[] unbound = new boolean[1];
    ctx.getNewSession().setAttribute("v", new javax.servlet.http.HttpSessionBindingListener() {
      public void valueBound(javax.servlet.http.HttpSessionBindingEvent e) {
      }

      public void valueUnbound(javax.servlet.http.HttpSessionBindingEvent e) {
        unbound[0] = true;
      }
    });
    assertTrue(ctx.invalidateSession("old", System.currentTimeMillis() + 1000));
    assertTrue(unbound[0]);
    assertEquals(0, ctx.getCurrOpenSessionsCount());
  }

  /** Replicated: two servers over one pool; a session made on one is found on the other. */
  @Test
  public void replicatedBetweenTwoServers() throws Exception {
    Pg.exec("create table if not exists wl_servlet_sessions (wl_id varchar(100) primary key, wl_is_new boolean,"
      + " wl_create_time bigint, wl_session_values bytea, wl_is_valid boolean, wl_access_time bigint)");
    String attrs = "SessionPersistentStoreType=\"replicated\" SessionPersistentStorePool=\"sessionPool\"";
    String pool = "<JDBCConnectionPool Name=\"sessionPool\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL + "\""
      + " Targets=\"myserver\" Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\" InitialCapacity=\"1\" MaxCapacity=\"4\" CapacityIncrement=\"1\"/>\n";
    File one = tmp.newFolder(), two = tmp.newFolder();
    weblogic.servlet.internal.WebApps.write(one);
    weblogic.servlet.internal.WebApps.write(two);
    int p1 = StartedServer.freePort(), p2 = StartedServer.freePort();
    Process s1 = StartedServer.launch(one, weblogic.servlet.internal.WebApps.domain(one, p1, attrs, pool), APP);
    Process s2 = null;
    try {
      s2 = StartedServer.launch(two, weblogic.servlet.internal.WebApps.domain(two, p2, attrs, pool), APP);
      String[] r = weblogic.servlet.internal.WebApps.send("http://127.0.0.1:" + p1 + "/app/count", null, null);
      assertEquals("counter GET n=1 p=null", r[1]);
      String url2 = "http://127.0.0.1:" + p2 + "/app/count";
      assertEquals("counter GET n=2 p=null", weblogic.servlet.internal.WebApps.send(url2 + "?invalidate=1", r[2], null)[1]);
      assertEquals("counter GET n=1 p=null", weblogic.servlet.internal.WebApps.send("http://127.0.0.1:" + p1 + "/app/count", r[2], null)[1]);
    } finally {
      s1.getOutputStream().close();
      s1.waitFor();
      if (s2 != null) {
        s2.getOutputStream().close();
        s2.waitFor();
      }
    }
  }
}
