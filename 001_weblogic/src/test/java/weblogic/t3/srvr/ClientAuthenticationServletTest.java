package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.servlet.internal.WebApps;

/**
 * The client authentication servlet, in a web application of the server, answers a request that
 * the servlet engine hands it; on a connection without SSL there is no client certificate to
 * tie a token to, and the servlet refuses.
 */
public class ClientAuthenticationServletTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void answersThroughTheEngineAndRefusesAPlainConnection() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      String[] r = WebApps.send("http://127.0.0.1:" + port + "/app/clientauth/LoginApplet", null, null);
      assertEquals("500", r[0]);
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
    String log = new String(java.nio.file.Files.readAllBytes(new File(dir, "server.err").toPath()), "ISO-8859-1");
    assertTrue(log, log.contains("ClientAuthenticationServlet can only be used over an SSLSocket."));
  }
}
