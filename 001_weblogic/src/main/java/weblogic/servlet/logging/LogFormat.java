package weblogic.servlet.logging;

import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.ServletRequestImpl;

/**
 * The fields of the extended access log format, as its "#Fields:" line names them (date, time,
 * c-ip, c-dns, cs-method, cs-uri, cs-uri-stem, cs-uri-query, sc-status, cs(Header)); a field it does not
 * know is written as a dash.
 */
public class LogFormat {
  private final Vector fields = new Vector();

  public LogFormat(HttpServer server, String spec) {
    StringTokenizer st = new StringTokenizer(spec);
    while (st.hasMoreTokens()) fields.addElement(field(st.nextToken()));
  }

  public int countFields() {
    return fields.size();
  }

  public LogField getFieldAt(int i) {
    return (LogField) fields.elementAt(i);
  }

  private static LogField field(final String name) {
    return new LogField() {
      public void logField(ServletRequestImpl r, FormatStringBuffer b) {
        if (name.equals("date")) {
          b.appendDate();
        } else if (name.equals("time")) {
          b.appendTime();
        } else if (name.equals("c-ip")) {
          b.appendValueOrDash(r.getRemoteAddr());
        } else if (name.equals("c-dns")) {
          b.appendValueOrDash(r.getRemoteHost());
        } else if (name.equals("cs-method")) {
          b.appendValueOrDash(r.getMethod());
        } else if (name.equals("cs-uri")) {
          b.appendValueOrDash(r.getRequestURI() + (r.getQueryString() == null ? "" : "?" + r.getQueryString()));
        } else if (name.equals("cs-uri-stem")) {
          b.appendValueOrDash(r.getRequestURI());
        } else if (name.equals("cs-uri-query")) {
          b.appendValueOrDash(r.getQueryString());
        } else if (name.equals("sc-status") && r.getResponse() != null) {
          b.appendStatusCode(r.getResponse().getStatus());
        } else if (name.startsWith("cs(") && name.endsWith(")")) {
          b.appendValueOrDash(r.getHeader(name.substring(3, name.length() - 1)));
        } else {
          b.append('-');
        }
      }
    };
  }
}
