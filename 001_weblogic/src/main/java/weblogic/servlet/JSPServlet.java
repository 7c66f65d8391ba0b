package weblogic.servlet;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet of the "*.jsp" mapping. A page runs as the class the page compiler made from it,
 * named by uri2classname; a page with no such class answers 404.
 */
public class JSPServlet extends HttpServlet {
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
    String prefix = getInitParameter("packagePrefix");
    String cn = uri2classname(prefix == null ? "jsp_servlet" : prefix, uri);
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
}
