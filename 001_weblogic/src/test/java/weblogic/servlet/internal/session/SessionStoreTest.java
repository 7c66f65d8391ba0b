package weblogic.servlet.internal.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.t3.srvr.StartedServer;

/**
 * Sessions by cookie in each store that the web application's configuration selects: a session
 * made in one request is found in the next; once invalidated it is gone.
 */
public class SessionStoreTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Runs the session round on a server whose application has these session attributes. */
  private File round(String sessionAttrs, String more) throws Exception {
    File dir = tmp.newFolder();
    weblogic.servlet.internal.WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, weblogic.servlet.internal.WebApps.domain(dir, port, sessionAttrs, more), new String[] { "app" });
    try {
      String url = "http://127.0.0.1:" + port + "/app/count";
      String[] r = weblogic.servlet.internal.WebApps.send(url, null, null);
      assertEquals(r[1], "counter GET n=1 p=null", r[1]);
      String cookie = r[2];
      assertNotNull(cookie);
      assertEquals("counter GET n=2 p=null", weblogic.servlet.internal.WebApps.send(url, cookie, null)[1]);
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
    round("SessionPersistentStoreType=\"memory\"", "");
  }

  @Test
  public void files() throws Exception {
    File dir = round("SessionPersistentStoreType=\"file\" SessionPersistentStoreDir=\"sessions\"", "");
    // the store, below the application: the invalidated session's file is gone, the new one's kept
    String[] left = new File(dir, "apps/app/sessions").list();
    assertEquals(1, left.length);
  }
}
