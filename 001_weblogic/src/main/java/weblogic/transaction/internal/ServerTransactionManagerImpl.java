package weblogic.transaction.internal;

/**
 * The transaction manager of a server: it coordinates its transactions
 * itself and keeps the record of known resources.
 */
public class ServerTransactionManagerImpl extends TransactionManagerImpl {

  private final TransactionLogger logger = new TransactionLogger();
  private boolean forgetHeuristics = true;

  protected TransactionImpl newTransaction(XidImpl xid, String name, int timeoutSeconds) {
    return new ServerTransactionImpl(xid, name, timeoutSeconds);
  }

  boolean getForgetHeuristics() {
    return forgetHeuristics;
  }

  void setForgetHeuristics(boolean b) {
    forgetHeuristics = b;
  }

  /**
   * This server's coordinator.
   */
  String getLocalCoordinatorURL() {
    return "local";
  }

  TransactionLogger getTransactionLogger() {
    return logger;
  }

  void checkpoint() {
  }
}
