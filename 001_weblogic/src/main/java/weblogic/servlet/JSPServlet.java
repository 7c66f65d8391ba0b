package weblogic.servlet;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;

import weblogic.servlet.jsp.JspConfig;
import weblogic.servlet.jsp.JspException;
import weblogic.servlet.jsp.PageCompiler;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * The servlet of the "*.jsp" mapping. A page runs as the class the page compiler made from it,
 * named by uri2classname, in the working directory: it is compiled when first asked for and again
 * once its file has changed (checked every pageCheckSeconds); a page that does not compile
 * answers 500 with the compiler's message; a page with neither file nor class answers 404.
 */
public class JSPServlet extends HttpServlet {
  private JspConfig jspc;
  private final Hashtable pages = new Hashtable();

  public void init() {
    Hashtable args = new Hashtable();
    for (Enumeration e = getInitParameterNames(); e.hasMoreElements();) {
      String n = (String) e.nextElement();
      args.put(n, getInitParameter(n));
    }
    jspc = new JspConfig(args);
    if (JspFactory.getDefaultFactory() == null) JspFactory.setDefaultFactory(new JspFactoryImpl());
  }

  /**
   * The class name of the page at uri: the prefix, then a package for each directory and the
   * file name, each with '_' before it and characters that Java names cannot hold turned into
   * '_'; "/a/b.jsp" with prefix "jsp_servlet" gives "jsp_servlet._a.__b".
   */
  public static String uri2classname(String prefix, String uri) {
    StringBuffer sb = new StringBuffer(prefix);
    StringTokenizer st = new StringTokenizer(uri, "/");
    while (st.hasMoreTokens()) {
      String part = st.nextToken();
      boolean last = !st.hasMoreTokens();
      if (last) {
        int dot = part.lastIndexOf('.');
        if (dot > 0) part = part.substring(0, dot);
        sb.append(".__");
      } else {
        sb.append("._");
      }
      for (int i = 0; i < part.length(); i++) {
        char c = part.charAt(i);
        sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
      }
    }
    return sb.toString();
  }

  protected void service(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException {
    String uri = req.getServletPath() + (req.getPathInfo() == null ? "" : req.getPathInfo());
    String cn = uri2classname(jspc.getPackagePrefix(), uri);
    File src = new File(getServletContext().getRealPath(uri));
    if (src.isFile()) {
      try {
        page(uri, cn, src).service(req, res);
      } catch (JspException e) {
        res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        res.setContentType("text/plain");
        res.getWriter().print(e.toString());
      }
      return;
    }
    Class c;
    try {
      c = Thread.currentThread().getContextClassLoader().loadClass(cn);
    } catch (ClassNotFoundException e) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND, "no compiled page " + cn + " for " + uri);
      return;
    }
    HttpServlet page;
    try {
      page = (HttpServlet) c.newInstance();
    } catch (Exception e) {
      throw new ServletException("cannot make page " + cn, e);
    }
    page.init(getServletConfig());
    try {
      page.service(req, res);
    } finally {
      page.destroy();
    }
  }

  /**
   * The page at uri, loaded from the working directory; compiled there first when its class is
   * missing or stale.
   */
  private synchronized HttpServlet page(String uri, String cn, File src) throws ServletException, IOException {
    Object[] p = (Object[]) pages.get(uri);
    long now = System.currentTimeMillis();
    int secs = jspc.getPageCheckSeconds();
    if (p != null && (secs < 0 || now < ((Long) p[1]).longValue() + secs * 1000L)) return (HttpServlet) p[0];
    HttpServlet page = p != null ? (HttpServlet) p[0] : load(cn);
    if (page == null || ((StaleIndicator) page)._isStale()) {
      if (p != null) page.destroy();
      pages.remove(uri);
      new PageCompiler(jspc, getServletContext()).compile(uri, src, cn, Thread.currentThread().getContextClassLoader());
      page = load(cn);
    }
    if (p == null || page != p[0]) page.init(getServletConfig());
    pages.put(uri, new Object[] { page, new Long(now) });
    return page;
  }

  /** A new instance of the page class cn of the working directory, by a loader of its own; null when there is none. */
  private HttpServlet load(String cn) throws ServletException {
    try {
      URL dir = new File(jspc.getWorkingDir()).toURI().toURL();
      return (HttpServlet) new URLClassLoader(new URL[] { dir }, Thread.currentThread().getContextClassLoader()).loadClass(cn).newInstance();
    } catch (ClassNotFoundException e) {
      return null;
    } catch (Exception e) {
      throw new ServletException("cannot make page " + cn, e);
    }
  }
}
