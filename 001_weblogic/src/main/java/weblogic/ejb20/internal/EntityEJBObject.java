package weblogic.ejb20.internal;

import java.rmi.RemoteException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.ejb20.interfaces.InvocationWrapper;

/**
 * Base of the generated remote objects of entity beans: each stands for the bean with its
 * primary key.
 */
public abstract class EntityEJBObject extends BaseEJBObject implements EntityEJBObjectIntf {
   private Object primaryKey;

   public Object getPrimaryKey() {
      return primaryKey;
   }

   public void setPrimaryKey(Object pk) {
      this.primaryKey = pk;
   }

   public Handle getHandle() {
      return new HandleImpl(this);
   }

   protected InvocationWrapper preInvoke(MethodDescriptor md) throws RemoteException {
      InvocationWrapperImpl wrap = EJBRuntimeUtils.createWrapWithTxs(md);
      wrap.setPrimaryKey(primaryKey);
      return super.preInvoke(wrap);
   }

   protected void remove(MethodDescriptor md) throws RemoteException, RemoveException {
      ((EntityEJBHome) ejbHome).remove(md, primaryKey);
   }

   /** Two remote objects are the same bean when they come from one home and have equal keys. */
   public boolean isIdentical(javax.ejb.EJBObject other) throws RemoteException {
      return super.isIdentical(other) && primaryKey.equals(other.getPrimaryKey());
   }

   public String toString() {
      return "[EntityEJBObject] home: " + ejbHome + " pk: " + primaryKey;
   }
}
