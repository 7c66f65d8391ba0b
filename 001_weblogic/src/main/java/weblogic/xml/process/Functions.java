package weblogic.xml.process;

/**
 * Functions that processors apply to the element being handled.
 */
public final class Functions {
   private Functions() {
   }

   /** The text of the element, without leading and trailing white space. */
   public static String value(ProcessingContext context) {
      return context.getValue().trim();
   }
}
