package weblogic.ejb20.cmp11.rdbms;

/**
 * An option of the RDBMS descriptor with a value it cannot take.
 */
public class IllegalOptionException extends Exception {
   public IllegalOptionException(String option, String value) {
      super("Illegal value '" + value + "' for option " + option);
   }
}
