package weblogic.ejb20.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.HashMap;
import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.EntityBean;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;
import weblogic.ejb20.cache.EJBCache;
import weblogic.ejb20.cache.EntityLRUCache;
import weblogic.ejb20.cache.NRUCache;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.PoolIntf;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.locks.ExclusiveLockManager;
import weblogic.ejb20.locks.LockManager;
import weblogic.ejb20.locks.LockTimedOutException;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.swap.EJBSwap;

/**
 * Runs the instances of an entity bean whose state lives in a database: the active beans are
 * kept in a cache of the size the bean's caching descriptor gives, which passivates the least
 * recently used ones when it is full; each call loads its bean from the database and stores it
 * when the call ends, so that every call sees the rows as they are. Under the Exclusive
 * concurrency strategy (the default) one transaction at a time uses a bean: another waits for
 * its lock as long as its own transaction has to live, a call with no transaction as long as the
 * bean's trans-timeout-seconds. Under Database each call takes an instance of its own out of an
 * EntityLRUCache, which holds several per key, and the database orders the transactions.
 */
final class DBManager implements BeanManager, EJBSwap, PoolIntf {
   private final EntityEJBHome home;
   private final Class instanceClass;
   private final PersistenceManager pm;
   private final EJBCache cache;
   private final LockManager locks;
   private final int noTxWait;

   DBManager(EntityEJBHome home, Class instanceClass, PersistenceManager pm, BeanInfo info) {
      this.home = home;
      this.instanceClass = instanceClass;
      this.pm = pm;
      String strategy = info.getCachingDescriptor().getConcurrencyStrategy();
      cache = "Database".equalsIgnoreCase(strategy) ? (EJBCache) new EntityLRUCache(home, this) : new NRUCache(home);
      cache.setup(info, this);
      noTxWait = info.getTransactionTimeoutSeconds() * 1000;
      locks = strategy == null || strategy.equalsIgnoreCase("Exclusive") ? new ExclusiveLockManager() : null;
      if (locks != null) locks.setup(info);
   }

   /** A passivated entity leaves nothing to keep: its state is in its table since its call ended. */
   public void write(Object key, EnterpriseBean bean) {
   }

   public void remove(Object key) {
   }

   /** An entity's descriptor gives no free pool: an instance that leaves the cache ends. */
   public void releaseBean(EnterpriseBean bean) {
      destroyBean(bean);
   }

   public void destroyBean(EnterpriseBean bean) {
      try {
         ((EntityBean) bean).unsetEntityContext();
      } catch (Exception e) {
         // the instance is dropped in any case
      }
   }

   /** The owner of a call's lock: its transaction, or the calling thread. */
   private static Object owner(InvocationWrapper wrap) {
      return wrap.getInvokeTx() != null ? (Object) wrap.getInvokeTx() : Thread.currentThread();
   }

   private void unlock(Object pk, Object owner) {
      if (locks != null && owner.equals(locks.getOwner(pk))) locks.unlock(pk, owner);
   }

   /** An instance with the identity of the bean with the key. */
   private EntityBean instanceFor(Object pk, EJBObject eo) throws RemoteException {
      EntityEJBContextImpl c = new EntityEJBContextImpl(home);
      c.setIdentity(pk, eo);
      return instance(c);
   }

   private EntityBean instance(EntityEJBContextImpl c) throws RemoteException {
      EntityBean bean;
      try {
         bean = (EntityBean) instanceClass.newInstance();
      } catch (Exception e) {
         throw new RemoteException("Cannot make an instance of " + instanceClass.getName(), e);
      }
      if (bean instanceof CMPBean) {
         ((CMPBean) bean).__WL_setup(new HashMap(), pm);
      }
      bean.setEntityContext(c);
      return bean;
   }

   public EnterpriseBean preInvoke(InvocationWrapper wrap) throws RemoteException {
      Object pk = wrap.getPrimaryKey();
      Transaction tx = wrap.getInvokeTx();
      boolean held = false;
      if (locks != null) {
         try {
            held = locks.lock(pk, owner(wrap), tx instanceof weblogic.transaction.Transaction
                       ? (int) Math.max(0, ((weblogic.transaction.Transaction) tx).getTimeToLiveMillis()) : noTxWait);
         } catch (LockTimedOutException e) {
            throw new RemoteException("The bean with primary key '" + pk + "' is in use", e);
         }
      }
      try {
         EntityBean bean = (EntityBean) cache.get(pk);
         if (bean == null) {
            bean = instanceFor(pk, home.allocateEJBObject(pk));
            bean.ejbActivate();
            if (!(cache instanceof EntityLRUCache)) cache.put(pk, bean);
         }
         bean.ejbLoad();
         return bean;
      } catch (Exception e) {
         cache.remove(pk);
         if (!held) unlock(pk, owner(wrap));
         throw new RemoteException("Cannot load the bean with primary key '" + pk + "'", e);
      }
   }

   /**
    * The bean is stored and goes back to the cache (into an EntityLRUCache, which handed it out);
    * a call with no transaction gives up its lock.
    */
   public void postInvoke(InvocationWrapper wrap) throws Exception {
      EntityBean bean = (EntityBean) wrap.getBean();
      try {
         bean.ejbStore();
      } finally {
         if (cache instanceof EntityLRUCache) cache.put(wrap.getPrimaryKey(), bean);
         else cache.release(wrap.getPrimaryKey());
         if (wrap.getInvokeTx() == null) unlock(wrap.getPrimaryKey(), owner(wrap));
      }
   }

   public void destroyInstance(InvocationWrapper wrap, Throwable t) {
      EnterpriseBean bean = wrap.getBean();
      cache.remove(wrap.getPrimaryKey());
      if (wrap.getInvokeTx() == null) unlock(wrap.getPrimaryKey(), owner(wrap));
      if (bean instanceof EntityBean) destroyBean(bean);
   }

   /** Rows are written when each call ends, so the end of a transaction has nothing to add. */
   public void beforeCompletion(Object pk, Transaction tx) {
   }

   /** The transaction's lock on the bean is given up. */
   public void afterCompletion(Object pk, Transaction tx, int status) {
      unlock(pk, tx);
   }

   private static Exception unwrap(InvocationTargetException ite) {
      Throwable t = ite.getTargetException();
      if (t instanceof Exception) return (Exception) t;
      if (t instanceof Error) throw (Error) t;
      return new EJBException(t.toString());
   }

   /**
    * ejbCreate and ejbPostCreate on a new instance; the remote object of the bean whose key
    * ejbCreate returns.
    */
   EJBObject create(Method create, Method postCreate, Object[] args) throws Exception {
      EntityEJBContextImpl c = new EntityEJBContextImpl(home);
      EntityBean bean = instance(c);
      try {
         Object pk = create.invoke(bean, args);
         EJBObject eo = home.allocateEJBObject(pk);
         c.setIdentity(pk, eo);
         postCreate.invoke(bean, args);
         return eo;
      } catch (InvocationTargetException ite) {
         throw unwrap(ite);
      } finally {
         bean.unsetEntityContext();
      }
   }

   /** Runs a finder (ejbFind...) on an instance without identity; its result is keys. */
   Object find(Method finder, Object[] args) throws Exception {
      EntityBean bean = instanceFor(null, null);
      try {
         return finder.invoke(bean, args);
      } catch (InvocationTargetException ite) {
         throw unwrap(ite);
      } finally {
         bean.unsetEntityContext();
      }
   }

   /** ejbLoad then ejbRemove on an instance with the bean's identity, which leaves the cache. */
   void remove(Method ejbRemove, Object pk) throws RemoteException, RemoveException {
      cache.remove(pk);
      EntityBean bean = instanceFor(pk, home.allocateEJBObject(pk));
      try {
         bean.ejbLoad();
         ejbRemove.invoke(bean, new Object[0]);
      } catch (InvocationTargetException ite) {
         Throwable t = ite.getTargetException();
         if (t instanceof RemoveException) throw (RemoveException) t;
         throw new RemoteException("Cannot remove the bean with primary key '" + pk + "'", t);
      } catch (RuntimeException e) {
         throw new RemoteException("Cannot remove the bean with primary key '" + pk + "'", e);
      } catch (IllegalAccessException e) {
         throw new RemoteException("Cannot call " + ejbRemove, e);
      } finally {
         bean.unsetEntityContext();
      }
   }
}
