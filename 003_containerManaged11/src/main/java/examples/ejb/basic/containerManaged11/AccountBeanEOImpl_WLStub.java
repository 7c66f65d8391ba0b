package examples.ejb.basic.containerManaged11;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub for an Account. The id passed to invoke is the index of the method in
 * "methods" and the case of AccountBeanEOImpl_WLSkel that runs it.
 */
public class AccountBeanEOImpl_WLStub extends AbstractStub implements EntityEJBObjectIntf, Account, Remote, Externalizable {
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   private static Method[] methods;

   public AccountBeanEOImpl_WLStub() {
      ensureInitialized();
   }

   public AccountBeanEOImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   private static synchronized void ensureInitialized() {
      if (methods != null) return;
      try {
         methods = new Method[] {
            EJBObject.class.getMethod("isIdentical", new Class[] {EJBObject.class}),
            EJBObject.class.getMethod("getPrimaryKey", new Class[0]),
            Account.class.getMethod("accountType", new Class[0]),
            Account.class.getMethod("balance", new Class[0]),
            Account.class.getMethod("deposit", new Class[] {Double.TYPE}),
            Account.class.getMethod("withdraw", new Class[] {Double.TYPE}),
            EJBObject.class.getMethod("getEJBHome", new Class[0]),
            EJBObject.class.getMethod("getHandle", new Class[0]),
            EJBObject.class.getMethod("remove", new Class[0]),
            EntityEJBObjectIntf.class.getMethod("setPrimaryKey", new Class[] {Object.class})};
      } catch (NoSuchMethodException e) {
         throw new NoSuchMethodError(e.getMessage());
      }
   }

   protected int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
   }

   public Method[] wl_getMethods() {
      return methods;
   }

   /**
    * Errors, unchecked exceptions and RemoteException pass through, then the checked type the
    * method declares; any other checked exception is wrapped in UnexpectedException.
    */
   private Object call(int id, Object[] args, Class declared) throws Exception {
      try {
         return super.ror.invoke(this, methods[id], args, id);
      } catch (Throwable e) {
         if (e instanceof Error) throw (Error) e;
         if (e instanceof RuntimeException || e instanceof RemoteException) throw (Exception) e;
         if (declared != null && declared.isInstance(e)) throw (Exception) e;
         throw new UnexpectedException("Undeclared checked exception", (Exception) e);
      }
   }

   private Object call(int id, Object[] args) throws RemoteException {
      try {
         return call(id, args, null);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   public boolean isIdentical(EJBObject obj) throws RemoteException {
      return ((Boolean) call(0, new Object[] {obj})).booleanValue();
   }

   public Object getPrimaryKey() throws RemoteException {
      return call(1, new Object[0]);
   }

   public String accountType() throws RemoteException {
      return (String) call(2, new Object[0]);
   }

   public double balance() throws RemoteException {
      return ((Double) call(3, new Object[0])).doubleValue();
   }

   public double deposit(double amount) throws RemoteException {
      return ((Double) call(4, new Object[] {new Double(amount)})).doubleValue();
   }

   public double withdraw(double amount) throws ProcessingErrorException, RemoteException {
      try {
         return ((Double) call(5, new Object[] {new Double(amount)}, ProcessingErrorException.class)).doubleValue();
      } catch (ProcessingErrorException e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   public EJBHome getEJBHome() throws RemoteException {
      return (EJBHome) call(6, new Object[0]);
   }

   public Handle getHandle() throws RemoteException {
      return (Handle) call(7, new Object[0]);
   }

   public void remove() throws RemoveException, RemoteException {
      try {
         call(8, new Object[0], RemoveException.class);
      } catch (RemoveException e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   public void setPrimaryKey(Object pk) throws RemoteException {
      call(9, new Object[] {pk});
   }
}
