package weblogic.ejb20.swap;

import java.rmi.RemoteException;
import javax.ejb.EnterpriseBean;

/**
 * Keeps passivated beans under their key until they are activated again.
 */
public interface EJBSwap {
   void write(Object key, EnterpriseBean bean) throws RemoteException;

   void remove(Object key);
}
