package weblogic.management;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.servlet.internal.WebApps;
import weblogic.t3.srvr.StartedServer;

/**
 * Admin.finish, as T3Srvr.start() calls it after the services have started: the application
 * manager deploys the web application that the domain's config.xml targets at the server, and
 * not one that it targets nowhere.
 */
public class AdminFinishTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void finishDeploysTheTargetedApplicationOnly() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    String untargeted = "<Application Name=\"other\" Path=\"" + new File(dir, "apps").getPath() + "\">\n"
      + "  <WebAppComponent Name=\"other\" URI=\"app\" ContextPath=\"/other\"/>\n</Application>\n";
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", untargeted), new String[0]);
    try {
      String base = "http://127.0.0.1:" + port;
      String[] r = WebApps.send(base + "/app/index.html", null, null);
      assertEquals(r[1], "200", r[0]);
      assertEquals("<html>static page</html>", r[1]);
      assertEquals("404", WebApps.send(base + "/other/index.html", null, null)[0]);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
