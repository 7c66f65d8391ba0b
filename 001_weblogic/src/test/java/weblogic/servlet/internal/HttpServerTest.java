package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.t3.srvr.StartedServer;

/**
 * The server's HTTP engine: a web application read from its web.xml serves its servlet and a
 * static file to a plain HTTP client; a missing path answers 404; each request is a line of the
 * access log in the common format.
 */
public class HttpServerTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void servletAndStaticFileForGetAndPostAndNotFound() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      String base = "http://127.0.0.1:" + port + "/app";
      // a request is logged after its answer has gone out: each is awaited in the log before the next
      java.nio.file.Path access = new File(dir, "access.log").toPath();
      String[] r = WebApps.send(base + "/count/x?p=1", null, null);
      assertEquals(r[1], "200", r[0]);
      assertEquals("counter GET n=1 p=1", r[1]);
      awaitLines(access, 1);
      r = WebApps.send(base + "/count", null, "p=posted");
      assertEquals("counter POST n=1 p=posted", r[1]);
      awaitLines(access, 2);
      r = WebApps.send(base + "/index.html", null, null);
      assertEquals("200", r[0]);
      assertEquals("<html>static page</html>", r[1]);
      awaitLines(access, 3);
      assertEquals("404", WebApps.send(base + "/nothere.html", null, null)[0]);
      awaitLines(access, 4);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
    String log = new String(java.nio.file.Files.readAllBytes(new File(dir, "access.log").toPath()), "ISO-8859-1");
    String when = " - - \\[\\d\\d/\\w{3}/\\d{4}:\\d\\d:\\d\\d:\\d\\d [+-]\\d{4}\\] \"";
    assertTrue(log, log.matches("127\\.0\\.0\\.1" + when + "GET /app/count/x\\?p=1 HTTP/1\\.1\" 200 \\d+ \n"
      + "127.0.0.1" + when + "POST /app/count HTTP/1.1\" 200 .*\n.*\n.*GET /app/nothere.html HTTP/1.1\" 404 .*\n"));
  }

  private static void awaitLines(java.nio.file.Path log, int n) throws Exception {
    for (int i = 0; i < 100 && (!log.toFile().exists() || java.nio.file.Files.readAllLines(log).size() < n); i++) Thread.sleep(100);
  }

  @Test
  public void extendedLogWhoseHeaderHasABlankLineStillServes() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    java.nio.file.Files.write(new File(dir, "access.log").toPath(), "#Version: 1.0\n\n".getBytes("ISO-8859-1"));
    int port = StartedServer.freePort();
    String domain = WebApps.domain(dir, port, "", "").replace("<WebServer Name=\"myserver\"/>", "<WebServer Name=\"myserver\" LogFileFormat=\"extended\"/>");
    Process p = StartedServer.launch(dir, domain, new String[0]);
    try {
      assertEquals("<html>static page</html>", WebApps.send("http://127.0.0.1:" + port + "/app/index.html", null, null)[1]);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }

  @Test
  public void requestWithABadContentLengthIsAnswered400() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      java.net.Socket s = new java.net.Socket("127.0.0.1", port);
      s.getOutputStream().write("POST /app/count HTTP/1.0\r\nContent-Length: ten\r\n\r\n".getBytes("ISO-8859-1"));
      String status = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), "ISO-8859-1")).readLine();
      s.close();
      assertTrue(status, status != null && status.startsWith("HTTP/1.0 400"));
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }

  @Test
  public void descriptorLoaderMainPrintsTheWebApplication() throws Exception {
    File app = WebApps.write(tmp.getRoot());
    PrintStream old = System.out;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setOut(new PrintStream(b, true));
    try {
      DescriptorLoader.main(new String[] { app.getPath() });
    } finally {
      System.setOut(old);
    }
    String out = b.toString();
    assertTrue(out, out.contains("weblogic.servlet.internal.CountServlet"));
    assertTrue(out, out.contains("/count/*"));
    assertTrue(out, out.contains("index.html"));
  }

  @Test
  public void constraintMethodsApplyToTheirOwnCollectionOnly() throws Exception {
    String xml = "<security-constraint><web-resource-collection><web-resource-name>a</web-resource-name>"
      + "<url-pattern>/a/*</url-pattern><http-method>GET</http-method></web-resource-collection>"
      + "<web-resource-collection><web-resource-name>b</web-resource-name><url-pattern>/b/*</url-pattern></web-resource-collection></security-constraint>";
    WebAppSecurity s = new WebAppSecurity();
    s.setConstraints(java.util.Collections.singletonList(new weblogic.servlet.internal.dd.SecurityConstraintDescriptor(
      javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getDocumentElement())));
    assertTrue(s.getConstraint("/b/x", "POST") != null);
    assertTrue(s.getConstraint("/a/x", "GET") != null);
    assertTrue(s.getConstraint("/a/x", "POST") == null);
  }

  @Test
  public void descriptorIsWrittenInTheOrderAndWithTheElementsOfItsGrammar() throws Exception {
    String xml = "<web-app><context-param><param-name>n</param-name><param-value>v</param-value><description>d</description></context-param>"
      + "<security-constraint><web-resource-collection><web-resource-name>all</web-resource-name><url-pattern>/*</url-pattern></web-resource-collection></security-constraint></web-app>";
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    weblogic.servlet.internal.dd.ServletXMLWriter w = new weblogic.servlet.internal.dd.ServletXMLWriter(b);
    new weblogic.servlet.internal.dd.WebAppDescriptor(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getDocumentElement()).toXML(w);
    w.flush();
    String out = b.toString();
    assertTrue(out, out.indexOf("<param-value>v</param-value>") < out.indexOf("<description>d</description>"));
    assertTrue(out, out.contains("<web-resource-name>all</web-resource-name>"));
  }
}
