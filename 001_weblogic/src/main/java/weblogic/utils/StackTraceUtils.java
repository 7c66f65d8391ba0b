package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack traces as text.
 */
public final class StackTraceUtils {
  public static String throwable2StackTrace(Throwable t) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    if (t == null) {
      pw.print("null");
    } else {
      t.printStackTrace(pw);
    }
    pw.flush();
    return sw.toString();
  }
}
