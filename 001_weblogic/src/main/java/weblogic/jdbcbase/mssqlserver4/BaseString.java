/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

/**
 * String helpers of the driver.
 */
public final class BaseString {

  private BaseString() {}

  /**
   * The index in s of the first match of pattern at or after from, or -1;
   * with skipWhite, white space in s between the pattern's characters is
   * passed over (so "?=" matches "? =").
   */
  public static int indexOf(String s, String pattern, int from, boolean skipWhite) {
    if (!skipWhite) return s.indexOf(pattern, from);
    for (int i = Math.max(from, 0); i < s.length(); i++) {
      int j = i, k = 0;
      while (k < pattern.length() && j < s.length()) {
        char c = s.charAt(j);
        if (c == pattern.charAt(k)) {
          j++;
          k++;
        } else if (k > 0 && Character.isWhitespace(c)) {
          j++;
        } else {
          break;
        }
      }
      if (k == pattern.length()) return i;
    }
    return -1;
  }
}
