package weblogic.ejb20.cmp11.rdbms.finders;

/**
 * A finder of an RDBMS descriptor that cannot be used. The error code tells which part is wrong:
 * 1 no method name, 2 no query, 3 a query that does not parse, 4 an expression number used
 * twice, 5 an expression number that is not a number.
 */
public class InvalidFinderException extends Exception {
   private final int code;

   public InvalidFinderException(int code, String detail) {
      super(message(code) + ": " + detail);
      this.code = code;
   }

   private static String message(int code) {
      switch (code) {
      case 1: return "Finder has no method name";
      case 2: return "Finder has no query";
      case 3: return "Finder query cannot be parsed";
      case 4: return "Finder expression number is used twice";
      case 5: return "Finder expression number is not a number";
      default: return "Invalid finder (" + code + ")";
      }
   }
}
