package weblogic.ejb20.interfaces;

import javax.ejb.EnterpriseBean;
import javax.transaction.Transaction;
import weblogic.ejb20.internal.MethodDescriptor;

/**
 * One call of a bean method through its remote object: the method, the bean instance that runs
 * it, and the caller's and the call's transactions.
 */
public interface InvocationWrapper {
   MethodDescriptor getMethodDescriptor();

   EnterpriseBean getBean();

   Object getPrimaryKey();

   Transaction getInvokeTx();

   Transaction getCallerTx();
}
