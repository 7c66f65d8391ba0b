package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack traces as text.
 */
public class StackTraceUtils {

  public static String throwable2StackTrace(Throwable t) {
    if (t == null) t = new Throwable("no exception");
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }
}
