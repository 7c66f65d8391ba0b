package weblogic.transaction.internal;

import java.util.ArrayList;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

/**
 * A transaction coordinated by this server. Each enlisted XAResource is a
 * ServerResourceInfo; completion is one-phase with one participant, else
 * two-phase: end, prepare all, then commit all, or roll back all when a
 * participant fails to prepare.
 */
public class ServerTransactionImpl extends TransactionImpl {

  private final ArrayList resources = new ArrayList();
  private final ArrayList xars = new ArrayList();

  ServerTransactionImpl(XidImpl xid, String name, int timeoutSeconds) {
    super(xid, name, timeoutSeconds);
  }

  private ServerResourceInfo find(XAResource xar) {
    synchronized (resources) {
      for (int i = 0; i < xars.size(); i++) {
        if (xars.get(i) == xar) return (ServerResourceInfo)resources.get(i);
      }
    }
    return null;
  }

  public boolean enlistResource(XAResource xar) throws RollbackException, IllegalStateException, SystemException {
    checkActive();
    ServerResourceInfo sri = find(xar);
    if (sri == null) {
      sri = new ServerResourceInfo(xar);
      synchronized (resources) {
        // Each participant gets its own branch, named after the resource.
        String name = sri.getName();
        for (int i = 2; named(sri.getName()); i++) sri.setName(name + "." + i);
        resources.add(sri);
        xars.add(xar);
      }
    }
    try {
      return sri.enlist(this);
    } catch (AbortRequestedException are) {
      throw new RollbackException(are.getMessage());
    }
  }

  private boolean named(String name) {
    for (int i = 0; i < resources.size(); i++)
      if (name.equals(((ServerResourceInfo)resources.get(i)).getName())) return true;
    return false;
  }

  public boolean delistResource(XAResource xar, int flag) throws IllegalStateException, SystemException {
    ServerResourceInfo sri = find(xar);
    if (sri == null) throw new IllegalStateException("Resource " + xar + " is not enlisted in " + this);
    try {
      return sri.delist(this, flag);
    } catch (AbortRequestedException are) {
      return false;
    }
  }

  /**
   * Saves the record of known resources when one was added.
   */
  void checkpointIfNecessary(ServerResourceInfo sri) {
    ResourceDescriptor.checkpointIfNecessary();
  }

  private ServerResourceInfo[] participants() {
    synchronized (resources) {
      return (ServerResourceInfo[])resources.toArray(new ServerResourceInfo[resources.size()]);
    }
  }

  public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
    SecurityException, IllegalStateException, SystemException
  {
    int s = getStatus();
    if (s != Status.STATUS_ACTIVE && s != Status.STATUS_MARKED_ROLLBACK)
      throw new IllegalStateException("Transaction " + this + " cannot commit: " + getStatusAsString());
    if (s == Status.STATUS_ACTIVE) beforeCompletion();
    ServerResourceInfo[] rs = participants();
    if (getStatus() == Status.STATUS_ACTIVE) {
      try {
        for (int i = 0; i < rs.length; i++) rs[i].delist(this, XAResource.TMSUCCESS);
      } catch (AbortRequestedException are) {
      }
    }
    if (getStatus() != Status.STATUS_ACTIVE) {
      Throwable reason = getRollbackReason();
      rollbackAll(rs);
      throw new RollbackException("Transaction rolled back: " + (reason == null ? "" : reason.toString()));
    }
    try {
      if (rs.length == 1) {
        status = Status.STATUS_COMMITTING;
        rs[0].commit(this, true, false);
      } else {
        status = Status.STATUS_PREPARING;
        for (int i = 0; i < rs.length; i++) rs[i].prepare(this);
        if (status != Status.STATUS_PREPARING) {
          Throwable reason = getRollbackReason();
          rollbackAll(rs);
          throw new RollbackException("Transaction rolled back: " + (reason == null ? "" : reason.toString()));
        }
        status = Status.STATUS_PREPARED;
        status = Status.STATUS_COMMITTING;
        for (int i = 0; i < rs.length; i++) rs[i].commit(this, false, false);
      }
    } catch (AbortRequestedException are) {
      rollbackAll(rs);
      throw new RollbackException("Transaction rolled back: " + are.getMessage());
    }
    status = Status.STATUS_COMMITTED;
    afterCompletion();
    if (getHeuristicErrorMessage() != null)
      throw new HeuristicMixedException(getHeuristicErrorMessage());
  }

  private void rollbackAll(ServerResourceInfo[] rs) {
    status = Status.STATUS_ROLLING_BACK;
    for (int i = 0; i < rs.length; i++) {
      try {
        rs[i].delist(this, XAResource.TMFAIL);
      } catch (AbortRequestedException are) {
      }
      rs[i].rollback(this);
    }
    status = Status.STATUS_ROLLEDBACK;
    afterCompletion();
  }

  public void rollback() throws IllegalStateException, SystemException {
    int s = status;
    if (s != Status.STATUS_ACTIVE && s != Status.STATUS_MARKED_ROLLBACK)
      throw new IllegalStateException("Transaction " + this + " cannot roll back: " + getStatusAsString());
    rollbackAll(participants());
  }
}
