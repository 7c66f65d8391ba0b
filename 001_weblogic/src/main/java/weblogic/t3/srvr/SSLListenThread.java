package weblogic.t3.srvr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.Vector;

import weblogic.management.Admin;
import weblogic.management.configuration.SSLMBean;
import weblogic.security.RSAPrivateKey;
import weblogic.security.X509;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.SSL.SSLParams;
import weblogic.security.SSL.SSLServerSocket;

/**
 * Accepts connections over the server's own SSL, on the SSL listen port or on
 * the administration port, and hands them on as ListenThread does.
 */
public class SSLListenThread extends ListenThread {

  private static SSLCertificate serverCert;

  /**
   * Listens on the SSL listen port of the server's configuration.
   */
  SSLListenThread(ThreadGroup group) throws IOException {
    super(group);
    setName("SSLListenThread");
    port = serverMBean.getSSL().getListenPort();
  }

  /**
   * Listens on the administration port.
   */
  SSLListenThread(ThreadGroup group, int adminPort) throws IOException {
    super(group);
    setName("AdminListenThread");
    port = adminPort;
  }

  /**
   * An SSL server socket with the server's certificate and the configured
   * cipher suites, client certificate rule and trusted certificate authorities.
   */
  ServerSocket newServerSocket(int port) throws IOException {
    SSLMBean ssl = serverMBean.getSSL();
    SSLParams params = new SSLParams();
    params.setServerCert(getServerCert());
    params.setServerCipherSuites(ssl.getCiphersuites());
    params.setEnforceClientCert(ssl.isClientCertificateEnforced());
    // Client certificates are trusted when their root is one of the trusted CA file's certificates.
    if (ssl.getTrustedCAFileName() != null) {
      Vector cas = readCertificates(ssl.getTrustedCAFileName());
      X509[] roots = new X509[cas.size()];
      cas.copyInto(roots);
      byte[][] fingerprints = new byte[roots.length][];
      for (int i = 0; i < roots.length; i++) fingerprints[i] = roots[i].fingerprint();
      params.setRootCAFingerprints(fingerprints);
      params.setClientRootCAs(roots);
    }
    ServerSocket serverSock =
      (getListenAddress() == null) ?
        new SSLServerSocket(port, serverMBean.getAcceptBacklog(), params) :
        new SSLServerSocket(port, params, getListenAddress());
    getWhenBound().done();
    return serverSock;
  }

  /**
   * The server's certificate, read once from the configured files: the
   * private key, the server certificate and the certificates of its issuers
   * (DER, or PEM with one or more certificates).
   */
  public static synchronized SSLCertificate getServerCert() throws IOException {
    if (serverCert == null) {
      SSLMBean ssl = Admin.getLocalServer().getSSL();
      if (ssl.getServerKeyFileName() == null || ssl.getServerCertificateFileName() == null)
        throw new IOException("No server key or certificate file configured for SSL");
      RSAPrivateKey key;
      InputStream in = new FileInputStream(ssl.getServerKeyFileName());
      try {
        key = new RSAPrivateKey(in);
      } finally {
        in.close();
      }
      Vector chain = readCertificates(ssl.getServerCertificateFileName());
      if (ssl.getServerCertificateChainFileName() != null)
        chain.addAll(readCertificates(ssl.getServerCertificateChainFileName()));
      X509[] certs = new X509[chain.size()];
      chain.copyInto(certs);
      serverCert = new SSLCertificate(key, certs);
    }
    return serverCert;
  }

  private static Vector readCertificates(String fileName) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    InputStream in = new FileInputStream(fileName);
    try {
      byte[] buf = new byte[4096];
      int n;
      while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
    } finally {
      in.close();
    }
    byte[] bytes = bos.toByteArray();
    String text = new String(bytes, "ISO-8859-1");
    String begin = "-----BEGIN CERTIFICATE-----";
    Vector certs = new Vector();
    if (text.indexOf(begin) < 0) {
      X509 x = new X509();
      x.input(new ByteArrayInputStream(bytes));
      certs.addElement(x);
    }
    for (int i = text.indexOf(begin); i >= 0; i = text.indexOf(begin, i + 1)) {
      X509 x = new X509();
      x.input(new ByteArrayInputStream(bytes, i, bytes.length - i));
      certs.addElement(x);
    }
    if (certs.isEmpty()) throw new IOException("No certificate in " + fileName);
    return certs;
  }
}
