package weblogic.transaction.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.SystemException;
import javax.transaction.xa.Xid;

/**
 * A subcoordinator asked for the in-doubt branches of its resources, and to
 * roll them back.
 */
public interface SubCoordinator extends Remote {

  public Xid[] recover(String resourceName, String serverName) throws SystemException, RemoteException;

  public void rollback(String serverName, Xid[] xids) throws SystemException, RemoteException;
}
