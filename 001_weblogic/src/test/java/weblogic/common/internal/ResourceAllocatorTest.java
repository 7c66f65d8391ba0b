package weblogic.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.common.ResourceException;
import weblogic.jdbc.testutil.Pg;
import weblogic.t3.srvr.StartedServer;

/**
 * Reserve, release, wait with time-out, growth and shrinking of the pool of a connection pool that
 * a started server's config.xml targets at it (PostgreSQL), bound in the server's naming.
 */
public class ResourceAllocatorTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void reserveGrowWaitReleaseAndShrink() throws Exception {
    run("raTest", "MaxCapacity=\"3\"", "pool");
  }

  @Test
  public void hardDisableAtCapacityAndNoUseHistory() throws Exception {
    run("raHard", "MaxCapacity=\"2\" ShrinkPeriodMinutes=\"0\"", "hard");
  }

  @Test
  public void shutdownUnbindsAndUnregistersThePool() throws Exception {
    run("raDown", "MaxCapacity=\"1\"", "down");
  }

  /** Starts a server whose config.xml targets the pool NAME at it, runs JOB there and expects exit 0. */
  private void run(String name, String attributes, String job) throws Exception {
    File dir = tmp.getRoot();
    String domain = "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + StartedServer.freePort() + "\"/>\n"
      + "<JDBCConnectionPool Name=\"" + name + "\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL + "\" Targets=\"myserver\""
      + " Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\" InitialCapacity=\"1\" " + attributes
      + " CapacityIncrement=\"1\" ShrinkingEnabled=\"true\"/>\n";
    Process p = StartedServer.launch(dir, domain, new String[] { getClass().getName(), job });
    assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
    assertEquals(new String(Files.readAllBytes(new File(dir, "server.err").toPath())), 0, p.exitValue());
  }

  /** A soft shutdown takes the pool out of naming and of the pool table. */
  public static void down(String[] args) throws Exception {
    weblogic.security.acl.internal.Security.pushUser(weblogic.security.SecurityService.getSecurityService().getSUID());
    ResourceAllocator.getPool("raDown").shutdownSoft();
    assertEquals(null, ResourceAllocator.getPool("raDown"));
    try {
      new javax.naming.InitialContext().lookup("weblogic.jdbc.connectionPool.raDown");
      fail("the pool is unbound");
    } catch (javax.naming.NameNotFoundException e) {
    }
  }

  /** Hard disable of a full pool replaces the users' connections; a pool keeping no use history still shrinks. */
  public static void hard(String[] args) throws Exception {
    weblogic.security.acl.internal.Security.pushUser(weblogic.security.SecurityService.getSecurityService().getSUID());
    ResourceAllocator ra = ResourceAllocator.getPool("raHard");
    ra.reserve();
    ra.reserve();
    ra.disableDroppingUsers();
    ra.enable();
    Object a = ra.reserveNoWait();
    Object b = ra.reserveNoWait();
    assertEquals(4, ra.getTotalConnections());
    ra.release(a);
    ra.release(b);
    ra.trigger(null);
    assertEquals("shrunk to the initial capacity", 1, ra.getInfo(0));
  }

  /** The job, in the server once it is up. */
  public static void pool(String[] args) throws Exception {
    weblogic.security.acl.internal.Security.pushUser(weblogic.security.SecurityService.getSecurityService().getSUID());
    final ResourceAllocator ra = ResourceAllocator.getPool("raTest");
    assertSame(ra, new javax.naming.InitialContext().lookup("weblogic.jdbc.connectionPool.raTest"));
    assertEquals(1, ra.getTotalConnections());
    Object a = ra.reserve();
    Object b = ra.reserve();
    Object c = ra.reserveNoWait();
    assertNotSame(a, b);
    assertEquals(3, ra.getTotalConnections());
    try {
      ra.reserveNoWait();
      fail("a full pool refuses");
    } catch (ResourceException e) {
      assertEquals("No resources available", e.getMessage());
    }
    long t0 = System.currentTimeMillis();
    try {
      ra.reserveWaitSecs(1);
      fail("the wait ends without a resource");
    } catch (ResourceException e) {
      assertTrue(System.currentTimeMillis() - t0 >= 900);
    }
    final Object[] got = new Object[1];
    Thread waiter = new Thread() {
      public void run() {
        try {
          got[0] = ra.reserveWaitSecs(10);
        } catch (ResourceException e) {
        }
      }
    };
    waiter.start();
    Thread.sleep(200);
    ra.release(b);
    waiter.join(5000);
    assertSame(b, got[0]);
    ra.release(a);
    ra.release(c);
    ra.release(b);
    assertEquals(0, ra.getCurrentActiveConnections());
    ra.shrink();
    // the connections made so far
    assertEquals(3, ra.getTotalConnections());
    ra.reserve();
    ra.reserve();
    ra.reserve();
    assertEquals("shrunk to one, the pool grows again", 5, ra.getTotalConnections());
  }
}
