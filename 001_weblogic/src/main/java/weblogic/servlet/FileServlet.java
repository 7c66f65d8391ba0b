package weblogic.servlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the files of a web application's directory (the context hands a directory on as its
 * first welcome file): a missing file, a directory, or one below WEB-INF, with 404.
 */
public class FileServlet extends HttpServlet {
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    String path = req.getServletPath() + (req.getPathInfo() == null ? "" : req.getPathInfo());
    if (path.toUpperCase().startsWith("/WEB-INF") || path.indexOf("..") != -1) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    File f = new File(getServletContext().getRealPath(path));
    if (!f.isFile()) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    String type = getServletContext().getMimeType(f.getName());
    if (type != null) res.setContentType(type);
    res.setContentLength((int) f.length());
    res.setDateHeader("Last-Modified", f.lastModified());
    InputStream in = new FileInputStream(f);
    try {
      OutputStream out = res.getOutputStream();
      byte[] b = new byte[4096];
      for (int n; (n = in.read(b)) != -1;) out.write(b, 0, n);
    } finally {
      in.close();
    }
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    doGet(req, res);
  }
}
