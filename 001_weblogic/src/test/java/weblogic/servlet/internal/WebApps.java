package weblogic.servlet.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The tests' web application on disk, and a plain HTTP client. */
public class WebApps {
  public static final String WEB_XML = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
    + "<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" \"http://java.sun.com/dtd/web-app_2_3.dtd\">\n"
    + "<web-app>\n  <display-name>Count</display-name>\n"
    + "  <servlet><servlet-name>count</servlet-name><servlet-class>weblogic.servlet.internal.CountServlet</servlet-class>\n"
    + "    <init-param><param-name>who</param-name><param-value>counter</param-value></init-param></servlet>\n"
    + "  <servlet><servlet-name>clientauth</servlet-name><servlet-class>weblogic.t3.srvr.ClientAuthenticationServlet</servlet-class></servlet>\n"
    + "  <servlet-mapping><servlet-name>count</servlet-name><url-pattern>/count/*</url-pattern></servlet-mapping>\n"
    + "  <servlet-mapping><servlet-name>clientauth</servlet-name><url-pattern>/clientauth/*</url-pattern></servlet-mapping>\n"
    + "  <welcome-file-list><welcome-file>index.html</welcome-file></welcome-file-list>\n"
    + "  <taglib><taglib-uri>hello</taglib-uri><taglib-location>/WEB-INF/hello.tld</taglib-location></taglib>\n</web-app>\n";

  /** apps/app with WEB-INF/web.xml and index.html under dir. */
  public static File write(File dir) throws Exception {
    File app = new File(dir, "apps" + File.separator + "app");
    new File(app, "WEB-INF").mkdirs();
    FileWriter w = new FileWriter(new File(app, "WEB-INF" + File.separator + "web.xml"));
    w.write(WEB_XML);
    w.close();
    w = new FileWriter(new File(app, "index.html"));
    w.write("<html>static page</html>");
    w.close();
    return app;
  }

  /** The domain's server on port with web application app, its session settings as attributes. */
  public static String domain(File dir, int port, String sessionAttrs, String more) {
    return "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\" DefaultProtocol=\"t3\" DefaultSecureProtocol=\"t3s\" JavaCompiler=\"javac\" ListenThreadStartDelaySecs=\"30\">\n"
      + "  <WebServer Name=\"myserver\"/>\n</Server>\n"
      + "<Application Name=\"app\" Path=\"" + new File(dir, "apps").getPath() + "\">\n"
      + "  <WebAppComponent Name=\"app\" URI=\"app\" Targets=\"myserver\" ContextPath=\"/app\" " + sessionAttrs + "/>\n</Application>\n"
      + more;
  }

  /** {status, body, Set-Cookie} of a request; body is posted when not null. */
  public static String[] send(String url, String cookie, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    if (cookie != null) c.setRequestProperty("Cookie", cookie);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestMethod("POST");
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      OutputStream o = c.getOutputStream();
      o.write(body.getBytes("ISO-8859-1"));
      o.close();
    }
    int code = c.getResponseCode();
    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    if (in != null) {
      byte[] buf = new byte[4096];
      int n;
      while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
      in.close();
    }
    String sc = c.getHeaderField("Set-Cookie");
    return new String[] { String.valueOf(code), b.toString("ISO-8859-1"), sc == null ? null : sc.split(";")[0] };
  }
}
