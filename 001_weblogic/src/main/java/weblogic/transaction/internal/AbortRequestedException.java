package weblogic.transaction.internal;

/**
 * Thrown when a participant asked the transaction to abort; the transaction
 * is then marked rollback-only.
 */
public class AbortRequestedException extends Exception {

  public AbortRequestedException(String msg) {
    super(msg);
  }
}
