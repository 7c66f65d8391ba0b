package weblogic.management.servlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;

/**
 * Served by the administration server as wl_management: a managed server
 * fetches the files of a component of an application here. The request
 * headers are wl_request_type (wl_component_request), application (its name)
 * and uri (the file within the application).
 *
 * The deploy command uploads an archive here (wl_request_type wl_upload_request, with the
 * username and password of the system user): the multipart body's file is saved in the domain's
 * upload folder, and the answer is the path it was saved under.
 */
public class FileDistributionServlet extends HttpServlet {

  static final String NAME = "wl_management";

  /** Where the managed servers find this servlet on the administration server. */
  public static URL getURL() throws MalformedURLException {
    return new URL(Admin.getAdminHttpUrl() + "/" + NAME + "/");
  }

  protected void service(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    if ("wl_upload_request".equals(req.getHeader("wl_request_type"))) {
      upload(req, res);
      return;
    }
    if (!"wl_component_request".equals(req.getHeader("wl_request_type"))) {
      res.sendError(HttpServletResponse.SC_BAD_REQUEST, "unknown request type");
      return;
    }
    String application = req.getHeader("application");
    String uri = req.getHeader("uri");
    InputStream in;
    try {
      ApplicationMBean app = (ApplicationMBean)
        Admin.getAdminMBeanHome().getMBean(application, "Application", Admin.getDomainName());
      in = app.getInputStream(uri);
    } catch (Exception e) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND, application + "/" + uri + ": " + e.getMessage());
      return;
    }
    try {
      res.setContentType("application/octet-stream");
      OutputStream out = res.getOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
      out.flush();
    } finally {
      in.close();
    }
  }

  private void upload(HttpServletRequest req, HttpServletResponse res) throws IOException {
    String user = req.getHeader("username");
    String password = req.getHeader("password");
    if (user == null || password == null || !password.equals(Admin.getTimestamp2())
        || !(user.equals(weblogic.server.Server.getSecurityConfig().getSystemUser()) || user.equals(Admin.getTimestamp1()))) {
      res.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Authentication failed");
      return;
    }
    String type = req.getContentType();
    int b = type == null ? -1 : type.indexOf("boundary=");
    if (b == -1) {
      res.sendError(HttpServletResponse.SC_BAD_REQUEST, "no multipart boundary");
      return;
    }
    byte[] body = readAll(req.getInputStream());
    String text = new String(body, "ISO-8859-1");
    String boundary = "--" + type.substring(b + 9).trim();
    int part = text.indexOf(boundary);
    int headersEnd = part == -1 ? -1 : text.indexOf("\r\n\r\n", part);
    int fn = part == -1 ? -1 : text.indexOf("filename=\"", part);
    int end = text.lastIndexOf("\r\n" + boundary);
    if (headersEnd == -1 || fn == -1 || fn > headersEnd || end < headersEnd) {
      res.sendError(HttpServletResponse.SC_BAD_REQUEST, "no file in the request");
      return;
    }
    String name = new File(text.substring(fn + 10, text.indexOf('"', fn + 10))).getName();
    File dir = new File("config" + File.separator + Admin.getDomainName() + File.separator + "upload");
    dir.mkdirs();
    File f = new File(dir, name);
    FileOutputStream out = new FileOutputStream(f);
    try {
      out.write(body, headersEnd + 4, end - headersEnd - 4);
    } finally {
      out.close();
    }
    res.setContentType("text/plain");
    PrintWriter w = res.getWriter();
    w.println(f.getAbsolutePath());
    w.flush();
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) != -1; ) b.write(buf, 0, n);
    return b.toByteArray();
  }
}
