package weblogic.utils;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * String splitting, joining and padding.
 */
public final class StringUtils {
  private StringUtils() {
  }

  /**
   * Splits at the first c: {before, after}; without c, {s, ""}.
   */
  public static String[] split(String s, char c) {
    int i = s.indexOf(c);
    if (i == -1) return new String[] { s, "" };
    return new String[] { s.substring(0, i), s.substring(i + 1) };
  }

  /**
   * All the tokens of s between characters of delims.
   */
  public static String[] splitCompletely(String s, String delims) {
    return splitPartially(s, delims, Integer.MAX_VALUE);
  }

  /**
   * At most max tokens; the last one holds the rest of s.
   */
  public static String[] splitPartially(String s, String delims, int max) {
    Vector v = new Vector();
    StringTokenizer st = new StringTokenizer(s, delims);
    while (st.hasMoreTokens()) {
      if (v.size() == max - 1) {
        String rest = st.nextToken("");
        v.addElement(delims.indexOf(rest.charAt(0)) >= 0 ? rest.substring(1) : rest);
        break;
      }
      v.addElement(st.nextToken());
    }
    String[] r = new String[v.size()];
    v.copyInto(r);
    return r;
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

  /** s followed by spaces up to width characters; s itself when it is already that wide. */
  public static String padStringWidth(String s, int width) {
    StringBuffer sb = new StringBuffer(s == null ? "null" : s);
    while (sb.length() < width) sb.append(' ');
    return sb.toString();
  }

  /** n in decimal with leading zeros up to width digits: 42 at width 5 gives 00042. */
  public static String padNumberWidth(int n, int width) {
    StringBuffer sb = new StringBuffer(String.valueOf(n));
    while (sb.length() < width) sb.insert(n < 0 ? 1 : 0, '0');
    return sb.toString();
  }
}
