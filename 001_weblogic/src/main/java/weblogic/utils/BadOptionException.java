package weblogic.utils;

/**
 * An option a tool does not know, or a bad value for one.
 */
public class BadOptionException extends Exception {
   public BadOptionException(String msg) {
      super(msg);
   }
}
