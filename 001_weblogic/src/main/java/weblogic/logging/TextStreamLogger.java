package weblogic.logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import weblogic.utils.StackTraceUtils;

/**
 * A logger writing one line of bracketed fields a record: date, severity, subsystem, message id
 * when there is one, text; then the stack traces.
 */
public abstract class TextStreamLogger implements Logger {
  public static final String FIELD_PREFIX = "<";
  public static final String FIELD_SUFFIX = "> ";
  public static Locale myLocale = Locale.getDefault();

  protected PrintWriter out;

  public String formatDate(Date d) {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, myLocale).format(d);
  }

  public String getHeader(int severity) {
    return SeverityI18N.severityNumToString(severity, myLocale);
  }

  public void close() {
    if (out != null) out.close();
  }

  public void flush() {
    if (out != null) out.flush();
  }

  public void log(int severity, String source, long time, String m) throws IOException {
    log("", severity, source, new Date(time), new Object[0], m, new Throwable[0]);
  }

  public void log(int severity, String source, long time, String m, Throwable t) throws IOException {
    log("", severity, source, new Date(time), new Object[0], m,
      t == null ? new Throwable[0] : new Throwable[] { t });
  }

  public void log(String id, int severity, String subsystem, Date date, Object[] args, String text,
      Throwable[] traces) throws IOException {
    if (out == null) return;
    StringBuffer sb = new StringBuffer();
    sb.append(FIELD_PREFIX).append(formatDate(date)).append(FIELD_SUFFIX);
    sb.append(FIELD_PREFIX).append(getHeader(severity)).append(FIELD_SUFFIX);
    sb.append(FIELD_PREFIX).append(subsystem).append(FIELD_SUFFIX);
    if (id != null && id.length() > 0 && !"000000".equals(id))
      sb.append(FIELD_PREFIX).append(id).append(FIELD_SUFFIX);
    sb.append(FIELD_PREFIX).append(text).append(FIELD_SUFFIX);
    out.println(sb.toString());
    for (int i = 0; traces != null && i < traces.length; i++)
      out.print(StackTraceUtils.throwable2StackTrace(traces[i]));
    out.flush();
  }
}
