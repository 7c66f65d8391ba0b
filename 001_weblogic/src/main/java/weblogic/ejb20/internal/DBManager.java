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
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;

/**
 * Runs the instances of an entity bean whose state lives in a database: each call gets an
 * instance that is activated and loaded from the database, and stored and passivated when the
 * call ends, so that every call sees the rows as they are.
 */
final class DBManager implements BeanManager {
   private final EntityEJBHome home;
   private final Class instanceClass;
   private final PersistenceManager pm;

   DBManager(EntityEJBHome home, Class instanceClass, PersistenceManager pm) {
      this.home = home;
      this.instanceClass = instanceClass;
      this.pm = pm;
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
      EntityBean bean = instanceFor(pk, home.allocateEJBObject(pk));
      try {
         bean.ejbActivate();
         bean.ejbLoad();
      } catch (RuntimeException e) {
         throw new RemoteException("Cannot load the bean with primary key '" + pk + "'", e);
      }
      return bean;
   }

   public void postInvoke(InvocationWrapper wrap) throws Exception {
      EntityBean bean = (EntityBean) wrap.getBean();
      bean.ejbStore();
      bean.ejbPassivate();
      bean.unsetEntityContext();
   }

   public void destroyInstance(InvocationWrapper wrap, Throwable t) {
      EnterpriseBean bean = wrap.getBean();
      if (bean instanceof EntityBean) {
         try {
            ((EntityBean) bean).unsetEntityContext();
         } catch (Exception e) {
            // the instance is dropped in any case
         }
      }
   }

   /** Rows are written when each call ends, so the end of a transaction has nothing to add. */
   public void beforeCompletion(Object pk, Transaction tx) {
   }

   public void afterCompletion(Object pk, Transaction tx, int status) {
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

   /** ejbLoad then ejbRemove on an instance with the bean's identity. */
   void remove(Method ejbRemove, Object pk) throws RemoteException, RemoveException {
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
