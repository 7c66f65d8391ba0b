package weblogic.transaction.internal;

/**
 * The reason a transaction was marked rollback-only when its time ran out.
 */
public class TimedOutException extends Exception {

  public TimedOutException(String reason) {
    super(reason);
  }

  public TimedOutException(TransactionImpl tx) {
    super("Transaction timed out after " + tx.getTimeoutSeconds() + " seconds " + tx);
  }
}
