package weblogic.jndi.cosnaming;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.t3.srvr.StartedServer;

/**
 * An iiop URL of a started server gives an initial context on its naming service, reached by the
 * server's IOR through an ORB.
 */
public class IIOPInitialContextTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void lookupThroughTheServersNamingService() throws Exception {
    File dir = tmp.newFolder();
    weblogic.servlet.internal.WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, weblogic.servlet.internal.WebApps.domain(dir, port, "", "")
      // the application at the root answers /getior
      .replace("ContextPath=\"/app\"", "ContextPath=\"/\""), new String[0]);
    try {
      Hashtable env = new Hashtable();
      env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + port);
      Context ctx = new IIOPInitialContextFactory().getInitialContext(env);
      try {
        ctx.lookup("nothing");
        fail();
      } catch (NameNotFoundException expected) {
      }
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
