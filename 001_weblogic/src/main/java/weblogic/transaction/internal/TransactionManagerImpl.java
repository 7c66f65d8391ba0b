package weblogic.transaction.internal;

import java.util.Hashtable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

import weblogic.logging.LogOutputStream;
import weblogic.transaction.Transaction;
import weblogic.transaction.TransactionInterceptor;
import weblogic.transaction.TransactionManager;

/**
 * The transaction manager: binds transactions to threads, keeps the active
 * ones by Xid, and keeps the resources registered by name.
 */
public abstract class TransactionManagerImpl implements TransactionManager, TransactionInterceptor {

  private static TransactionManagerImpl tm;

  private final ThreadLocal current = new ThreadLocal();
  private final Hashtable active = new Hashtable();
  private final Hashtable staticResources = new Hashtable();
  private int timeoutSeconds = 30;
  private final LogOutputStream userLog = new LogOutputStream("JTA");

  public static synchronized TransactionManagerImpl getTransactionManager() {
    if (tm == null) tm = new ServerTransactionManagerImpl();
    return tm;
  }

  protected abstract TransactionImpl newTransaction(XidImpl xid, String name, int timeoutSeconds);

  public LogOutputStream getUserLog() {
    return userLog;
  }

  public void begin() throws NotSupportedException, SystemException {
    begin(null);
  }

  public void begin(String name) throws NotSupportedException, SystemException {
    if (current.get() != null)
      throw new NotSupportedException("Another transaction is associated with this thread: " + current.get());
    TransactionImpl tx = newTransaction(XidImpl.create(), name, timeoutSeconds);
    active.put(tx.getXID(), tx);
    current.set(tx);
  }

  public javax.transaction.Transaction getTransaction() throws SystemException {
    return (javax.transaction.Transaction)current.get();
  }

  /**
   * The active transaction with this (global) Xid, or null.
   */
  public Transaction getTransaction(javax.transaction.xa.Xid xid) {
    return (Transaction)active.get(XidImpl.create(xid).getGlobal());
  }

  public int getStatus() throws SystemException {
    TransactionImpl tx = (TransactionImpl)current.get();
    return tx == null ? Status.STATUS_NO_TRANSACTION : tx.getStatus();
  }

  private TransactionImpl end() throws IllegalStateException {
    TransactionImpl tx = (TransactionImpl)current.get();
    if (tx == null) throw new IllegalStateException("No transaction associated with this thread");
    current.set(null);
    active.remove(tx.getXID());
    return tx;
  }

  public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
    SecurityException, IllegalStateException, SystemException
  {
    end().commit();
  }

  public void rollback() throws IllegalStateException, SecurityException, SystemException {
    end().rollback();
  }

  public void setRollbackOnly() throws IllegalStateException, SystemException {
    TransactionImpl tx = (TransactionImpl)current.get();
    if (tx == null) throw new IllegalStateException("No transaction associated with this thread");
    tx.setRollbackOnly();
  }

  public void setTransactionTimeout(int seconds) throws SystemException {
    timeoutSeconds = seconds <= 0 ? 30 : seconds;
  }

  public javax.transaction.Transaction suspend() throws SystemException {
    return forceSuspend();
  }

  public void resume(javax.transaction.Transaction tx) throws InvalidTransactionException,
    IllegalStateException, SystemException
  {
    if (current.get() != null)
      throw new IllegalStateException("Another transaction is associated with this thread");
    if (tx != null && !(tx instanceof TransactionImpl))
      throw new InvalidTransactionException("Not a transaction of this manager: " + tx);
    current.set(tx);
  }

  public Transaction forceSuspend() {
    Transaction tx = (Transaction)current.get();
    current.set(null);
    return tx;
  }

  public void forceResume(javax.transaction.Transaction tx) {
    current.set(tx);
  }

  TransactionImpl internalSuspend() {
    return (TransactionImpl)forceSuspend();
  }

  void internalResume(TransactionImpl tx) {
    current.set(tx);
  }

  public TransactionInterceptor getInterceptor() {
    return this;
  }

  /**
   * The Xid of the caller's transaction goes with a remote request.
   */
  public Object sendRequest() {
    Transaction tx = (Transaction)current.get();
    return tx == null ? null : tx.getXID();
  }

  /**
   * A request that carries the Xid of a transaction of this process runs in it.
   */
  public void receiveRequest(Object txContext) {
    if (txContext instanceof javax.transaction.xa.Xid)
      current.set(getTransaction((javax.transaction.xa.Xid)txContext));
  }

  public void dispatchRequest(Object txContext) {
    receiveRequest(txContext);
  }

  /**
   * The thread leaves the transaction when the reply is sent.
   */
  public Object sendResponse(Object txContext) {
    forceSuspend();
    return txContext;
  }

  public void receiveResponse(Object txContext) {
  }

  /**
   * Makes the resource known by name: its transactions' branches are named
   * after it and it is asked for its in-doubt branches on recovery.
   */
  public void registerStaticResource(String name, XAResource xar) throws SystemException {
    staticResources.put(name, xar);
    ResourceDescriptor.registerResource(name, xar, false);
  }

  public void unregisterResource(String name) throws SystemException {
    staticResources.remove(name);
    ResourceDescriptor.unregister(name);
  }

  XAResource getStaticResource(String name) {
    return (XAResource)staticResources.get(name);
  }
}
