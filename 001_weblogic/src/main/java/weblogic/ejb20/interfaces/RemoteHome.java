package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.naming.Name;

/**
 * What every deployed remote home offers besides the bean's own home interface.
 */
public interface RemoteHome extends EJBHome {
   /** A new remote object of the bean, not yet bound to a primary key. */
   EJBObject allocateEJBObject() throws RemoteException;

   /** The remote object of the bean with the given primary key. */
   EJBObject allocateEJBObject(Object pk) throws RemoteException;

   /** The name the home is bound under in JNDI. */
   Name getDeployedJNDIName() throws RemoteException;

   void undeploy() throws RemoteException;

   boolean usesBeanManagedTx() throws RemoteException;
}
