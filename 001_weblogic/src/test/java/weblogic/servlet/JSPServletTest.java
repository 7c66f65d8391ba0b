package weblogic.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.servlet.internal.WebApps;
import weblogic.t3.srvr.StartedServer;

/**
 * Pages of a web application on a started server: a page with each piece of its syntax and a
 * tag library's tags is compiled and served; changed, it is compiled again; a page that does not
 * compile answers with the compiler's message; a page as the folder's welcome file is run, not sent.
 */
public class JSPServletTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static final String TLD = "<?xml version=\"1.0\"?>\n<taglib><tlibversion>1.0</tlibversion><jspversion>1.1</jspversion>"
    + "<shortname>ex</shortname><tag><name>hello</name><tagclass>weblogic.servlet.jsp.HelloTag</tagclass><bodycontent>JSP</bodycontent>"
    + "<attribute><name>name</name><required>true</required><rtexprvalue>true</rtexprvalue></attribute></tag></taglib>\n";

  private static final String PAGE = "<%@ page import=\"java.util.List, java.util.ArrayList\" contentType=\"text/plain\" %>"
    + "<%@ taglib uri=\"hello\" prefix=\"ex\" %><%-- not in the answer --%><%! int twice(int n) { return 2 * n; } %>"
    + "<% List l = new ArrayList(); for (int i = 1; i <= 2; i++) { l.add(\"\"); %>line <%= twice(i) %> \"of\" <%= l.size() %>\n<% } %>"
    + "<ex:hello name=\"<%= request.getParameter(\"who\") %>\"/>; <ex:hello name='there'> and body</ex:hello>";

  private static void write(File f, String s) throws Exception {
    FileWriter w = new FileWriter(f);
    w.write(s);
    w.close();
  }

  @Test
  public void pageIsCompiledServedRecompiledAndItsCompilerErrorAnswered() throws Exception {
    File dir = tmp.newFolder("srv");
    File app = WebApps.write(dir);
    write(new File(app, "WEB-INF/hello.tld"), TLD);
    File page = new File(app, "page.jsp");
    write(page, PAGE);
    write(new File(app, "broken.jsp"), "<% int x = ; %>");
    // the folder's welcome file is a page, which reads an env-entry of web.xml in java:comp/env
    write(new File(app, "WEB-INF/web.xml"), WebApps.WEB_XML.replace("index.html", "index.jsp").replace("</web-app>",
      "  <env-entry><env-entry-name>who</env-entry-name><env-entry-value>env</env-entry-value><env-entry-type>java.lang.String</env-entry-type></env-entry>\n</web-app>"));
    write(new File(app, "index.jsp"), "<%= new javax.naming.InitialContext().lookup(\"java:comp/env/who\") %>");
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      String base = "http://127.0.0.1:" + port + "/app/";
      assertEquals("env", WebApps.send(base, null, null)[1]);
      String[] r = WebApps.send(base + "page.jsp?who=you", null, null);
      assertEquals(r[1], "200", r[0]);
      assertEquals("line 2 \"of\" 1\nline 4 \"of\" 2\nHello, you; Hello, there and body", r[1]);
      assertEquals("text/plain", new URL(base + "page.jsp").openConnection().getContentType());
      write(page, "changed <%= 6 * 7 %>");
      page.setLastModified(page.lastModified() + 2000);
      Thread.sleep(1100);
      assertEquals("changed 42", WebApps.send(base + "page.jsp", null, null)[1]);
      r = WebApps.send(base + "broken.jsp", null, null);
      assertEquals("500", r[0]);
      assertTrue(r[1], r[1].contains("error: illegal start of expression"));
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
