package weblogic.transaction;

import javax.transaction.SystemException;

/**
 * The server's transaction manager: the JTA manager, plus suspend and resume
 * that never fail, the hook that carries the transaction on remote calls and
 * the registry of named resources.
 */
public interface TransactionManager extends javax.transaction.TransactionManager {

  public Transaction forceSuspend();

  public void forceResume(javax.transaction.Transaction tx);

  public TransactionInterceptor getInterceptor();

  public void registerStaticResource(String name, javax.transaction.xa.XAResource xar) throws SystemException;

  public void unregisterResource(String name) throws SystemException;
}
