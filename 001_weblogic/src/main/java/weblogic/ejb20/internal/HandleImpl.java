package weblogic.ejb20.internal;

import java.io.Serializable;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * A handle that keeps the remote object itself (its stub when it travels).
 */
public final class HandleImpl implements Handle, Serializable {
   private final EJBObject eo;

   public HandleImpl(EJBObject eo) {
      this.eo = eo;
   }

   public EJBObject getEJBObject() throws RemoteException {
      return eo;
   }
}
