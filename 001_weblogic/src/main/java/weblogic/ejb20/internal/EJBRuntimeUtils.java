package weblogic.ejb20.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.transaction.TxHelper;

/**
 * Rules the remote objects apply around each call.
 */
final class EJBRuntimeUtils {
   private EJBRuntimeUtils() {
   }

   /**
    * An application exception: a checked exception, not a RemoteException, that the method
    * declares.
    */
   static boolean isAppException(Method m, Throwable t) {
      if (!(t instanceof Exception) || t instanceof RuntimeException || t instanceof RemoteException) {
         return false;
      }
      Class[] declared = m.getExceptionTypes();
      for (int i = 0; i < declared.length; i++) {
         if (declared[i].isInstance(t)) return true;
      }
      return false;
   }

   /** True when the container began the call's transaction and so must end it. */
   static boolean runningInOurTx(InvocationWrapper wrap) {
      return wrap.getInvokeTx() != null && !wrap.getInvokeTx().equals(wrap.getCallerTx());
   }

   /** Throws an exception as it is; an error or other throwable is wrapped with the message. */
   static void throwException(Throwable t, String msg) throws Exception {
      if (t instanceof Exception) throw (Exception) t;
      if (t instanceof Error) throw (Error) t;
      throw new RemoteException(msg, t);
   }

   /**
    * Wraps a call in the caller's transaction. The bean's methods run in the caller's
    * transaction if it has one (Supports); Required and RequiresNew begin one of the
    * container's own when there is none (RequiresNew always), Mandatory refuses a call without
    * one, NotSupported and Never run without.
    */
   static InvocationWrapperImpl createWrapWithTxs(MethodDescriptor md) throws RemoteException {
      Transaction caller = null;
      try {
         caller = TxHelper.getTransaction();
         if (caller != null && caller.getStatus() == Status.STATUS_NO_TRANSACTION) caller = null;
      } catch (SystemException e) {
         throw new RemoteException("Cannot read the caller's transaction", e);
      }
      Transaction invoke = caller;
      switch (md.getTransactionAttribute()) {
      case 0: // NotSupported
         invoke = null;
         break;
      case 1: // Required
      case 3: // RequiresNew
         if (caller == null || md.getTransactionAttribute() == 3) {
            try {
               if (caller != null) TxHelper.getTransactionManager().suspend();
               TxHelper.getTransactionManager().begin();
               invoke = TxHelper.getTransaction();
            } catch (Exception e) {
               throw new RemoteException("Cannot begin a transaction for " + md.getMethod().getName(), e);
            }
         }
         break;
      case 4: // Mandatory
         if (caller == null) {
            throw new javax.transaction.TransactionRequiredException(md.getMethod().getName() + " needs a transaction");
         }
         break;
      case 5: // Never
         if (caller != null) {
            throw new RemoteException(md.getMethod().getName() + " must not be called in a transaction");
         }
         invoke = null;
         break;
      default: // Supports
      }
      return new InvocationWrapperImpl(md, caller, invoke);
   }
}
