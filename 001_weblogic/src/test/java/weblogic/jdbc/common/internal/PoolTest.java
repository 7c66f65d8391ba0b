package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.sql.XAConnection;
import javax.transaction.RollbackException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jdbc.testutil.Pg;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.security.acl.Security;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * Connection pools started from their configuration, and the pool and JTS
 * drivers over them, against PostgreSQL.
 * A pool's ResourceAllocator starts its updater on the server's time
 * service, so the server object is made first, as run() makes it.
 */
public class PoolTest {

  /**
   * A pool's configuration with the given attributes (the rest: defaults).
   */
  public static JDBCConnectionPoolMBean config(final String name, final String driver, final int initial,
    final int max, final String testTable)
  {
    final Properties p = new Properties();
    p.put("user", Pg.USER);
    p.put("password", Pg.PASSWORD);
    return (JDBCConnectionPoolMBean)Proxy.newProxyInstance(PoolTest.class.getClassLoader(),
      new Class[] { JDBCConnectionPoolMBean.class }, new InvocationHandler() {
        public Object invoke(Object proxy, Method m, Object[] args) {
          String n = m.getName();
          if (n.equals("getName")) return name;
          if (n.equals("getDriverName")) return driver;
          if (n.equals("getURL")) return Pg.URL;
          if (n.equals("getProperties")) return p;
          if (n.equals("getInitialCapacity")) return new Integer(initial);
          if (n.equals("getMaxCapacity")) return new Integer(max);
          if (n.equals("getCapacityIncrement")) return new Integer(1);
          if (n.equals("isShrinkingEnabled")) return Boolean.TRUE;
          if (n.equals("getTestTableName")) return testTable;
          if (m.getReturnType() == Boolean.TYPE) return Boolean.FALSE;
          if (m.getReturnType() == Integer.TYPE) return new Integer(0);
          return null;
        }
      });
  }

  /**
   * Naming for the pools of the test: bindings kept in memory, listed by the
   * name of the context they are in.
   */
  public static class MemoryContextFactory implements javax.naming.spi.InitialContextFactory {
    static final java.util.Hashtable bindings = new java.util.Hashtable();

    public javax.naming.Context getInitialContext(java.util.Hashtable env) {
      return (javax.naming.Context)Proxy.newProxyInstance(PoolTest.class.getClassLoader(),
        new Class[] { javax.naming.Context.class }, new InvocationHandler() {
          public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
            String n = m.getName();
            if (n.equals("close")) return null;
            String name = String.valueOf(args[0]);
            if (n.equals("bind") || n.equals("rebind")) {
              if (n.equals("bind") && bindings.containsKey(name)) throw new javax.naming.NameAlreadyBoundException(name);
              bindings.put(name, args[1]);
              return null;
            }
            if (n.equals("lookup")) {
              if (!bindings.containsKey(name)) throw new javax.naming.NameNotFoundException(name);
              return bindings.get(name);
            }
            if (n.equals("list")) {
              final java.util.Vector v = new java.util.Vector();
              for (java.util.Enumeration e = bindings.keys(); e.hasMoreElements(); ) {
                String k = (String)e.nextElement();
                if (k.startsWith(name + ".")) v.add(new javax.naming.NameClassPair(k.substring(name.length() + 1), null));
              }
              return new javax.naming.NamingEnumeration() {
                int i = 0;
                public boolean hasMore() { return i < v.size(); }
                public Object next() { return v.get(i++); }
                public boolean hasMoreElements() { return hasMore(); }
                public Object nextElement() { return next(); }
                public void close() { }
              };
            }
            throw new javax.naming.OperationNotSupportedException(n);
          }
        });
    }
  }

  @BeforeClass
  public static void setUp() throws Exception {
    System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, MemoryContextFactory.class.getName());
    // the server object as run() makes it, for the time service of the pools' updaters
    if (weblogic.t3.srvr.T3Srvr.getT3Srvr() == null) {
      java.lang.reflect.Constructor c = weblogic.t3.srvr.T3Srvr.class.getDeclaredConstructor(new Class[0]);
      c.setAccessible(true);
      c.newInstance(new Object[0]);
    }
    Pg.exec("create table if not exists pool_test (id serial, note varchar(80))");
    ConnectionPool.startup(config("poolA", "org.postgresql.Driver", 1, 2, "pool_test"));
  }

  /** The tests that follow in this JVM name the naming of their own. */
  @AfterClass
  public static void tearDown() {
    System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
  }

  @Test
  public void startupFillsThePoolAndReservesUpToItsMaximum() throws Exception {
    ConnectionEnv a = ConnectionPool.reserve(Security.getCurrentUser(), "poolA");
    ConnectionEnv b = ConnectionPool.reserveNoWait(Security.getCurrentUser(), "poolA");
    assertNotSame(a, b);
    a.test("select count(*) from pool_test");
    try {
      ConnectionPool.reserveNoWait(Security.getCurrentUser(), "poolA");
      fail("a full pool refuses");
    } catch (Exception expected) {
    }
    ConnectionPool.release(a);
    assertSame(a, ConnectionPool.reserveNoWait(Security.getCurrentUser(), "poolA"));
    ConnectionPool.release(a);
    ConnectionPool.release(b);
    try {
      ConnectionPool.startup(config("poolA", "org.postgresql.Driver", 1, 2, null));
      fail("a second pool of the same name");
    } catch (Exception expected) {
    }
  }

  @Test
  public void poolServicesAnswerThroughTheirStubAndSkeleton() throws Exception {
    weblogic.jdbc.common.JdbcServices services = (weblogic.jdbc.common.JdbcServices)
      weblogic.rmi.internal.OIDManager.getOIDManager().getServerReference(new ConnectionPool()).getStub();
    assertTrue(services instanceof ConnectionPool_WLStub);
    assertTrue(services.poolExists("poolA"));
    assertTrue(!services.poolExists("noSuchPool"));
    assertTrue(services.getPool("poolA") instanceof weblogic.common.internal.ResourceAllocator_WLStub);
    try {
      services.getPool("noSuchPool");
      fail("no such pool");
    } catch (weblogic.common.ResourceException expected) {
      assertTrue(expected.getMessage().indexOf("noSuchPool") > 0);
    }
    try {
      services.createPool(new Properties());
      fail("a pool needs a name");
    } catch (weblogic.common.ResourceException expected) {
    }
  }

  @Test
  public void poolDriverPassesCallsToThePooledConnection() throws Exception {
    Class.forName("weblogic.jdbc.pool.Driver");
    java.sql.Connection c = DriverManager.getConnection("jdbc:weblogic:pool:poolA");
    assertTrue(c instanceof weblogic.jdbc.pool.Connection);
    String note = Pg.unique("pool");
    java.sql.PreparedStatement ps = c.prepareStatement("insert into pool_test (note) values (?)");
    ps.setString(1, note);
    assertEquals(1, ps.executeUpdate());
    ResultSet rs = c.createStatement().executeQuery("select note from pool_test where note = '" + note + "'");
    assertTrue(rs instanceof weblogic.jdbc.pool.ResultSet);
    assertTrue(rs.next());
    assertEquals("note", rs.getMetaData().getColumnName(1));
    assertTrue(c.getMetaData().getTables(null, null, "pool_test", null).next());
    java.sql.CallableStatement cs = c.prepareCall("{? = call upper(?)}");
    cs.registerOutParameter(1, java.sql.Types.VARCHAR);
    cs.setString(2, "up");
    cs.execute();
    assertEquals("UP", cs.getString(1));
    c.close();
    try {
      c.createStatement();
      fail("closed");
    } catch (java.sql.SQLException expected) {
    }
  }

  @Test
  public void jtsConnectionCommitsAndRollsBackWithTheTransaction() throws Exception {
    Class.forName("weblogic.jdbc.jts.Driver");
    TransactionManager tm = TxHelper.getTransactionManager();
    String note = Pg.unique("jts");
    tm.begin();
    java.sql.Connection c = DriverManager.getConnection("jdbc:weblogic:jts:poolA");
    assertSame(c, DriverManager.getConnection("jdbc:weblogic:jts:poolA"));
    c.createStatement().executeUpdate("insert into pool_test (note) values ('" + note + "')");
    assertEquals(0, Pg.count("pool_test", note));
    tm.commit();
    assertEquals(1, Pg.count("pool_test", note));
    tm.begin();
    c = DriverManager.getConnection("jdbc:weblogic:jts:poolA");
    c.createStatement().executeUpdate("insert into pool_test (note) values ('" + note + "')");
    tm.rollback();
    assertEquals(1, Pg.count("pool_test", note));
  }
}
