package weblogic.ejb20.cmp.rdbms.finders;

/**
 * A finder whose description cannot be used.
 */
public class InvalidFinderException extends Exception {
   public InvalidFinderException(String msg) {
      super(msg);
   }
}
