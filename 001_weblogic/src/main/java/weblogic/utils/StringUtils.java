package weblogic.utils;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
   private StringUtils() {
   }

   /** Joins the strings with the separator between them. */
   public static String join(String[] parts, String sep) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < parts.length; i++) {
         if (i > 0) sb.append(sep);
         sb.append(parts[i]);
      }
      return sb.toString();
   }

   /** Splits at every occurrence of the delimiter, keeping empty parts: "a,,b" gives a, "", b. */
   public static String[] splitCompletely(String s, String delim) {
      List l = new ArrayList();
      int start = 0;
      while (true) {
         int i = s.indexOf(delim, start);
         if (i == -1) {
            l.add(s.substring(start));
            break;
         }
         l.add(s.substring(start, i));
         start = i + delim.length();
      }
      return (String[]) l.toArray(new String[l.size()]);
   }
}
