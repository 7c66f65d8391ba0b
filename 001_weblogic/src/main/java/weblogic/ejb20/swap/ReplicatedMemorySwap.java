package weblogic.ejb20.swap;

import java.rmi.RemoteException;
import javax.ejb.EnterpriseBean;

/**
 * A swap that keeps the state of in-memory replicated session beans and sends each update to the
 * secondary.
 */
public interface ReplicatedMemorySwap extends EJBSwap {
   void sendUpdate(Object key, EnterpriseBean bean) throws RemoteException;
}
