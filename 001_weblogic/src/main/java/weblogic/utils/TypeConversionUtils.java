package weblogic.utils;

import java.util.Dictionary;
import java.util.StringTokenizer;

/**
 * Conversions of configuration strings.
 */
public final class TypeConversionUtils {
  /**
   * Reads "name=value" pairs separated by commas or semicolons into d.
   */
  public static void stringToDictionary(String s, Dictionary d) {
    if (s == null) return;
    StringTokenizer st = new StringTokenizer(s, ",;");
    while (st.hasMoreTokens()) {
      String pair = st.nextToken().trim();
      int i = pair.indexOf('=');
      if (i > 0) d.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
    }
  }
}
