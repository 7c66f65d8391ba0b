package weblogic.jndi.factories.http;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.rjvm.JVMID;
import weblogic.t3.srvr.StartedServer;

/**
 * An http URL naming this server gives an initial context on its naming tree, whose nodes are
 * reached through their stubs and skeletons.
 */
public class HttpURLContextTest {
  private static final int PORT = 7411;

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static Context context(String url) throws Exception {
    return (Context) new httpURLContextFactory().getObjectInstance(url, null, null, new Hashtable());
  }

  @Test
  public void bindLookupListUnbindOnTheServersTree() throws Exception {
    JVMID.setLocalID("127.0.0.1", new int[] { PORT, PORT, -1, -1, -1, -1, -1 });
    Context ctx = context("http://127.0.0.1:" + PORT);
    Context apps = ctx.createSubcontext("httptest");
    apps.bind("greeting", "hello");
    ctx.bind("httptest/count", new Integer(2));
    assertEquals("hello", ctx.lookup("httptest/greeting"));
    assertEquals(new Integer(2), ((Context) ctx.lookup("httptest")).lookup("count"));

    Set names = new HashSet();
    for (NamingEnumeration e = ctx.list("httptest"); e.hasMore();) names.add(((NameClassPair) e.next()).getName());
    assertEquals(new HashSet(java.util.Arrays.asList(new String[] { "greeting", "count" })), names);

    ctx.unbind("httptest/greeting");
    try {
      apps.lookup("greeting");
      fail();
    } catch (NameNotFoundException expected) {
    }
    assertEquals(new Integer(2), context("http://127.0.0.1:" + PORT + "/").lookup("httptest/count"));
  }

  @Test
  public void unboundNameAndOtherServer() throws Exception {
    JVMID.setLocalID("127.0.0.1", new int[] { PORT, PORT, -1, -1, -1, -1, -1 });
    try {
      context("http://127.0.0.1:" + PORT).lookup("no/such/name");
      fail();
    } catch (NameNotFoundException expected) {
    }
    try {
      context("http://127.0.0.1:" + (PORT + 1));
      fail();
    } catch (CommunicationException expected) {
    }
  }

  /** A URL naming a second, started server gives a context on that server's tree. */
  @Test
  public void otherServersTree() throws Exception {
    java.io.File dir = tmp.newFolder();
    weblogic.servlet.internal.WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, weblogic.servlet.internal.WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      Context ctx = context("http://127.0.0.1:" + port);
      ctx.createSubcontext("far").bind("greeting", "hello");
      assertEquals("hello", context("http://127.0.0.1:" + port + "/far").lookup("greeting"));
      NamingEnumeration e = ctx.list("far");
      assertEquals("greeting", ((NameClassPair) e.next()).getName());
      assertFalse(e.hasMore());
      ctx.unbind("far/greeting");
      try {
        ctx.lookup("far/greeting");
        fail();
      } catch (NameNotFoundException expected) {
      }
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
