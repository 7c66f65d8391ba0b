package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.t3.srvr.StartedServer;

/**
 * The cluster servlet, in a web application of its own, proxies requests to the server it is
 * configured with (this one, on loopback) and returns its answers.
 */
public class ClusterServletTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void proxiesToTheConfiguredServer() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    File proxy = new File(dir, "proxies" + File.separator + "proxy" + File.separator + "WEB-INF");
    proxy.mkdirs();
    FileWriter w = new FileWriter(new File(proxy, "web.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<web-app>\n"
      + "  <servlet><servlet-name>cluster</servlet-name><servlet-class>weblogic.servlet.internal.HttpClusterServlet</servlet-class>\n"
      + "    <init-param><param-name>defaultServers</param-name><param-value>127.0.0.1:" + port + ":" + port + "</param-value></init-param>\n"
      + "    <init-param><param-name>pathTrim</param-name><param-value>/proxy</param-value></init-param></servlet>\n"
      + "  <servlet><servlet-name>prepend</servlet-name><servlet-class>weblogic.servlet.internal.HttpClusterServlet</servlet-class>\n"
      + "    <init-param><param-name>defaultServers</param-name><param-value>127.0.0.1:" + port + ":" + port + "</param-value></init-param>\n"
      + "    <init-param><param-name>pathTrim</param-name><param-value>/proxy/prepend</param-value></init-param>\n"
      + "    <init-param><param-name>pathPrepend</param-name><param-value>/app</param-value></init-param></servlet>\n"
      + "  <servlet-mapping><servlet-name>cluster</servlet-name><url-pattern>/*</url-pattern></servlet-mapping>\n"
      + "  <servlet-mapping><servlet-name>prepend</servlet-name><url-pattern>/prepend/*</url-pattern></servlet-mapping>\n</web-app>\n");
    w.close();
    String more = "<Application Name=\"proxies\" Path=\"" + new File(dir, "proxies").getPath() + "\">\n"
      + "  <WebAppComponent Name=\"proxy\" URI=\"proxy\" Targets=\"myserver\" ContextPath=\"/proxy\"/>\n</Application>\n";
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", more), new String[0]);
    try {
      String base = "http://127.0.0.1:" + port + "/proxy/app";
      String[] r = WebApps.send(base + "/count?p=proxied", null, null);
      assertEquals(r[1], "200", r[0]);
      assertEquals("counter GET n=1 p=proxied", r[1]);
      assertEquals("counter POST n=1 p=posted", WebApps.send(base + "/count", null, "p=posted")[1]);
      assertEquals("<html>static page</html>", WebApps.send(base + "/index.html", null, null)[1]);
      assertEquals("404", WebApps.send(base + "/gone.html", null, null)[0]);
      // a chunked POST has no content length
      java.net.Socket s = new java.net.Socket("127.0.0.1", port);
      s.getOutputStream().write(("POST /proxy/app/count HTTP/1.0\r\nHost: 127.0.0.1\r\nTransfer-Encoding: chunked\r\n\r\n0\r\n\r\n").getBytes("ISO-8859-1"));
      String status = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), "ISO-8859-1")).readLine();
      s.close();
      assertEquals("HTTP/1.0 200 OK", status);
      // pathTrim cut from the URI after pathPrepend was put before it
      assertEquals("counter GET n=1 p=pre", WebApps.send("http://127.0.0.1:" + port + "/proxy/prepend/count?p=pre", null, null)[1]);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
