package weblogic.ejb20.locks;

/**
 * Thrown by LockManager.lock when the lock could not be had within the timeout.
 */
public class LockTimedOutException extends Exception {
   public LockTimedOutException(String msg) {
      super(msg);
   }
}
