package weblogic.transaction;

import javax.transaction.Transaction;

/**
 * Keeps the transaction of each thread; a remote call suspends it for its duration and resumes
 * it after.
 */
public class TransactionManager {
  private final ThreadLocal current = new ThreadLocal();

  public Transaction getTransaction() {
    return (Transaction) current.get();
  }

  public void setTransaction(Transaction tx) {
    current.set(tx);
  }

  public Transaction forceSuspend() {
    Transaction tx = (Transaction) current.get();
    current.set(null);
    return tx;
  }

  public void forceResume(Transaction tx) {
    current.set(tx);
  }
}
