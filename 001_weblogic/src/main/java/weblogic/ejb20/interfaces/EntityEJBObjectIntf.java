package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

/**
 * The remote object of one entity bean: it stands for the bean with its primary key.
 */
public interface EntityEJBObjectIntf extends BaseEJBObjectIntf {
   void setPrimaryKey(Object pk) throws RemoteException;
}
