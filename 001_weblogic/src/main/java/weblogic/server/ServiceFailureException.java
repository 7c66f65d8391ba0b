package weblogic.server;

/**
 * A server service could not do its step.
 */
public class ServiceFailureException extends Exception {
   public ServiceFailureException(String message) {
      super(message);
   }

   public ServiceFailureException(Throwable cause) {
      super(cause);
   }

   public ServiceFailureException(String message, Throwable cause) {
      super(message, cause);
   }
}
