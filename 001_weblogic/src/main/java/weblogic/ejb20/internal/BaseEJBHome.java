package weblogic.ejb20.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.transaction.Status;
import javax.transaction.Transaction;
import weblogic.ejb20.interfaces.BaseEJBHomeIntf;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.RemoteHome;

/**
 * The home of a deployed bean: it knows the bean class, the class of its remote objects, the
 * bean manager that runs its instances and the name it is bound under. The public
 * MethodDescriptor fields of a generated home (md_eo_deposit_d, md_ejbCreate_SdS, ...) are
 * filled in when the home is deployed: md_eo_X names the bean's business method X and md_ejbX
 * the bean's method ejbX; a suffix after the last '_' tells the parameter types, one letter per
 * parameter of a primitive type or a java.lang class (d double, S String, O Object), the simple
 * class name for others (Handle).
 */
public abstract class BaseEJBHome implements BaseEJBHomeIntf, RemoteHome {
   protected final Class beanClass;
   protected final Class eoClass;
   protected BeanManager beanManager;
   private Name jndiName;
   private TxManager txManager;
   private final ThreadLocal envDepth = new ThreadLocal();

   protected BaseEJBHome(Class beanClass, Class eoClass) {
      this.beanClass = beanClass;
      this.eoClass = eoClass;
   }

   public BeanManager getBeanManager() {
      return beanManager;
   }

   public Name getJNDIName() {
      return jndiName;
   }

   public Name getDeployedJNDIName() {
      return jndiName;
   }

   /**
    * Makes the home ready: its name and bean manager, and its method descriptors resolved on the
    * class whose instances run the calls.
    */
   protected void deploy(String name, BeanManager manager, Class instanceClass) throws RemoteException {
      try {
         this.jndiName = new CompositeName(name);
      } catch (InvalidNameException e) {
         throw new RemoteException("Bad JNDI name " + name, e);
      }
      this.beanManager = manager;
      this.txManager = new TxManager(this);
      Field[] fields = getClass().getFields();
      for (int i = 0; i < fields.length; i++) {
         Field f = fields[i];
         if (f.getType() != MethodDescriptor.class || Modifier.isStatic(f.getModifiers())
             || !f.getName().startsWith("md_")) continue;
         String n = f.getName().substring(3);
         String methodName;
         String sig = null;
         if (n.startsWith("eo_")) {
            n = n.substring(3);
            int u = findMethod(instanceClass, n, "") != null ? -1 : n.lastIndexOf('_');
            methodName = u == -1 ? n : n.substring(0, u);
            sig = u == -1 ? "" : n.substring(u + 1);
            // a remove through the remote object runs the bean's ejbRemove
            if (methodName.equals("remove")) {
               methodName = "ejbRemove";
               sig = "";
            }
         } else {
            int u = findMethod(instanceClass, n, "") != null ? -1 : n.lastIndexOf('_');
            methodName = u == -1 ? n : n.substring(0, u);
            sig = u == -1 ? "" : n.substring(u + 1);
            // a remove through the home takes a key or a handle, the bean's ejbRemove none
            if (methodName.equals("ejbRemove")) sig = "";
         }
         Method m = findMethod(instanceClass, methodName, sig);
         if (m == null) {
            throw new RemoteException("No method " + methodName + " (" + sig + ") on " + instanceClass.getName()
                                      + " for " + f.getName());
         }
         try {
            f.set(this, new MethodDescriptor(m));
         } catch (IllegalAccessException e) {
            throw new RemoteException("Cannot set " + f.getName(), e);
         }
      }
   }

   private static String code(Class c) {
      if (c.isPrimitive()) return c.getName().substring(0, 1);
      String n = c.getName();
      String simple = n.substring(n.lastIndexOf('.') + 1);
      return n.startsWith("java.lang.") ? simple.substring(0, 1) : simple;
   }

   private static Method findMethod(Class c, String name, String sig) {
      Method[] ms = c.getMethods();
      Method byName = null;
      for (int i = 0; i < ms.length; i++) {
         if (!ms[i].getName().equals(name)) continue;
         StringBuffer s = new StringBuffer();
         Class[] p = ms[i].getParameterTypes();
         for (int j = 0; j < p.length; j++) s.append(code(p[j]));
         if (s.toString().equals(sig)) return ms[i];
         byName = byName == null ? ms[i] : byName;
      }
      return sig.length() == 0 ? null : byName;
   }

   /** Enters the bean's naming environment for the length of a call. */
   public void pushEnvironment() {
      Integer d = (Integer) envDepth.get();
      envDepth.set(new Integer(d == null ? 1 : d.intValue() + 1));
   }

   public void popEnvironment() {
      Integer d = (Integer) envDepth.get();
      envDepth.set(new Integer(d == null || d.intValue() == 0 ? 0 : d.intValue() - 1));
   }

   /**
    * A call failed with a system exception: the container's transaction is rolled back, the
    * caller's marked for rollback, and the caller gets a RemoteException.
    */
   public void handleSystemException(InvocationWrapper wrap, Throwable t) throws RemoteException {
      Transaction tx = wrap.getInvokeTx();
      try {
         if (tx != null) {
            if (EJBRuntimeUtils.runningInOurTx(wrap)) tx.rollback();
            else tx.setRollbackOnly();
         }
      } catch (Exception e) {
         // the transaction has ended already
      }
      if (t instanceof RemoteException) throw (RemoteException) t;
      throw new RemoteException("EJB Exception: " + t, t);
   }

   /** Lets the bean manager take part in the call's transaction. */
   public void setupTxListener(InvocationWrapper wrap) throws RemoteException {
      try {
         txManager.registerSynchronization(wrap.getPrimaryKey(), wrap.getInvokeTx());
      } catch (Exception e) {
         throw new RemoteException("Cannot register with the transaction", e);
      }
   }

   public static boolean hasSetRollbackOnlyBeenCalled(InvocationWrapper wrap) {
      try {
         return wrap.getInvokeTx() != null && wrap.getInvokeTx().getStatus() == Status.STATUS_MARKED_ROLLBACK;
      } catch (Exception e) {
         return true;
      }
   }

   public EJBMetaData getEJBMetaData() throws RemoteException {
      throw new RemoteException("EJBMetaData is not available for " + jndiName);
   }

   public HomeHandle getHomeHandle() throws RemoteException {
      throw new RemoteException("A home handle is not available for " + jndiName);
   }

   public void undeploy() {
      if (txManager != null) txManager.undeploy();
   }

   public boolean usesBeanManagedTx() {
      return false;
   }

   public String toString() {
      return getClass().getName() + "(" + jndiName + ")";
   }
}
