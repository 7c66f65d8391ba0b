package weblogic.transaction.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.xa.Xid;

/**
 * The coordinator's one-way calls: the subcoordinators' answers to its
 * requests, and requests to roll back or check transactions.
 */
public interface CoordinatorOneway extends Remote {

  public void ackCommit(Xid xid, String serverName) throws RemoteException;

  public void ackPrePrepare(PropagationContext context) throws RemoteException;

  public void ackPrepare(Xid xid, String serverName, int code) throws RemoteException;

  public void ackRollback(Xid xid, String serverName) throws RemoteException;

  public void checkStatus(Xid[] xids, String serverName) throws RemoteException;

  public void nakCommit(Xid xid, String serverName, short status, String reason) throws RemoteException;

  public void nakRollback(Xid xid, String serverName, short status, String reason) throws RemoteException;

  public void startRollback(PropagationContext context) throws RemoteException;
}
