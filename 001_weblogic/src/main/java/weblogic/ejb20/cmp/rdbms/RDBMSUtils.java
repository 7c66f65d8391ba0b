package weblogic.ejb20.cmp.rdbms;

/**
 * Helpers for SQL text of RDBMS CMP beans.
 */
public final class RDBMSUtils {
   private RDBMSUtils() {
   }

   /**
    * Escapes a double-quoted SQL identifier for use inside a Java string literal: "A B" written
    * with its quotes gives \"A B\"; any other name is returned as it is.
    */
   public static String escQuotedID(String id) {
      if (id == null || id.indexOf('"') == -1) {
         return id;
      }
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < id.length(); i++) {
         char c = id.charAt(i);
         if (c == '"' && (i == 0 || id.charAt(i - 1) != '\\')) {
            sb.append('\\');
         }
         sb.append(c);
      }
      return sb.toString();
   }
}
