package weblogic.jndi.factories.http;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.servlet.internal.WebApps;
import weblogic.t3.srvr.StartedServer;

/**
 * http URLs of a started server as names of a client's initial context (the URL context
 * factories of weblogic.jndi.factories): each operation is done on the server's naming tree; a
 * URL of no server fails to connect.
 */
public class HttpURLContextTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void bindLookupListUnbindByURL() throws Exception {
    File dir = tmp.newFolder();
    WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      Hashtable env = new Hashtable();
      env.put(Context.URL_PKG_PREFIXES, "weblogic.jndi.factories");
      Context ctx = new InitialContext(env);
      String url = "http://127.0.0.1:" + port + "/";
      ctx.createSubcontext(url + "far").bind("greeting", "hello");
      assertEquals("hello", ctx.lookup(url + "far/greeting"));
      NamingEnumeration e = ctx.list(url + "far");
      assertEquals("greeting", ((NameClassPair) e.next()).getName());
      assertFalse(e.hasMore());
      ctx.unbind(url + "far/greeting");
      try {
        ctx.lookup(url + "far/greeting");
        fail();
      } catch (NameNotFoundException expected) {
      }
      try {
        ctx.lookup("http://127.0.0.1:" + StartedServer.freePort() + "/far");
        fail();
      } catch (CommunicationException expected) {
      }
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
