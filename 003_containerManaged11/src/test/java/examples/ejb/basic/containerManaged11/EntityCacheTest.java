package examples.ejb.basic.containerManaged11;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import javax.naming.NameNotFoundException;
import javax.transaction.Transaction;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import weblogic.ejb20.cache.EJBCache;
import weblogic.ejb20.cache.EntityLRUCache;
import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.locks.LockTimedOutException;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.StartedServer;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * The entity container of a started server with the Account jar, whose caching descriptor holds
 * at most 8 beans: the job run in the server sees the least recently used bean leave the full
 * cache, and a transaction that holds a bean make another one's call on it fail when its
 * transaction's time is up, and let it through once committed, and a transaction rolled back leave
 * the bean's row as it was; with the same jar under Database concurrency, another transaction's
 * call waits in the database, not in the container, until the first one commits its row.
 */
public class EntityCacheTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   static AccountHome home(String name) throws Exception {
      for (int i = 0; ; i++) {
         try {
            return (AccountHome) new Environment().getInitialContext().lookup(name);
         } catch (NameNotFoundException e) {
            if (i == 600) throw e;
            Thread.sleep(100);
         }
      }
   }

   static EJBCache cache(AccountHome home) throws Exception {
      Field f = Class.forName("weblogic.ejb20.internal.DBManager").getDeclaredField("cache");
      f.setAccessible(true);
      return (EJBCache) f.get(((EntityEJBHome) home).getBeanManager());
   }

   /** The job of the server. */
   public static void cacheAndLocks(String[] args) throws Exception {
      AccountHome home = home("cached.AccountHome");
      String p = AccountServer.PREFIX + "c";
      Account[] accounts = new Account[9];
      for (int i = 0; i < 9; i++) {
         accounts[i] = home.create(p + i, i, "Savings");
         accounts[i].balance();
      }
      EJBCache cache = cache(home);
      assertEquals(8, cache.size());
      assertFalse(cache.contains(p + 0));
      assertTrue(cache.contains(p + 8));

      TransactionManager tm = TxHelper.getTransactionManager();
      tm.begin();
      final Account a = accounts[1];
      assertEquals(2.0, a.deposit(1), 0);
      Transaction held = tm.suspend();
      Object[] failed = new Object[1];
      callInOtherTx(a, failed).join();
      assertTrue(String.valueOf(failed[0]), failed[0] instanceof LockTimedOutException);
      tm.resume(held);
      tm.commit();
      assertEquals(2.0, a.balance(), 0);
      // the bean's row goes back with its transaction
      tm.begin();
      a.deposit(5);
      tm.rollback();
      assertEquals(2.0, a.balance(), 0);
      for (int i = 0; i < 9; i++) accounts[i].remove();

      // under Database each call takes an instance of its own out of the cache, none waits in the
      // container, and the database keeps another transaction's call waiting for the changed row
      assertTrue(cache(home("database.AccountHome")) instanceof EntityLRUCache);
      Account d = home("database.AccountHome").create(p + "db", 1, "Savings");
      tm.setTransactionTimeout(0);
      tm.begin();
      d.deposit(1);
      held = tm.suspend();
      Thread other = callInOtherTx(d, failed = new Object[1]);
      other.join(1500);
      assertTrue(other.isAlive());
      tm.resume(held);
      tm.commit();
      other.join();
      assertNull(failed[0]);
      d.remove();
   }

   /** A call of a.balance() in a transaction of one second, on a thread of its own, started; failed[0] gets what it fails with. */
   static Thread callInOtherTx(final Account a, final Object[] failed) {
      Thread other = new Thread() {
         public void run() {
            try {
               TxHelper.getTransactionManager().setTransactionTimeout(1);
               TxHelper.getTransactionManager().begin();
               a.balance();
               TxHelper.getTransactionManager().rollback();
            } catch (RemoteException e) {
               failed[0] = e.detail;
            } catch (Exception e) {
               failed[0] = e;
            }
         }
      };
      other.start();
      return other;
   }

   @Test
   public void cachesAndLocksByStrategy() throws Exception {
      File dir = tmp.newFolder();
      AccountServer.jar(dir, "cached", "cached.AccountHome",
                        "<caching-descriptor><max-beans-in-cache>8</max-beans-in-cache></caching-descriptor>", true, null, null);
      AccountServer.jar(dir, "database", "database.AccountHome",
                        "<caching-descriptor><concurrency-strategy>Database</concurrency-strategy></caching-descriptor>", true, null, null);
      Process server = AccountServer.start(dir, StartedServer.freePort(), new String[] {"cached", "database"},
                                           new String[] {EntityCacheTest.class.getName(), "cacheAndLocks"});
      int status = server.waitFor();
      assertEquals(AccountServer.err(dir), 0, status);
   }
}
