package weblogic.servlet.logging;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Builds a line of the HTTP access log; the date and time of the extended format are in GMT.
 */
public class FormatStringBuffer {
  private static final String[] MONTHS = {
    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
  };
  private final StringBuffer sb;

  public FormatStringBuffer(int size) {
    sb = new StringBuffer(size);
  }

  public FormatStringBuffer append(String s) { sb.append(s); return this; }
  public FormatStringBuffer append(char c) { sb.append(c); return this; }
  public FormatStringBuffer append(int i) { sb.append(i); return this; }

  public FormatStringBuffer appendValueOrDash(String s) {
    sb.append(s == null || s.length() == 0 ? "-" : s);
    return this;
  }

  public FormatStringBuffer appendTwoDigits(int i) {
    if (i < 10) sb.append('0');
    sb.append(i);
    return this;
  }

  public FormatStringBuffer appendMonth(int month) {
    sb.append(MONTHS[month]);
    return this;
  }

  /**
   * year counts from 1900, as java.util.Date gives it.
   */
  public FormatStringBuffer appendYear(int year) {
    sb.append(year + 1900);
    return this;
  }

  public FormatStringBuffer appendStatusCode(int status) {
    sb.append(status);
    return this;
  }

  private static Calendar now() {
    return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
  }

  /**
   * Today as yyyy-mm-dd.
   */
  public FormatStringBuffer appendDate() {
    Calendar c = now();
    sb.append(c.get(Calendar.YEAR)).append('-');
    appendTwoDigits(c.get(Calendar.MONTH) + 1).append('-');
    return appendTwoDigits(c.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Now as hh:mm:ss.
   */
  public FormatStringBuffer appendTime() {
    Calendar c = now();
    appendTwoDigits(c.get(Calendar.HOUR_OF_DAY)).append(':');
    appendTwoDigits(c.get(Calendar.MINUTE)).append(':');
    return appendTwoDigits(c.get(Calendar.SECOND));
  }

  public byte[] getBytes() {
    try {
      return sb.toString().getBytes("ISO-8859-1");
    } catch (java.io.UnsupportedEncodingException e) {
      return sb.toString().getBytes();
    }
  }

  public String toString() {
    return sb.toString();
  }
}
