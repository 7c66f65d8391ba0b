package weblogic.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.t3.srvr.T3Srvr;

/**
 * Reserve, release, wait with time-out, growth and shrinking of a pool of resources made by a
 * factory (connection holders without a connection), on a server object made as run() makes it
 * (for its time service).
 */
public class ResourceAllocatorTest {

  /** Naming that keeps the pools' bindings in memory. */
  public static class Naming implements javax.naming.spi.InitialContextFactory {
    static final Hashtable bound = new Hashtable();

    public Context getInitialContext(Hashtable env) {
      return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
        new InvocationHandler() {
          public Object invoke(Object p, Method m, Object[] a) throws Exception {
            if (m.getName().equals("bind")) bound.put(String.valueOf(a[0]), a[1]);
            if (m.getName().equals("list")) throw new javax.naming.NameNotFoundException();
            return null;
          }
        });
    }
  }

  static int made = 0;

  @BeforeClass
  public static void server() throws Exception {
    System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
    if (T3Srvr.getT3Srvr() == null) {
      Constructor c = T3Srvr.class.getDeclaredConstructor(new Class[0]);
      c.setAccessible(true);
      c.newInstance(new Object[0]);
    }
  }

  @AfterClass
  public static void naming() {
    System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
  }

  @Test
  public void reserveGrowWaitReleaseAndShrink() throws Exception {
    T3ResourceFactory rf = new T3ResourceFactory() {
      public Object createResource() { made++; return new ConnectionEnv(); }
      public void refreshResource(Object r) { }
    };
    ResourceAllocator ra = new ResourceAllocator(3, 1, 1, "raTest", null, true, 1, 5, null,
      false, false, new Properties(), rf, null, null);
    assertSame(ra, Naming.bound.get("weblogic.jdbc.connectionPool.raTest"));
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
          got[0] = ResourceAllocator.getPool("raTest").reserveWaitSecs(10);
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
    assertEquals(3, made);
    ra.reserve();
    ra.reserve();
    ra.reserve();
    assertEquals("shrunk to one, the pool grows again", 5, made);
  }
}
