package weblogic.servlet.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * An HTTP response: status, headers, cookies and a body that is kept until finish writes the
 * whole response, with its content length, to the connection.
 */
public class ServletResponseImpl implements HttpServletResponse {
  private final OutputStream out;
  private final String protocol;
  private int status = SC_OK;
  private String reason;
  private final Vector headers = new Vector();
  private final Vector cookies = new Vector();
  private String contentType;
  private String characterEncoding = "ISO-8859-1";
  private Locale locale = Locale.getDefault();
  private final ServletOutputStreamImpl body = new ServletOutputStreamImpl(this);
  private PrintWriter writer;
  private boolean committed;
  private boolean finished;
  private boolean headOnly;
  private int contentLength = -1;
  private java.net.Socket socket;

  public ServletResponseImpl(OutputStream out, String protocol) {
    this.out = out;
    this.protocol = protocol == null ? "HTTP/1.0" : protocol;
  }

  void setSocket(java.net.Socket socket) {
    this.socket = socket;
  }

  /** The connection the response goes out on (an SSLSocket for HTTPS). */
  public java.net.Socket getSocket() {
    return socket;
  }

  void setHeadOnly(boolean b) {
    headOnly = b;
  }

  void setCommitted() {
    committed = true;
  }

  public int getStatus() {
    return status;
  }

  public int getContentLength() {
    return contentLength;
  }

  // headers and status ///////////////////////////////////////////////////

  private void removeHeader(String name) {
    for (int i = headers.size() - 1; i >= 0; i--) {
      if (((String[]) headers.elementAt(i))[0].equalsIgnoreCase(name)) headers.removeElementAt(i);
    }
  }

  public void setHeader(String name, String value) {
    if (name.equalsIgnoreCase("Content-Type")) {
      setContentType(value);
      return;
    }
    removeHeader(name);
    headers.addElement(new String[] { name, value });
  }

  public void addHeader(String name, String value) {
    headers.addElement(new String[] { name, value });
  }

  public boolean containsHeader(String name) {
    for (int i = 0; i < headers.size(); i++) {
      if (((String[]) headers.elementAt(i))[0].equalsIgnoreCase(name)) return true;
    }
    return false;
  }

  private static String date(long t) {
    SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("GMT"));
    return f.format(new Date(t));
  }

  public void setDateHeader(String name, long date) { setHeader(name, date(date)); }
  public void addDateHeader(String name, long date) { addHeader(name, date(date)); }
  public void setIntHeader(String name, int value) { setHeader(name, String.valueOf(value)); }
  public void addIntHeader(String name, int value) { addHeader(name, String.valueOf(value)); }

  public void addCookie(Cookie c) {
    cookies.addElement(c);
  }

  public void setStatus(int sc) {
    status = sc;
    reason = null;
  }

  public void setStatus(int sc, String msg) {
    status = sc;
    reason = msg;
  }

  public void sendError(int sc) throws IOException {
    sendError(sc, null);
  }

  public void sendError(int sc, String msg) throws IOException {
    if (committed) throw new IllegalStateException("response already committed");
    resetBuffer();
    status = sc;
    reason = msg;
    setContentType("text/html");
    String text = msg == null ? reasonPhrase(sc) : msg;
    getWriter().print("<html><head><title>Error " + sc + "</title></head><body><h1>Error " + sc + "</h1>"
                      + text + "</body></html>");
    committed = true;
  }

  public void sendRedirect(String location) throws IOException {
    if (committed) throw new IllegalStateException("response already committed");
    resetBuffer();
    status = SC_MOVED_TEMPORARILY;
    setHeader("Location", location);
    committed = true;
  }

  public String encodeURL(String url) { return url; }
  public String encodeRedirectURL(String url) { return url; }
  public String encodeUrl(String url) { return url; }
  public String encodeRedirectUrl(String url) { return url; }

  // body ////////////////////////////////////////////////////////////////

  public void setContentType(String type) {
    contentType = type;
    if (type != null) {
      int i = type.toLowerCase().indexOf("charset=");
      if (i != -1) characterEncoding = type.substring(i + 8).trim();
    }
  }

  public String getContentType() { return contentType; }
  public String getCharacterEncoding() { return characterEncoding; }
  public void setContentLength(int len) { contentLength = len; }
  public void setLocale(Locale loc) { locale = loc; }
  public Locale getLocale() { return locale; }
  public void setBufferSize(int size) { }
  public int getBufferSize() { return Integer.MAX_VALUE; }
  public boolean isCommitted() { return committed; }

  public ServletOutputStream getOutputStream() {
    return body;
  }

  public PrintWriter getWriter() throws UnsupportedEncodingException {
    if (writer == null) writer = new PrintWriter(new OutputStreamWriter(body, characterEncoding));
    return writer;
  }

  public void flushBuffer() {
    if (writer != null) writer.flush();
    committed = true;
  }

  public void resetBuffer() {
    if (committed) throw new IllegalStateException("response already committed");
    if (writer != null) writer.flush();
    body.reset();
  }

  public void reset() {
    resetBuffer();
    headers.clear();
    cookies.clear();
    status = SC_OK;
    reason = null;
    contentType = null;
  }

  private static String reasonPhrase(int sc) {
    switch (sc) {
      case SC_OK: return "OK";
      case SC_MOVED_TEMPORARILY: return "Moved Temporarily";
      case SC_NOT_MODIFIED: return "Not Modified";
      case SC_BAD_REQUEST: return "Bad Request";
      case SC_UNAUTHORIZED: return "Unauthorized";
      case SC_FORBIDDEN: return "Forbidden";
      case SC_NOT_FOUND: return "Not Found";
      case SC_METHOD_NOT_ALLOWED: return "Method Not Allowed";
      case SC_INTERNAL_SERVER_ERROR: return "Internal Server Error";
      case SC_NOT_IMPLEMENTED: return "Not Implemented";
      case SC_SERVICE_UNAVAILABLE: return "Service Unavailable";
      default: return "Status " + sc;
    }
  }

  private static String cookieHeader(Cookie c) {
    StringBuffer sb = new StringBuffer(c.getName()).append('=').append(c.getValue());
    if (c.getPath() != null) sb.append("; Path=").append(c.getPath());
    if (c.getDomain() != null) sb.append("; Domain=").append(c.getDomain());
    if (c.getMaxAge() >= 0) sb.append("; Max-Age=").append(c.getMaxAge());
    if (c.getSecure()) sb.append("; Secure");
    return sb.toString();
  }

  /**
   * Writes the status line, the headers and the body to the connection.
   */
  public void finish() throws IOException {
    if (finished) return;
    finished = true;
    if (writer != null) writer.flush();
    byte[] b = body.toByteArray();
    contentLength = b.length;
    StringBuffer head = new StringBuffer();
    head.append(protocol).append(' ').append(status).append(' ')
        .append(reason == null ? reasonPhrase(status) : reason).append("\r\n");
    head.append("Date: ").append(date(System.currentTimeMillis())).append("\r\n");
    head.append("Server: ").append(HttpServer.SERVER_INFO).append("\r\n");
    if (contentType != null) head.append("Content-Type: ").append(contentType).append("\r\n");
    for (Enumeration e = headers.elements(); e.hasMoreElements();) {
      String[] h = (String[]) e.nextElement();
      if (h[0].equalsIgnoreCase("Content-Length") || h[0].equalsIgnoreCase("Connection")) continue;
      head.append(h[0]).append(": ").append(h[1]).append("\r\n");
    }
    for (Enumeration e = cookies.elements(); e.hasMoreElements();) {
      head.append("Set-Cookie: ").append(cookieHeader((Cookie) e.nextElement())).append("\r\n");
    }
    head.append("Content-Length: ").append(b.length).append("\r\n");
    head.append("Connection: close\r\n\r\n");
    out.write(head.toString().getBytes("ISO-8859-1"));
    if (!headOnly) out.write(b);
    out.flush();
    committed = true;
  }
}
