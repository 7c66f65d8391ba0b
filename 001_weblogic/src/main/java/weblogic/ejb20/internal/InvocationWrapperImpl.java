package weblogic.ejb20.internal;

import javax.ejb.EnterpriseBean;
import javax.transaction.Transaction;
import weblogic.ejb20.interfaces.InvocationWrapper;

/**
 * One call of a bean method, as EJBRuntimeUtils.createWrapWithTxs makes it.
 */
public final class InvocationWrapperImpl implements InvocationWrapper {
   private final MethodDescriptor md;
   private final Transaction callerTx;
   private final Transaction invokeTx;
   private Object pk;
   private EnterpriseBean bean;

   InvocationWrapperImpl(MethodDescriptor md, Transaction callerTx, Transaction invokeTx) {
      this.md = md;
      this.callerTx = callerTx;
      this.invokeTx = invokeTx;
   }

   public MethodDescriptor getMethodDescriptor() {
      return md;
   }

   public EnterpriseBean getBean() {
      return bean;
   }

   public void setBean(EnterpriseBean bean) {
      this.bean = bean;
   }

   public Object getPrimaryKey() {
      return pk;
   }

   void setPrimaryKey(Object pk) {
      this.pk = pk;
   }

   public Transaction getInvokeTx() {
      return invokeTx;
   }

   public Transaction getCallerTx() {
      return callerTx;
   }

   public String toString() {
      return "InvocationWrapper(" + md + ", pk " + pk + ")";
   }
}
