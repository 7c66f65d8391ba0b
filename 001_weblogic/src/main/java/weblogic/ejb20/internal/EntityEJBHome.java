package weblogic.ejb20.internal;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.rmi.utils.enumerations.BatchingEnumerationBase;

/**
 * Base of the generated homes of entity beans: create, find and remove beans through the bean
 * manager, and hand out their remote objects.
 */
public abstract class EntityEJBHome extends BaseEJBHome {
   protected final Class pkClass;
   private DBManager manager;
   private java.util.Map bmMap;

   protected EntityEJBHome(Class beanClass, Class eoClass, Class pkClass) {
      super(beanClass, eoClass);
      this.pkClass = pkClass;
   }

   /**
    * Deploys the home under a JNDI name. The instances that run the calls are of instanceClass
    * (the class the persistence type generated from the bean class, for CMP), set up with the
    * persistence type's store, and kept in the cache and under the locks that the bean's info gives.
    */
   public void deploy(String jndiName, Class instanceClass, PersistenceManager pm, BeanInfo info) throws RemoteException {
      manager = new DBManager(this, instanceClass, pm, info);
      deploy(jndiName, manager, instanceClass);
   }

   /** The bean managers of the jar's CMP 2.0 beans by EJB name, for relationships between them. */
   public void setBMMap(java.util.Map m) {
      bmMap = m;
   }

   public EJBObject allocateEJBObject() throws RemoteException {
      try {
         EntityEJBObject eo = (EntityEJBObject) eoClass.newInstance();
         eo.setEJBHome(this);
         return eo;
      } catch (InstantiationException e) {
         throw new RemoteException("Cannot make a remote object " + eoClass.getName(), e);
      } catch (IllegalAccessException e) {
         throw new RemoteException("Cannot make a remote object " + eoClass.getName(), e);
      }
   }

   public EJBObject allocateEJBObject(Object pk) throws RemoteException {
      EntityEJBObject eo = (EntityEJBObject) allocateEJBObject();
      eo.setPrimaryKey(pk);
      return eo;
   }

   protected EJBObject create(MethodDescriptor md, java.lang.reflect.Method create,
                              java.lang.reflect.Method postCreate, Object[] args) throws Exception {
      return manager.create(create, postCreate, args);
   }

   /**
    * Runs a finder: kind 1 gives the remote object of the one key found, kind 2 an Enumeration
    * and kind 3 a Collection of the remote objects of the keys found.
    */
   protected Object finder(MethodDescriptor md, Object[] args, int kind) throws Exception {
      Object result = manager.find(md.getMethod(), args);
      if (kind == 1) {
         if (result == null) throw new ObjectNotFoundException("No bean found by " + md.getMethod().getName());
         return allocateEJBObject(key(result));
      }
      Collection keys;
      if (result instanceof Collection) {
         keys = (Collection) result;
      } else if (result instanceof Enumeration) {
         keys = new ArrayList();
         for (Enumeration e = (Enumeration) result; e.hasMoreElements();) keys.add(e.nextElement());
      } else {
         throw new FinderException(md.getMethod().getName() + " returned " + result + ", not keys");
      }
      List eos = new ArrayList();
      for (Iterator i = keys.iterator(); i.hasNext();) {
         eos.add(allocateEJBObject(key(i.next())));
      }
      // an Enumeration travels to a remote caller as a batch of all its elements
      return kind == 2 ? (Object) new BatchingEnumerationBase(new Vector(eos).elements()).nextBatch(eos.size()) : eos;
   }

   protected EJBObject findByPrimaryKey(MethodDescriptor md, Object pk) throws Exception {
      Object key = manager.find(md.getMethod(), new Object[] {pk});
      if (key == null) throw new ObjectNotFoundException("No bean with primary key '" + pk + "'");
      return allocateEJBObject(key(key));
   }

   /**
    * A finder of a generated CMP class answers with bean instances loaded from the rows it
    * found; a bean-managed one with keys.
    */
   private static Object key(Object found) {
      return found instanceof CMPBean ? ((CMPBean) found).__WL_getPrimaryKey() : found;
   }

   protected void remove(MethodDescriptor md, Object pk) throws RemoteException, RemoveException {
      manager.remove(md.getMethod(), pk);
   }

   protected void remove(MethodDescriptor md, Handle h) throws RemoteException, RemoveException {
      remove(md, h.getEJBObject().getPrimaryKey());
   }
}
