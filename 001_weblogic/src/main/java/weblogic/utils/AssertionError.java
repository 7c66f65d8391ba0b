package weblogic.utils;

/**
 * Thrown when an internal consistency check of the server fails.
 */
public class AssertionError extends Error {
   public AssertionError() {
      super();
   }

   public AssertionError(String msg) {
      super(msg);
   }

   public AssertionError(String msg, Throwable t) {
      super(msg, t);
   }

   public AssertionError(Throwable t) {
      super(t);
   }
}
