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
 * transaction's time is up, and let it through once committed.
 */
public class EntityCacheTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   /** The job of the server. */
   public static void cacheAndLocks(String[] args) throws Exception {
      AccountHome home = null;
      for (int i = 0; home == null; i++) {
         try {
            home = (AccountHome) new Environment().getInitialContext().lookup("cached.AccountHome");
         } catch (NameNotFoundException e) {
            if (i == 600) throw e;
            Thread.sleep(100);
         }
      }
      String p = AccountServer.PREFIX + "c";
      Account[] accounts = new Account[9];
      for (int i = 0; i < 9; i++) {
         accounts[i] = home.create(p + i, i, "Savings");
         accounts[i].balance();
      }
      Field f = Class.forName("weblogic.ejb20.internal.DBManager").getDeclaredField("cache");
      f.setAccessible(true);
      EJBCache cache = (EJBCache) f.get(((EntityEJBHome) home).getBeanManager());
      assertEquals(8, cache.size());
      assertFalse(cache.contains(p + 0));
      assertTrue(cache.contains(p + 8));

      TransactionManager tm = TxHelper.getTransactionManager();
      tm.begin();
      final Account a = accounts[1];
      assertEquals(2.0, a.deposit(1), 0);
      Transaction held = tm.suspend();
      final Object[] failed = new Object[1];
      Thread other = new Thread() {
         public void run() {
            try {
               TxHelper.getTransactionManager().setTransactionTimeout(1);
               TxHelper.getTransactionManager().begin();
               a.balance();
            } catch (RemoteException e) {
               failed[0] = e.detail;
            } catch (Exception e) {
               failed[0] = e;
            }
         }
      };
      other.start();
      other.join();
      assertTrue(String.valueOf(failed[0]), failed[0] instanceof LockTimedOutException);
      tm.resume(held);
      tm.commit();
      assertEquals(2.0, a.balance(), 0);
      for (int i = 0; i < 9; i++) accounts[i].remove();
   }

   @Test
   public void fullCachePassivatesAndALockedBeanWaits() throws Exception {
      File dir = tmp.newFolder();
      AccountServer.jar(dir, "cached", "cached.AccountHome",
                        "<caching-descriptor><max-beans-in-cache>8</max-beans-in-cache></caching-descriptor>", true, null, null);
      Process server = AccountServer.start(dir, StartedServer.freePort(), new String[] {"cached"},
                                           new String[] {EntityCacheTest.class.getName(), "cacheAndLocks"});
      assertEquals(AccountServer.err(dir), 0, server.waitFor());
   }
}
