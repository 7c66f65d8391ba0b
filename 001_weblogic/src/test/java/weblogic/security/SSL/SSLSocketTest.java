package weblogic.security.SSL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.security.RSAPrivateKey;
import weblogic.security.X509;

/**
 * Handshake and echo between the SSL client and server sockets on loopback,
 * with a key and self-signed certificate that the JDK's keytool makes for the test.
 */
public class SSLSocketTest {
  static SSLCertificate serverCert;

  @BeforeClass
  public static void makeCertificate() throws Exception {
    File dir = File.createTempFile("ssltest", "");
    dir.delete();
    dir.mkdir();
    File store = new File(dir, "server.p12");
    String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
        "-keysize", "1024", "-sigalg", "SHA256withRSA", "-dname", "CN=localhost", "-validity", "2",
        "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "testpass",
        "-keypass", "testpass").redirectErrorStream(true).start();
    while (p.getInputStream().read() != -1) ;
    assertEquals(0, p.waitFor());
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(store)) {
      ks.load(in, "testpass".toCharArray());
    }
    store.delete();
    dir.delete();
    // read as SSLParams reads a client certificate: the key, then the X.509 certificate
    serverCert = new SSLCertificate();
    serverCert.privateKey = new RSAPrivateKey(
        new ByteArrayInputStream(ks.getKey("server", "testpass".toCharArray()).getEncoded()));
    X509 x = new X509();
    x.input(new ByteArrayInputStream(ks.getCertificate("server").getEncoded()));
    serverCert.certificateList.addElement(x);
  }

  /** A server socket on loopback whose connections echo what they read until closed. */
  static class EchoServer extends Thread {
    final SSLServerSocket ss;
    final int connections;
    volatile Throwable failure;

    EchoServer(SSLParams params) throws IOException {
      this(params, 1);
    }

    EchoServer(SSLParams params, int connections) throws IOException {
      params.setServerCert(serverCert);
      ss = new SSLServerSocket(0, params, InetAddress.getByName("127.0.0.1"));
      this.connections = connections;
      setDaemon(true);
      start();
    }

    public void run() {
      try {
        for (int i = 0; i < connections; i++) echoOne();
      } catch (Throwable t) {
        failure = t;
      } finally {
        try {
          ss.close();
        } catch (IOException e) {
        }
      }
    }

    void echoOne() throws IOException {
        SSLSocket s = ss.acceptNoHandshake();
        s.setSoTimeout(20000);
        InputStream in = s.getInputStream();
        OutputStream out = s.getOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        s.close();
    }

    Throwable finish() throws InterruptedException {
      join(20000);
      return failure;
    }
  }

  static byte[] echo(SSLSocket s, byte[] data) throws IOException {
    s.getOutputStream().write(data);
    byte[] back = new byte[data.length];
    InputStream in = s.getInputStream();
    for (int off = 0; off < back.length; ) {
      int n = in.read(back, off, back.length - off);
      if (n == -1) throw new IOException("echo ended early");
      off += n;
    }
    return back;
  }

  @Test
  public void handshakeAndEcho() throws Exception {
    EchoServer server = new EchoServer(new SSLParams());
    SSLSocket client = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), new SSLParams());
    byte[] data = "hello over the server's own SSL".getBytes();
    assertArrayEquals(data, echo(client, data));
    assertEquals(serverCert.leafCert().getHolder(), client.getServerCert().leafCert().getHolder());
    client.close();
    assertEquals(null, server.finish());
  }

  static SSLParams suites(short[] suites, boolean v2Hello) {
    SSLParams p = new SSLParams();
    p.setClientCipherSuites(suites);
    p.setServerCipherSuites(suites);
    p.setUseV2Hello(v2Hello);
    return p;
  }

  /** Stream and block ciphers, with either hello, agree on a suite and carry data. */
  @Test
  public void cipherSuitesCarryData() throws Exception {
    short[][] cases = { { SSLParams.SSL_RSA_WITH_3DES_EDE_CBC_SHA }, { SSLParams.SSL_RSA_WITH_RC4_128_MD5 } };
    for (int i = 0; i < cases.length; i++) {
      EchoServer server = new EchoServer(suites(new short[] { 4, 9, 10 }, false));
      SSLSocket client = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), suites(cases[i], i == 1));
      byte[] data = new byte[20000];
      Arrays.fill(data, (byte)i);
      assertArrayEquals(data, echo(client, data));
      assertEquals(cases[i][0], client.getSessionParams().cipherSuite);
      client.close();
      assertEquals(null, server.finish());
    }
  }

  /** A misspelled suite name in the server's list is left out, not taken as suite 0 (no encryption). */
  @Test
  public void unknownSuiteNameIsIgnored() {
    SSLParams p = new SSLParams();
    p.setServerCipherSuites(new String[] { "SSL_RSA_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_RC4_128_MD" });
    assertArrayEquals(new short[] { SSLParams.SSL_RSA_WITH_3DES_EDE_CBC_SHA }, p.getServerCipherSuites());
  }

  /** Two threads writing on one socket at once: every record reaches the peer whole and in order. */
  @Test
  public void concurrentWritersKeepRecordsValid() throws Exception {
    EchoServer server = new EchoServer(suites(new short[] { 4 }, false));
    final SSLSocket client = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), suites(new short[] { 4 }, false));
    final Throwable[] failure = new Throwable[1];
    Thread[] writers = new Thread[2];
    for (int w = 0; w < writers.length; w++) {
      writers[w] = new Thread() {
        public void run() {
          try {
            for (int i = 0; i < 2000; i++) client.getOutputStream().write(new byte[50]);
          } catch (Throwable t) {
            failure[0] = t;
          }
        }
      };
      writers[w].start();
    }
    readN(client.getInputStream(), 2 * 2000 * 50);
    for (int w = 0; w < writers.length; w++) writers[w].join(20000);
    client.close();
    assertEquals(null, failure[0]);
    assertEquals(null, server.finish());
  }

  /** A resumable session is taken up again by a client that gives its session parameters. */
  @Test
  public void sessionIsResumed() throws Exception {
    SSLParams sp = new SSLParams();
    sp.setResumableSessions(true);
    EchoServer server = new EchoServer(sp, 2);
    SSLSocket first = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), new SSLParams());
    echo(first, "one".getBytes());
    SessionParams session = first.getSessionParams();
    first.close();
    SSLParams again = new SSLParams();
    again.setSessionParams(session);
    SSLSocket second = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), again);
    assertArrayEquals("two".getBytes(), echo(second, "two".getBytes()));
    assertEquals(session.sessionID, second.getSessionParams().sessionID);
    assertTrue(session.sessionID.id.length == 32);
    second.close();
    assertEquals(null, server.finish());
  }

  /** Renegotiation, asked for by the client or by the server, moves the connection to a new suite. */
  @Test
  public void renegotiationChangesCipherSuite() throws Exception {
    EchoServer server = new EchoServer(suites(new short[] { 4, 10 }, false));
    SSLSocket client = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), suites(new short[] { 4 }, false));
    echo(client, "a".getBytes());
    client.renegotiate(suites(new short[] { 10 }, false));
    assertEquals(10, client.getSessionParams().cipherSuite);
    assertArrayEquals("b".getBytes(), echo(client, "b".getBytes()));
    client.close();
    assertEquals(null, server.finish());

    final SSLParams sp = suites(new short[] { 4, 10 }, false);
    sp.setServerCert(serverCert);
    final SSLServerSocket ss = new SSLServerSocket(0, sp, InetAddress.getByName("127.0.0.1"));
    final Throwable[] failure = new Throwable[1];
    Thread t = new Thread() {
      public void run() {
        try {
          SSLSocket s = ss.acceptNoHandshake();
          InputStream in = s.getInputStream();
          s.getOutputStream().write(in.read());
          SSLParams again = suites(new short[] { 10 }, false);
          again.setServerCert(serverCert);
          s.renegotiate(again);
          s.getOutputStream().write(in.read());
          s.close();
        } catch (Throwable x) {
          failure[0] = x;
        }
      }
    };
    t.start();
    client = new SSLSocket("127.0.0.1", ss.getLocalPort(), suites(new short[] { 4, 10 }, false));
    assertEquals(4, client.getSessionParams().cipherSuite);
    echo(client, "a".getBytes());
    assertArrayEquals("b".getBytes(), echo(client, "b".getBytes()));
    assertEquals(10, client.getSessionParams().cipherSuite);
    client.close();
    t.join(20000);
    ss.close();
    assertEquals(null, failure[0]);
  }

  /**
   * After the handshake the muxer reads the connection: the SSL filter hands the
   * decrypted data to its delegate, here a line echo, as the server's
   * protocols are wired to an accepted SSL socket.
   */
  @Test
  public void muxerReadsThroughActivatedFilter() throws Exception {
    SSLParams sp = new SSLParams();
    sp.setServerCert(serverCert);
    final SSLServerSocket ss = new SSLServerSocket(0, sp, InetAddress.getByName("127.0.0.1"));
    final SSLSocket[] done = new SSLSocket[1];
    Thread t = new Thread() {
      public void run() {
        try {
          SSLSocket s = ss.acceptNoHandshake();
          if (s.getInputStream().read() == 'f') done[0] = s; // handshake and the first byte
        } catch (IOException e) {
        }
      }
    };
    t.start();
    SSLSocket client = new SSLSocket("127.0.0.1", ss.getLocalPort(), new SSLParams());
    client.getOutputStream().write("first\n".getBytes());
    t.join(20000);
    ss.close();
    final SSLSocket accepted = done[0];
    final weblogic.socket.SSLFilter filter = accepted.getSSLFilter();
    weblogic.socket.MuxableSocket lines = new weblogic.socket.MuxableSocket() {
      byte[] buf = new byte[256];
      int off;
      public byte[] getBuffer() { return buf; }
      public int getBufferOffset() { return off; }
      public void incrementBufferOffset(int n) { off += n; }
      public boolean isMessageComplete() { return off > 0 && buf[off - 1] == '\n'; }
      public void dispatch() {
        try {
          accepted.getOutputStream().write(new String(buf, 0, off).toUpperCase().getBytes());
        } catch (IOException e) {
          hasException(e);
        }
        off = 0;
        weblogic.socket.SocketMuxer.getMuxer().read(filter);
      }
      public void endOfStream() { }
      public void hasException(Throwable t) { t.printStackTrace(); }
      public Socket getSocket() { return accepted; }
      public Socket getRawSocket() { return accepted.getSocket(); }
      public int getIdleTimeoutSecs() { return 20; }
      public int getCompleteMessageTimeoutSecs() { return 20; }
      public int getMaxMessageSize() { return 256; }
      public boolean isClosed() { return false; }
    };
    filter.setDelegate(lines);
    filter.activate();
    assertArrayEquals("IRST\n".getBytes(), readN(client.getInputStream(), 5));
    client.getOutputStream().write("second line\n".getBytes());
    assertArrayEquals("SECOND LINE\n".getBytes(), readN(client.getInputStream(), 12));
    client.close();
    weblogic.socket.SocketMuxer.getMuxer().cleanup(filter);
  }

  /** Refusals: no common suite and an untrusted root end in a fatal alert to the peer. */
  @Test
  public void handshakeFailuresSendFatalAlerts() throws Exception {
    EchoServer server = new EchoServer(suites(new short[] { 10 }, true));
    try {
      new SSLSocket("127.0.0.1", server.ss.getLocalPort(), suites(new short[] { 4 }, true));
      fail("handshake without a common cipher suite");
    } catch (IOException e) {
      assertEquals("Alert: fatal handshake_failure", e.getMessage());
    }
    assertEquals("Unsupported ciphersuites requested", server.finish().getMessage());

    server = new EchoServer(new SSLParams());
    SSLParams trusting = new SSLParams();
    trusting.setRootCAFingerprints(new byte[][] { new byte[16] });
    try {
      new SSLSocket("127.0.0.1", server.ss.getLocalPort(), trusting);
      fail("handshake with an untrusted root CA");
    } catch (IOException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Untrusted Root CA 'CN=localhost'"));
    }
    assertEquals("Alert: fatal handshake_failure", server.finish().getMessage());
  }

  /** An enforced client certificate: one from a trusted root is taken, none is refused. */
  @Test
  public void enforcedClientCertificate() throws Exception {
    byte[] root = serverCert.rootCA().fingerprint();
    SSLParams sp = new SSLParams();
    sp.setEnforceClientCert(true);
    sp.setRootCAFingerprints(new byte[][] { root });
    sp.setClientRootCAs(new X509[] { serverCert.rootCA() });
    EchoServer server = new EchoServer(sp);
    SSLParams cp = new SSLParams();
    cp.setClientCert(serverCert);
    SSLSocket client = new SSLSocket("127.0.0.1", server.ss.getLocalPort(), cp);
    assertArrayEquals("with certificate".getBytes(), echo(client, "with certificate".getBytes()));
    client.close();
    assertEquals(null, server.finish());

    sp = new SSLParams();
    sp.setEnforceClientCert(true);
    sp.setRootCAFingerprints(new byte[][] { root });
    server = new EchoServer(sp);
    try {
      new SSLSocket("127.0.0.1", server.ss.getLocalPort(), new SSLParams());
      fail("handshake without the required client certificate");
    } catch (IOException e) {
      assertEquals("Alert: fatal no_certificate", e.getMessage());
    }
    assertEquals("required client certificate missing", server.finish().getMessage());
  }

  /** A client that does not speak SSL is refused by the server. */
  @Test
  public void plaintextClientIsRefused() throws Exception {
    EchoServer server = new EchoServer(new SSLParams());
    Socket s = new Socket("127.0.0.1", server.ss.getLocalPort());
    s.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes());
    assertEquals("Unrecognized SSL message, plaintext connection?", server.finish().getMessage());
    s.close();
  }

  /** Credentials asked for by one proxy are kept for later sockets through it and sent to no other proxy. */
  @Test
  public void proxyCredentialsStayWithTheirProxy() throws Exception {
    java.net.Authenticator.setDefault(new java.net.Authenticator() {
      protected java.net.PasswordAuthentication getPasswordAuthentication() {
        return new java.net.PasswordAuthentication("user", "secret".toCharArray());
      }
    });
    try {
      String[] asking = viaProxy(2, "HTTP/1.0 407 Proxy Authentication Required\r\n\r\n", "", "");
      String auth = "Proxy-Authorization: Basic " + java.util.Base64.getEncoder().encodeToString("user:secret".getBytes());
      assertTrue(asking[1], asking[1].contains(auth));
      assertTrue(asking[2], asking[2].contains(auth));
      String[] other = viaProxy(1, "");
      assertTrue(other[0], other[0].startsWith("CONNECT 127.0.0.1:1 ") && !other[0].contains("Proxy-Authorization"));
    } finally {
      java.net.Authenticator.setDefault(null);
    }
  }

  // makes that many SSL sockets through a loopback proxy that gives each CONNECT the next reply
  // and closes (so that each socket fails); returns the requests it read
  static String[] viaProxy(int sockets, final String... replies) throws Exception {
    final java.net.ServerSocket ss = new java.net.ServerSocket(0, replies.length, InetAddress.getByName("127.0.0.1"));
    final String[] got = new String[replies.length];
    Thread t = new Thread() {
      public void run() {
        try {
          for (int i = 0; i < replies.length; i++) {
            Socket s = ss.accept();
            java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream()));
            got[i] = "";
            for (String l; (l = r.readLine()) != null && l.length() > 0; ) got[i] += l + "\n";
            s.getOutputStream().write(replies[i].getBytes());
            s.close();
          }
        } catch (IOException e) {
        }
      }
    };
    t.start();
    SSLParams p = new SSLParams();
    p.proxyHost = "127.0.0.1";
    p.proxyPort = ss.getLocalPort();
    for (int i = 0; i < sockets; i++) {
      try {
        new SSLSocket("127.0.0.1", 1, p);
        fail("a socket through a proxy that closed");
      } catch (IOException e) {
      }
    }
    t.join(20000);
    ss.close();
    return got;
  }

  /** A record changed on the way fails its MAC: the server refuses it with a fatal alert. */
  @Test
  public void tamperedRecordFailsMac() throws Exception {
    EchoServer server = new EchoServer(new SSLParams());
    final java.net.ServerSocket relay = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    final Socket upstream = new Socket("127.0.0.1", server.ss.getLocalPort());
    Thread t = new Thread() {
      public void run() {
        try {
          Socket down = relay.accept();
          pipe(upstream.getInputStream(), down.getOutputStream(), false);
          pipe(down.getInputStream(), upstream.getOutputStream(), true);
        } catch (IOException e) {
        }
      }
    };
    t.setDaemon(true);
    t.start();
    SSLSocket client = new SSLSocket("127.0.0.1", relay.getLocalPort(), new SSLParams());
    client.getOutputStream().write("changed on the way".getBytes());
    try {
      client.getInputStream().read();
      fail("tampered record accepted");
    } catch (IOException e) {
      assertEquals("Alert: fatal bad_record_mac", e.getMessage());
    }
    assertEquals("Bad record MAC", server.finish().getMessage());
    relay.close();
    upstream.close();
  }

  // copies records from in to out on its own thread (the calling one for the client side),
  // flipping a bit in the first application data record when tamper is set
  static void pipe(final InputStream in, final OutputStream out, final boolean tamper) {
    Thread t = new Thread() {
      public void run() {
        try {
          boolean done = !tamper;
          byte[] head = new byte[5];
          while (true) {
            if (in.read(head, 0, 1) != 1) return;
            if (head[0] == (byte)0x80 || (head[0] & 0x80) != 0) {
              // an SSL 2 hello: two byte header
              int b1 = in.read();
              byte[] body = readN(in, ((head[0] & 0x7F) << 8) | b1);
              out.write(head[0]);
              out.write(b1);
              out.write(body);
              continue;
            }
            byte[] rest = readN(in, 4);
            System.arraycopy(rest, 0, head, 1, 4);
            byte[] body = readN(in, ((head[3] & 0xFF) << 8) | (head[4] & 0xFF));
            if (!done && head[0] == 23) {
              body[body.length - 1] ^= 1;
              done = true;
            }
            out.write(head);
            out.write(body);
            out.flush();
          }
        } catch (IOException e) {
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  static byte[] readN(InputStream in, int n) throws IOException {
    byte[] b = new byte[n];
    for (int off = 0; off < n; ) {
      int r = in.read(b, off, n - off);
      if (r == -1) throw new IOException("end");
      off += r;
    }
    return b;
  }
}
