package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.security.SSL.SSLParams;
import weblogic.security.SSL.SSLSocket;
import weblogic.servlet.internal.WebApps;

/**
 * The SSL listen port and the administration port of a started server, with a key and certificate
 * that keytool makes for the test: a client of the server's own SSL connects to each, the listen
 * thread hands the connection to HTTP, and the web application answers.
 */
public class SSLListenThreadTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static void write(File f, byte[] b) throws Exception {
    FileOutputStream o = new FileOutputStream(f);
    o.write(b);
    o.close();
  }

  /** The answer to a GET of path over the server's own SSL at port, with these client parameters. */
  static String get(int port, String path, SSLParams params) throws Exception {
    SSLSocket s = new SSLSocket("127.0.0.1", port, params);
    try {
      s.setSoTimeout(20000);
      s.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
      InputStream in = s.getInputStream();
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      int n;
      while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
      return b.toString("ISO-8859-1");
    } finally {
      s.close();
    }
  }

  /** server.key and server.der in dir, made by keytool. */
  static void makeKey(File dir) throws Exception {
    File store = new File(dir, "server.p12");
    String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
        "-keysize", "1024", "-sigalg", "SHA256withRSA", "-dname", "CN=localhost", "-validity", "2",
        "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "testpass",
        "-keypass", "testpass").redirectErrorStream(true).start();
    while (p.getInputStream().read() != -1) ;
    assertEquals(0, p.waitFor());
    KeyStore ks = KeyStore.getInstance("PKCS12");
    InputStream in = new java.io.FileInputStream(store);
    ks.load(in, "testpass".toCharArray());
    in.close();
    write(new File(dir, "server.key"), ks.getKey("server", "testpass".toCharArray()).getEncoded());
    write(new File(dir, "server.der"), ks.getCertificate("server").getEncoded());
  }

  /** The domain of WebApps.domain with an SSL listen port that takes the key and certificate of makeKey, and more SSL attributes. */
  static String domain(File dir, int port, int sslPort, String serverAttrs, String sslAttrs) {
    return WebApps.domain(dir, port, "", "").replace("ListenThreadStartDelaySecs=\"30\">",
      "ListenThreadStartDelaySecs=\"30\" " + serverAttrs + ">\n"
      + "  <SSL Name=\"myserver\" Enabled=\"true\" ListenPort=\"" + sslPort + "\" ServerKeyFileName=\""
      + new File(dir, "server.key").getPath() + "\" ServerCertificateFileName=\"" + new File(dir, "server.der").getPath() + "\" " + sslAttrs + "/>");
  }

  @Test
  public void sslAndAdministrationPortsHandHttpToTheWebApplication() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    makeKey(dir);
    int port = StartedServer.freePort();
    int sslPort = StartedServer.freePort();
    int adminPort = StartedServer.freePort();
    String domain = domain(dir, port, sslPort, "AdministrationPort=\"" + adminPort + "\"", "");
    Process p = StartedServer.launch(dir, domain, new String[0]);
    try {
      String r = get(sslPort, "/app/index.html", new SSLParams());
      assertTrue(r, r.startsWith("HTTP/1.0 200") || r.startsWith("HTTP/1.1 200"));
      assertTrue(r, r.endsWith("<html>static page</html>"));
      r = get(adminPort, "/app/index.html", new SSLParams());
      assertTrue(r, r.endsWith("<html>static page</html>"));
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }

  /**
   * Without a licence the listener lets 3 addresses besides 127.0.0.1 in: a client from a fourth
   * that sends nothing is refused off the accept thread, which goes on serving others.
   */
  @Test(timeout = 60000)
  public void aSilentClientBeyondTheAddressQuotaDoesNotStopTheListener() throws Exception {
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    Socket[] held = new Socket[4];
    try {
      for (int i = 0; i < held.length; i++)
        held[i] = new Socket(InetAddress.getByName("127.0.0.1"), port, InetAddress.getByName("127.0.0." + (i + 2)), 0);
      String[] r = WebApps.send("http://127.0.0.1:" + port + "/app/index.html", null, null);
      assertEquals("200", r[0]);
      assertEquals("<html>static page</html>", r[1]);
    } finally {
      for (int i = 0; i < held.length; i++) if (held[i] != null) held[i].close();
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
