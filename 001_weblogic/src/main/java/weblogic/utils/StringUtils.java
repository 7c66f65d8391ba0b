package weblogic.utils;

/**
 * String helpers.
 */
public class StringUtils {

  /** s followed by spaces up to width characters; s itself when it is already that wide. */
  public static String padStringWidth(String s, int width) {
    StringBuffer sb = new StringBuffer(s == null ? "null" : s);
    while (sb.length() < width) sb.append(' ');
    return sb.toString();
  }
}
