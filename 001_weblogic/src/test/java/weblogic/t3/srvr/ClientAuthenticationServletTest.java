package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.security.RSAPrivateKey;
import weblogic.security.X509;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.SSL.SSLParams;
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

  /** The token cache keeps the certificates of the newest tokens only; the oldest is dropped. */
  @Test
  public void theTokenCacheDropsItsOldestToken() {
    SSLCertificate c = new SSLCertificate();
    Long first = TokenCache.getCache().createToken(c);
    assertEquals(c, TokenCache.getCache().getCertificate(first));
    Long last = null;
    for (int i = 0; i < TokenCache.MAX_TOKENS; i++) last = TokenCache.getCache().createToken(c);
    assertEquals(null, TokenCache.getCache().getCertificate(first));
    assertEquals(c, TokenCache.getCache().getCertificate(last));
  }

  /** Client parameters with the key and certificate that makeKey wrote in dir. */
  private static SSLParams clientParams(File dir) throws Exception {
    SSLParams params = new SSLParams();
    X509 cert = new X509();
    cert.input(new FileInputStream(new File(dir, "server.der")));
    params.setClientCert(new SSLCertificate(new RSAPrivateKey(new FileInputStream(new File(dir, "server.key"))), new X509[] { cert }));
    return params;
  }

  /**
   * Over the server's own SSL, with a client certificate that the server trusts (its issuer is in
   * the trusted CA file), the page carries a token that gives back the client's certificate; a certificate of
   * another issuer is refused.
   */
  @Test
  public void overSslThePageCarriesATokenOfTheClientCertificate() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    SSLListenThreadTest.makeKey(dir);
    int port = StartedServer.freePort();
    int sslPort = StartedServer.freePort();
    Process p = StartedServer.launch(dir, SSLListenThreadTest.domain(dir, port, sslPort, "",
      "ClientCertificateEnforced=\"true\" TrustedCAFileName=\"" + new File(dir, "server.der").getPath() + "\""), new String[0]);
    try {
      // the client shows the server's own self-signed certificate
      String r = SSLListenThreadTest.get(sslPort, "/app/clientauth/LoginApplet", clientParams(dir));
      assertTrue(r, r.startsWith("HTTP/1.0 200"));
      assertTrue(r, r.contains("This page invokes LoginApplet with serverURL=t3://localhost:7001"));
      assertTrue(r, r.matches("(?s).*and token=-?[0-9]+.*"));
      // without an appletName init parameter, each request's path info names its own applet
      r = SSLListenThreadTest.get(sslPort, "/app/clientauth/OtherApplet", clientParams(dir));
      assertTrue(r, r.contains("This page invokes OtherApplet with serverURL="));
      // a certificate of another issuer is not trusted: the handshake fails
      File other = tmp.newFolder("other");
      SSLListenThreadTest.makeKey(other);
      try {
        SSLListenThreadTest.get(sslPort, "/app/clientauth/LoginApplet", clientParams(other));
        fail("an untrusted client certificate is refused");
      } catch (java.io.IOException e) {
      }
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
