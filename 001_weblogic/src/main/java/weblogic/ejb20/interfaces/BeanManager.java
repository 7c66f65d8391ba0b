package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;
import javax.ejb.EnterpriseBean;
import javax.transaction.Transaction;

/**
 * Hands out bean instances for calls and takes them back, keeping their state in step with
 * their store.
 */
public interface BeanManager {
   /** The bean instance that is to run the call. */
   EnterpriseBean preInvoke(InvocationWrapper wrap) throws RemoteException;

   /** The call ended normally (or with an application exception): store and release the bean. */
   void postInvoke(InvocationWrapper wrap) throws Exception;

   /** The call failed with a system exception: the bean instance is thrown away. */
   void destroyInstance(InvocationWrapper wrap, Throwable t);

   void beforeCompletion(Object pk, Transaction tx) throws RemoteException;

   void afterCompletion(Object pk, Transaction tx, int status);
}
