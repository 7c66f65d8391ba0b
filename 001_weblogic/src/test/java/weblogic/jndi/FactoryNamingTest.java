package weblogic.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.rmi.Naming;
import weblogic.rmi.internal.RMIFactoryImpl;
import weblogic.rmi.internal.RMIFactoryRemote;
import weblogic.servlet.internal.WebApps;
import weblogic.t3.srvr.StartedServer;

/**
 * The remote factory as a startup class of a server: a client in this JVM looks it up by a t3 URL
 * of the server's port and creates a named object through it; the object is bound in the server's
 * own naming tree, found there by its URL, and the server keeps its listen address and port, which
 * its IOR advertises.
 */
public class FactoryNamingTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void objectMadeThroughTheServersFactoryIsInItsNaming() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "",
      "<StartupClass Name=\"factory\" ClassName=\"" + RMIFactoryImpl.class.getName() + "\" Targets=\"myserver\"/>\n"), new String[0]);
    try {
      String getior = "http://127.0.0.1:" + port + "/app/getior";
      String ior = WebApps.send(getior, null, null)[1];
      String hexPort = Integer.toHexString(0x10000 | port).substring(1);
      assertTrue(ior, ior.contains("3132372e302e302e3100" + hexPort));
      String url = "t3://127.0.0.1:" + port + "/";
      ((RMIFactoryRemote) Naming.lookup(url + "RMIFactory")).create("made", RMIFactoryImpl.class.getName(), false);
      Object made = Naming.lookup(url + "made");
      assertTrue(String.valueOf(made), made instanceof RMIFactoryRemote);
      assertEquals(ior, WebApps.send(getior, null, null)[1]);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
