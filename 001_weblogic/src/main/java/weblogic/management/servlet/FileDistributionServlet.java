package weblogic.management.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
}
