package weblogic.management.configuration;

/**
 * A configuration change that the running server could not apply.
 */
public class ConfigurationError extends Error {
   public ConfigurationError(String message) {
      super(message);
   }

   public ConfigurationError(String message, Throwable cause) {
      super(message, cause);
   }

   public ConfigurationError(Throwable cause) {
      super(cause);
   }
}
