package weblogic.transaction;

/**
 * Entry to the server's transaction manager.
 */
public class TxHelper {
  private static final TransactionManager tm = new TransactionManager();

  public static javax.transaction.Transaction getTransaction() {
    return tm.getTransaction();
  }

  public static TransactionManager getTransactionManager() {
    return tm;
  }
}
