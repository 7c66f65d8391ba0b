package examples.ejb.basic.containerManaged11;

import static org.junit.Assert.*;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;
import org.junit.BeforeClass;
import org.junit.Test;
import weblogic.ejb20.cmp11.rdbms.BeanLoader;
import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.cmp11.rdbms.RDBMSBean;

/**
 * The Account example hosted by the server's entity container, against PostgreSQL (127.0.0.1,
 * database/user/password weblogic; system properties pg.host, pg.port, pg.db, pg.user,
 * pg.password).
 */
public class AccountTest {
   static final String URL = "jdbc:postgresql://" + System.getProperty("pg.host", "127.0.0.1") + ":"
      + System.getProperty("pg.port", "5432") + "/" + System.getProperty("pg.db", "weblogic");
   static final String PREFIX = "ejbt-";
   static AccountBeanHomeImpl home;

   /** The connection pool the example's descriptor names, opened on the test database. */
   public static class PoolDriver implements java.sql.Driver {
      public Connection connect(String url, Properties info) throws SQLException {
         if (!acceptsURL(url)) return null;
         return DriverManager.getConnection(URL, System.getProperty("pg.user", "weblogic"),
                                            System.getProperty("pg.password", "weblogic"));
      }
      public boolean acceptsURL(String url) { return url.equals("jdbc:weblogic:pool:demoPool"); }
      public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
      public int getMajorVersion() { return 1; }
      public int getMinorVersion() { return 0; }
      public boolean jdbcCompliant() { return false; }
      public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
   }

   @BeforeClass
   public static void deploy() throws Exception {
      DriverManager.registerDriver(new PoolDriver());
      Connection c = DriverManager.getConnection("jdbc:weblogic:pool:demoPool");
      Statement s = c.createStatement();
      s.execute("CREATE TABLE IF NOT EXISTS ejbAccounts (id VARCHAR(32) PRIMARY KEY, bal FLOAT8, type VARCHAR(32))");
      PreparedStatement ps = c.prepareStatement("DELETE FROM ejbAccounts WHERE id LIKE ?");
      ps.setString(1, PREFIX + "%");
      ps.executeUpdate();
      c.close();
      RDBMSBean desc = new BeanLoader().getRDBMSBean(
         AccountTest.class.getResourceAsStream("/META-INF/weblogic-cmp-rdbms-jar.xml"));
      home = new AccountBeanHomeImpl();
      home.deploy("containerManaged.AccountHome", AccountBean_WebLogic_CMP_RDBMS.class,
                  new PersistenceManagerImpl(desc, AccountBean.class));
   }

   static List ids(Enumeration e) throws RemoteException {
      List l = new ArrayList();
      while (e.hasMoreElements()) {
         String id = (String) ((Account) e.nextElement()).getPrimaryKey();
         if (id.startsWith(PREFIX)) l.add(id);
      }
      java.util.Collections.sort(l);
      return l;
   }

   @Test
   public void accountsLiveInTheDatabase() throws Exception {
      Account a = home.create(PREFIX + "a", 100, "Savings");
      Account b = home.create(PREFIX + "b", 5000.25, "Checking");
      home.create(PREFIX + "n", 7, null);
      assertEquals(150.0, a.deposit(50), 0);
      assertEquals(120.0, a.withdraw(30), 0);
      assertEquals(120.0, a.balance(), 0);
      assertEquals("Savings", a.accountType());

      Account again = home.findByPrimaryKey(PREFIX + "a");
      assertEquals(120.0, again.balance(), 0);
      assertTrue(again.isIdentical(a));
      assertEquals(PREFIX + "b", home.findAccount(5000.25).getPrimaryKey());
      assertEquals(java.util.Arrays.asList(new String[] {PREFIX + "a", PREFIX + "b"}), ids(home.findBigAccounts(100)));
      assertEquals(java.util.Arrays.asList(new String[] {PREFIX + "n"}), ids(home.findNullAccounts()));

      // over the balance: the application's exception, and nothing changes
      try {
         b.withdraw(6000);
         fail();
      } catch (ProcessingErrorException expected) {
      }
      assertEquals(5000.25, b.balance(), 0);

      // duplicate key and missing row
      try {
         home.create(PREFIX + "a", 1, "Savings");
         fail();
      } catch (DuplicateKeyException expected) {
      }
      try {
         home.findByPrimaryKey(PREFIX + "none");
         fail();
      } catch (ObjectNotFoundException expected) {
      }
      b.remove();
      try {
         home.findByPrimaryKey(PREFIX + "b");
         fail();
      } catch (ObjectNotFoundException expected) {
      }
      try {
         b.balance();
         fail();
      } catch (RemoteException expected) {
         assertTrue(expected.detail instanceof javax.ejb.NoSuchEntityException || expected.detail.getCause() instanceof javax.ejb.NoSuchEntityException);
      }
      home.remove(PREFIX + "a");
      home.remove(home.findByPrimaryKey(PREFIX + "n").getHandle());
      assertEquals(new ArrayList(), ids(home.findBigAccounts(0)));
   }
}
