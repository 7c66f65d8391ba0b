package weblogic.servlet.internal;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The web applications of one HTTP server, by context path ("" for the default one); a request
 * goes to the application with the longest context path that starts its URI.
 */
public final class ServletContextManager {
  private final HttpServer server;
  private final Hashtable contexts = new Hashtable();

  public ServletContextManager(HttpServer server) {
    this.server = server;
  }

  private static String normalize(String path) {
    if (path == null) return "";
    if (path.startsWith("/")) path = path.substring(1);
    if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
    return path;
  }

  public synchronized void registerContext(WebAppServletContext ctx) {
    contexts.put(normalize(ctx.getContextPath()), ctx);
  }

  public synchronized void removeContext(String contextRoot) {
    WebAppServletContext ctx = (WebAppServletContext) contexts.remove(normalize(contextRoot));
    if (ctx != null) ctx.destroyServlets();
  }

  public synchronized WebAppServletContext getContext(String contextPath) {
    return (WebAppServletContext) contexts.get(normalize(contextPath));
  }

  public synchronized WebAppServletContext getDefaultContext() {
    return (WebAppServletContext) contexts.get("");
  }

  /**
   * The application that serves the given request URI, or null.
   */
  public synchronized WebAppServletContext getContextForURI(String uri) {
    WebAppServletContext best = null;
    int bestLen = -1;
    for (Enumeration e = contexts.keys(); e.hasMoreElements();) {
      String path = (String) e.nextElement();
      String prefix = "/" + path;
      boolean match = path.length() == 0
        || uri.equals(prefix) || uri.startsWith(prefix + "/");
      if (match && path.length() > bestLen) {
        best = (WebAppServletContext) contexts.get(path);
        bestLen = path.length();
      }
    }
    return best;
  }
}
