package weblogic.transaction.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

/**
 * The coordinator of a transaction, asked remotely to complete it.
 */
public interface Coordinator extends Remote {

  public void commit(PropagationContext context) throws RollbackException, HeuristicMixedException,
    HeuristicRollbackException, SecurityException, SystemException, IllegalStateException, RemoteException;

  public void rollback(PropagationContext context) throws SystemException, IllegalStateException, RemoteException;
}
