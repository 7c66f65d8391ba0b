package weblogic.servlet.internal;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/** The servlet of the tests' web application: counts the requests of its session. */
public class CountServlet extends HttpServlet {
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
    HttpSession s = req.getSession(true);
    Integer n = (Integer) s.getAttribute("n");
    n = new Integer(n == null ? 1 : n.intValue() + 1);
    s.setAttribute("n", n);
    if ("1".equals(req.getParameter("invalidate"))) s.invalidate();
    res.setContentType("text/plain");
    res.getWriter().print(getInitParameter("who") + " " + req.getMethod() + " n=" + n + " p=" + req.getParameter("p"));
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    doGet(req, res);
  }
}
