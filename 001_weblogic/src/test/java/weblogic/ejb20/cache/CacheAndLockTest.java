package weblogic.ejb20.cache;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.ejb.EJBException;
import javax.ejb.EnterpriseBean;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import org.junit.Test;
import weblogic.ejb20.dd.CachingDescriptor;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.PoolIntf;
import weblogic.ejb20.locks.ExclusiveLockManager;
import weblogic.ejb20.locks.LockTimedOutException;
import weblogic.ejb20.swap.EJBSwap;

public class CacheAndLockTest {
   /** An entity bean that records its passivations and activations. */
   public static class Bean implements EntityBean {
      int passivated, activated;
      public void ejbActivate() { activated++; }
      public void ejbPassivate() { passivated++; }
      public void ejbLoad() {}
      public void ejbStore() {}
      public void ejbRemove() {}
      public void setEntityContext(EntityContext c) {}
      public void unsetEntityContext() {}
   }

   static BeanInfo info(final int max) {
      final CachingDescriptor cd = new CachingDescriptor();
      cd.setMaxBeansInCache(max);
      // the caches ask a bean's info only for its caching descriptor
      return (BeanInfo) java.lang.reflect.Proxy.newProxyInstance(BeanInfo.class.getClassLoader(),
         new Class[] {BeanInfo.class}, (proxy, m, args) -> cd);
   }

   static class Swap implements EJBSwap {
      Map written = new HashMap();
      public void write(Object key, EnterpriseBean bean) { written.put(key, bean); }
      public void remove(Object key) { written.remove(key); }
   }

   @Test
   public void entityLRUCacheEvictsLeastRecentlyUsedIntoPool() throws Exception {
      final List released = new ArrayList();
      EntityLRUCache c = new EntityLRUCache(null, new PoolIntf() {
         public void releaseBean(EnterpriseBean b) { released.add(b); }
         public void destroyBean(EnterpriseBean b) { fail(); }
      });
      c.setup(info(2), null);
      Bean a = new Bean(), b = new Bean(), d = new Bean();
      c.put("a", a);
      c.put("b", b);
      c.put("d", d);
      assertEquals(2, c.size());
      assertFalse(c.contains("a"));
      assertEquals(1, a.passivated);
      assertEquals(released.get(0), a);
      assertSame(b, c.get("b"));
      assertFalse(c.contains("b"));
      c.remove("d");
      assertEquals(0, c.size());
      assertEquals(d, released.get(1));
   }

   @Test
   public void nruCachePassivatesIdleBeansWhenFull() throws Exception {
      NRUCache c = new NRUCache(null);
      Swap swap = new Swap();
      final List passivated = new ArrayList();
      c.addPassivationListener(new PassivationListener() {
         public void passivated(Object key) { passivated.add(key); }
      });
      c.setup(info(8), swap);
      Bean[] beans = new Bean[8];
      for (int i = 0; i < 8; i++) {
         beans[i] = new Bean();
         c.put(new Integer(i), beans[i]);
      }
      // all eight are pinned: no room is made
      try {
         c.put("full", new Bean());
         fail();
      } catch (CacheFullException expected) {
      }
      for (int i = 0; i < 8; i++) c.release(new Integer(i));
      c.put("new", new Bean());
      assertEquals(1, passivated.size());
      Object key = passivated.get(0);
      assertTrue(swap.written.containsKey(key));
      assertEquals(1, beans[((Integer) key).intValue()].passivated);
      assertTrue(c.contains("new"));
      assertEquals(8, c.size());
   }

   @Test
   public void nruCacheKeepsAKeyPutAgainAfterAFailedActivation() throws Exception {
      NRUCache c = new NRUCache(null);
      c.setup(info(16), new Swap());
      for (int i = 0; i < 16; i++) {
         c.put(new Integer(i), i != 1 ? new Bean() : new Bean() {
            public void ejbActivate() { throw new EJBException("cannot activate"); }
         });
         c.release(new Integer(i));
      }
      // two reclaims passivate beans 0 and 1 into the free queue, in that order
      c.trigger(null);
      c.trigger(null);
      assertNull(c.get(new Integer(1)));
      // the caller loads bean 1 again, then another key takes a free node
      c.put(new Integer(1), new Bean());
      c.put("other", new Bean());
      assertTrue(c.contains(new Integer(1)));
   }

   @Test
   public void hashMapCacheKeepsOneBeanPerKey() {
      HashMapCache c = new HashMapCache();
      Bean a = new Bean(), b = new Bean();
      c.put("k", a);
      c.put("k", b);
      assertSame(b, c.get("k"));
      assertEquals(1, c.size());
      c.remove("k");
      assertFalse(c.contains("k"));
   }

   @Test
   public void exclusiveLockManagerLocksTimesOutAndUnlocks() throws Exception {
      final ExclusiveLockManager lm = new ExclusiveLockManager();
      assertFalse(lm.lock("pk", "tx1", 0));
      assertTrue(lm.lock("pk", "tx1", 0));
      try {
         lm.lock("pk", "tx2", 0);
         fail();
      } catch (LockTimedOutException expected) {
      }
      long t0 = System.currentTimeMillis();
      try {
         lm.lock("pk", "tx2", 100);
         fail();
      } catch (LockTimedOutException expected) {
         assertTrue(System.currentTimeMillis() - t0 >= 100);
      }
      Thread waiter = new Thread() {
         public void run() {
            try {
               lm.lock("pk", "tx3", 5000);
            } catch (Exception e) {
               throw new EJBException(e);
            }
         }
      };
      waiter.start();
      while (lm.countWaiters("pk") == 0) Thread.sleep(5);
      lm.unlock("pk", "tx1");
      waiter.join(5000);
      assertEquals("tx3", lm.getOwner("pk"));
   }
}
