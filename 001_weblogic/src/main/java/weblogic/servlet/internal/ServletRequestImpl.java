package weblogic.servlet.internal;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import weblogic.servlet.internal.session.SessionContext;
import weblogic.servlet.internal.session.SessionData;

/**
 * An HTTP request as read from a connection: request line, headers and body. Parameters come
 * from the query string and, unless told otherwise, from a form-encoded POST body; the session
 * is found by the session cookie of the web application that serves the request.
 */
public class ServletRequestImpl implements HttpServletRequest {
  private final String method;
  private final String originalURI;
  private final String requestURI;
  private final String queryString;
  private final String protocol;
  private final Vector headerNames = new Vector();
  private final Hashtable headers = new Hashtable();
  private final byte[] body;
  private final String remoteAddr;
  private final String remoteHost;
  private final String serverName;
  private final int serverPort;
  private final String scheme;

  private final Hashtable attributes = new Hashtable();
  private Hashtable parameters;
  private boolean parsePost = true;
  private String characterEncoding;
  private Cookie[] cookies;
  private ServletInputStream inputStream;
  private BufferedReader reader;

  private WebAppServletContext context;
  private ServletResponseImpl response;
  private String servletPath = "";
  private String pathInfo;
  private String sessionID;
  private HttpSession session;

  public ServletRequestImpl(String method, String uri, String protocol, String[][] headerPairs, byte[] body,
                            String remoteAddr, String remoteHost, String serverName, int serverPort,
                            String scheme) {
    this.method = method;
    this.originalURI = uri;
    int q = uri.indexOf('?');
    this.requestURI = q == -1 ? uri : uri.substring(0, q);
    this.queryString = q == -1 ? null : uri.substring(q + 1);
    this.protocol = protocol;
    for (int i = 0; i < headerPairs.length; i++) {
      String key = headerPairs[i][0].toLowerCase();
      Vector values = (Vector) headers.get(key);
      if (values == null) {
        values = new Vector();
        headers.put(key, values);
        headerNames.addElement(headerPairs[i][0]);
      }
      values.addElement(headerPairs[i][1]);
    }
    this.body = body == null ? new byte[0] : body;
    this.remoteAddr = remoteAddr;
    this.remoteHost = remoteHost;
    this.serverName = serverName;
    this.serverPort = serverPort;
    this.scheme = scheme;
  }

  void setResponse(ServletResponseImpl response) {
    this.response = response;
  }

  public ServletResponseImpl getResponse() {
    return response;
  }

  void setContext(WebAppServletContext context) {
    this.context = context;
  }

  void setServletPath(String servletPath, String pathInfo) {
    this.servletPath = servletPath;
    this.pathInfo = pathInfo;
  }

  public void setParsePost(boolean b) {
    parsePost = b;
  }

  public String getFirstLine() {
    return method + " " + originalURI + " " + protocol;
  }

  /**
   * The URI as the client sent it, without the query string.
   */
  public String getOriginalURI() {
    return requestURI;
  }

  /**
   * The URI below the web application's context path.
   */
  public String getRelativeUri() {
    String cp = getContextPath();
    String rel = requestURI.startsWith(cp) ? requestURI.substring(cp.length()) : requestURI;
    return rel.length() == 0 ? "/" : rel;
  }

  // headers //////////////////////////////////////////////////////////////////

  public String getHeader(String name) {
    Vector v = (Vector) headers.get(name.toLowerCase());
    return v == null ? null : (String) v.elementAt(0);
  }

  public Enumeration getHeaders(String name) {
    Vector v = (Vector) headers.get(name.toLowerCase());
    return v == null ? new Vector().elements() : v.elements();
  }

  public Enumeration getHeaderNames() {
    return headerNames.elements();
  }

  public int getIntHeader(String name) {
    String v = getHeader(name);
    return v == null ? -1 : Integer.parseInt(v.trim());
  }

  public long getDateHeader(String name) {
    String v = getHeader(name);
    if (v == null) return -1;
    try {
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
      return f.parse(v).getTime();
    } catch (java.text.ParseException e) {
      throw new IllegalArgumentException("bad date header " + name + ": " + v);
    }
  }

  public Cookie[] getCookies() {
    if (cookies == null) {
      Vector all = new Vector();
      for (Enumeration e = getHeaders("Cookie"); e.hasMoreElements();) {
        try {
          for (Enumeration c = new CookieParser((String) e.nextElement()).getCookies(); c.hasMoreElements();)
            all.addElement(c.nextElement());
        } catch (MalformedCookieHeaderException ex) {
          // a cookie header that cannot be read brings no cookies
        }
      }
      cookies = new Cookie[all.size()];
      all.copyInto(cookies);
    }
    return cookies;
  }

  // request line and connection ///////////////////////////////////////////

  public String getMethod() { return method; }
  public String getRequestURI() { return requestURI; }
  public String getQueryString() { return queryString; }
  public String getProtocol() { return protocol; }
  public String getScheme() { return scheme; }
  public String getServerName() { return serverName; }
  public int getServerPort() { return serverPort; }
  public String getRemoteAddr() { return remoteAddr; }
  public String getRemoteHost() { return remoteHost; }
  public boolean isSecure() { return "https".equals(scheme); }

  public StringBuffer getRequestURL() {
    StringBuffer sb = new StringBuffer(scheme).append("://").append(serverName);
    if (!(("http".equals(scheme) && serverPort == 80) || ("https".equals(scheme) && serverPort == 443))) {
      sb.append(':').append(serverPort);
    }
    return sb.append(requestURI);
  }

  public String getContextPath() {
    return context == null ? "" : context.getContextPath();
  }

  public String getServletPath() { return servletPath; }
  public String getPathInfo() { return pathInfo; }

  public String getPathTranslated() {
    return (pathInfo == null || context == null) ? null : context.getRealPath(pathInfo);
  }

  // body and parameters ///////////////////////////////////////////////////

  public int getContentLength() {
    String v = getHeader("Content-Length");
    return v == null ? -1 : Integer.parseInt(v.trim());
  }

  public String getContentType() { return getHeader("Content-Type"); }

  public String getCharacterEncoding() {
    if (characterEncoding != null) return characterEncoding;
    String ct = getContentType();
    if (ct != null) {
      int i = ct.toLowerCase().indexOf("charset=");
      if (i != -1) return ct.substring(i + 8).trim();
    }
    return null;
  }

  public void setCharacterEncoding(String enc) throws UnsupportedEncodingException {
    "".getBytes(enc);
    characterEncoding = enc;
  }

  public ServletInputStream getInputStream() {
    if (inputStream == null) {
      final ByteArrayInputStream in = new ByteArrayInputStream(body);
      inputStream = new ServletInputStream() {
        public int read() {
          return in.read();
        }

        public int read(byte[] b, int off, int len) {
          return in.read(b, off, len);
        }
      };
    }
    return inputStream;
  }

  public BufferedReader getReader() throws IOException {
    if (reader == null) {
      String enc = getCharacterEncoding();
      reader = new BufferedReader(new InputStreamReader(getInputStream(), enc == null ? "ISO-8859-1" : enc));
    }
    return reader;
  }

  private void parse(String s, Hashtable into) throws UnsupportedEncodingException {
    if (s == null) return;
    String enc = getCharacterEncoding();
    if (enc == null) enc = "ISO-8859-1";
    StringTokenizer st = new StringTokenizer(s, "&");
    while (st.hasMoreTokens()) {
      String pair = st.nextToken();
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq == -1 ? pair : pair.substring(0, eq), enc);
      String v = URLDecoder.decode(eq == -1 ? "" : pair.substring(eq + 1), enc);
      String[] old = (String[]) into.get(k);
      String[] nw = new String[old == null ? 1 : old.length + 1];
      if (old != null) System.arraycopy(old, 0, nw, 0, old.length);
      nw[nw.length - 1] = v;
      into.put(k, nw);
    }
  }

  private Hashtable params() {
    if (parameters == null) {
      parameters = new Hashtable();
      try {
        parse(queryString, parameters);
        String ct = getContentType();
        if (parsePost && "POST".equals(method) && ct != null
            && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
          parse(new String(body, "ISO-8859-1"), parameters);
        }
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e.toString());
      }
    }
    return parameters;
  }

  public String getParameter(String name) {
    String[] v = (String[]) params().get(name);
    return v == null ? null : v[0];
  }

  public String[] getParameterValues(String name) {
    return (String[]) params().get(name);
  }

  public Enumeration getParameterNames() {
    return params().keys();
  }

  public Map getParameterMap() {
    return (Map) params().clone();
  }

  // attributes, locale, security //////////////////////////////////////////

  public Object getAttribute(String name) { return attributes.get(name); }
  public Enumeration getAttributeNames() { return attributes.keys(); }
  public void setAttribute(String name, Object o) {
    if (o == null) attributes.remove(name);
    else attributes.put(name, o);
  }
  public void removeAttribute(String name) { attributes.remove(name); }

  public Locale getLocale() {
    String al = getHeader("Accept-Language");
    if (al == null || al.length() == 0) return Locale.getDefault();
    String first = al.split(",")[0].split(";")[0].trim();
    int dash = first.indexOf('-');
    return dash == -1 ? new Locale(first) : new Locale(first.substring(0, dash), first.substring(dash + 1));
  }

  public Enumeration getLocales() {
    Vector v = new Vector();
    v.addElement(getLocale());
    return v.elements();
  }

  public RequestDispatcher getRequestDispatcher(String path) {
    return context == null ? null : context.getRequestDispatcher(path);
  }

  public String getRealPath(String path) {
    return context == null ? null : context.getRealPath(path);
  }

  public String getAuthType() { return null; }
  public String getRemoteUser() { return null; }
  public boolean isUserInRole(String role) { return false; }
  public Principal getUserPrincipal() { return null; }

  // sessions //////////////////////////////////////////////////////////////

  private String cookieName() {
    String n = context == null ? null : context.getSessionCookieName();
    return n == null ? "JSESSIONID" : n;
  }

  /**
   * The session id that the request carries in the session cookie, or null.
   */
  public String getSessionID() {
    if (sessionID == null) {
      Cookie[] c = getCookies();
      for (int i = 0; i < c.length; i++) {
        if (c[i].getName().equals(cookieName())) sessionID = c[i].getValue();
      }
    }
    return sessionID;
  }

  public String getRequestedSessionId() { return getSessionID(); }

  public boolean isRequestedSessionIdValid() {
    return getSession(false) != null && getSessionID() != null
      && getSessionID().equals(session.getId());
  }

  public boolean isRequestedSessionIdFromCookie() { return getSessionID() != null; }
  public boolean isRequestedSessionIdFromURL() { return false; }
  public boolean isRequestedSessionIdFromUrl() { return false; }

  public HttpSession getSession() {
    return getSession(true);
  }

  public HttpSession getSession(boolean create) {
    if (session != null && ((SessionData) session).isValid()) return session;
    session = null;
    if (context == null) return null;
    SessionContext sc = context.getSessionContext();
    String id = getSessionID();
    if (id != null) session = sc.getSessionInternal(id);
    if (session == null && create) {
      session = sc.getNewSession();
      if (session != null) {
        if (context.getSessionTimeout() > 0) session.setMaxInactiveInterval(context.getSessionTimeout());
        Cookie c = new Cookie(cookieName(), session.getId());
        c.setPath(getContextPath().length() == 0 ? "/" : getContextPath());
        if (response != null) response.addCookie(c);
      }
    }
    return session;
  }

  /**
   * Stores the session of the request, if it has one, after the servlet ran.
   */
  void syncSession() {
    if (session != null && context != null && ((SessionData) session).isValid()) {
      context.getSessionContext().sync(session);
    }
  }
}
