package weblogic.transaction.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.xa.Xid;

/**
 * A subcoordinator's one-way calls: the coordinator's requests to prepare,
 * commit and roll back the branches of its resources.
 */
public interface SubCoordinatorOneway extends Remote {

  public void startCommit(Xid xid, String coordinatorName, String[] resourceNames, boolean onePhase, boolean retry)
    throws RemoteException;

  public void startPrePrepareAndChain(PropagationContext context, int index) throws RemoteException;

  public void startPrepare(Xid xid, String coordinatorName, String[] resourceNames, int value) throws RemoteException;

  public void startRollback(Xid xid, String coordinatorName, String[] resourceNames) throws RemoteException;

  public void startRollback(Xid[] xids) throws RemoteException;
}
