package weblogic.transaction.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.Xid;

import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * A global transaction: its id, status, timeout, properties and
 * synchronizations. Completion with the resources is done by the subclass.
 */
public abstract class TransactionImpl implements Transaction {

  private final XidImpl xid;
  private String name;
  protected volatile int status = Status.STATUS_ACTIVE;
  private final long beginTime = System.currentTimeMillis();
  private final int timeoutSeconds;
  private final Hashtable properties = new Hashtable();
  protected final ArrayList syncs = new ArrayList();
  private Throwable rollbackReason;
  private String heuristicErrorMessage;
  private short completionState;

  protected TransactionImpl(XidImpl xid, String name, int timeoutSeconds) {
    this.xid = xid;
    this.name = name;
    this.timeoutSeconds = timeoutSeconds;
  }

  public Xid getXID() {
    return xid;
  }

  public String getName() {
    return name;
  }

  int getTimeoutSeconds() {
    return timeoutSeconds;
  }

  public int getStatus() throws SystemException {
    if (status == Status.STATUS_ACTIVE && getTimeToLiveMillis() <= 0) {
      setRollbackReason(new TimedOutException(this));
    }
    return status;
  }

  public String getStatusAsString() {
    return TxHelper.status2String(status);
  }

  public long getTimeToLiveMillis() {
    return beginTime + timeoutSeconds * 1000L - System.currentTimeMillis();
  }

  public Serializable getProperty(String key) {
    return (Serializable)properties.get(key);
  }

  public void setProperty(String key, Serializable value) {
    if (value == null) properties.remove(key); else properties.put(key, value);
  }

  public void registerSynchronization(Synchronization sync)
    throws RollbackException, IllegalStateException, SystemException
  {
    checkActive();
    synchronized (syncs) {
      syncs.add(sync);
    }
  }

  public void setRollbackOnly() throws IllegalStateException, SystemException {
    setRollbackReason(new Exception("setRollbackOnly called"));
  }

  public void setRollbackOnly(Throwable reason) {
    setRollbackReason(reason);
  }

  void setRollbackReason(Throwable reason) {
    if (rollbackReason == null) rollbackReason = reason;
    if (status == Status.STATUS_ACTIVE || status == Status.STATUS_PREPARING)
      status = Status.STATUS_MARKED_ROLLBACK;
  }

  Throwable getRollbackReason() {
    return rollbackReason;
  }

  /**
   * Marks the transaction rollback-only and makes the participant stop.
   */
  void abort(String msg) throws AbortRequestedException {
    setRollbackReason(new Exception(msg));
    throw new AbortRequestedException(msg);
  }

  void abort(String msg, Throwable t) throws AbortRequestedException {
    setRollbackReason(t);
    throw new AbortRequestedException(msg + ": " + t);
  }

  void abort(Throwable t) throws AbortRequestedException {
    abort("Transaction aborted", t);
  }

  boolean isCancelled() {
    return status == Status.STATUS_MARKED_ROLLBACK || status == Status.STATUS_ROLLING_BACK
      || status == Status.STATUS_ROLLEDBACK;
  }

  void setHeuristicErrorMessage(String msg) {
    heuristicErrorMessage = msg;
  }

  String getHeuristicErrorMessage() {
    return heuristicErrorMessage;
  }

  /**
   * Records how a participant completed (1 prepared, 2 rolled back,
   * 4 committed, 8 heuristic).
   */
  void setResourceOrSCCompletionState(short state) {
    completionState |= state;
  }

  short getCompletionState() {
    return completionState;
  }

  protected void checkActive() throws RollbackException, SystemException {
    int s = getStatus();
    if (s == Status.STATUS_MARKED_ROLLBACK)
      throw new RollbackException("Transaction " + this + " is marked rollback-only");
    if (s != Status.STATUS_ACTIVE)
      throw new IllegalStateException("Transaction " + this + " is " + getStatusAsString());
  }

  protected void beforeCompletion() {
    Object[] s;
    synchronized (syncs) { s = syncs.toArray(); }
    for (int i = 0; i < s.length; i++) {
      try {
        ((Synchronization)s[i]).beforeCompletion();
      } catch (RuntimeException e) {
        setRollbackReason(e);
      }
    }
  }

  protected void afterCompletion() {
    Object[] s;
    synchronized (syncs) { s = syncs.toArray(); }
    for (int i = 0; i < s.length; i++) {
      try {
        ((Synchronization)s[i]).afterCompletion(status);
      } catch (RuntimeException e) {
      }
    }
  }

  public boolean equals(Object o) {
    return (o instanceof TransactionImpl) && ((TransactionImpl)o).xid.equals(xid);
  }

  public int hashCode() {
    return xid.hashCode();
  }

  public String toString() {
    return "Xid=" + xid + (name == null ? "" : "(" + name + ")") + ",Status=" + getStatusAsString();
  }
}
