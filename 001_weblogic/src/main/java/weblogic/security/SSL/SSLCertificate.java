package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Vector;

import weblogic.security.AuthenticationException;
import weblogic.security.KeyManagementException;
import weblogic.security.RSAPrivateKey;
import weblogic.security.X509;

/**
 * A certificate chain, leaf first and root CA last, and for the local side
 * the private key of the leaf. Its wire form is the certificate handshake message.
 */
public class SSLCertificate extends HandshakeMessage {
  RSAPrivateKey privateKey;
  Vector certificateList = new Vector();

  public SSLCertificate() {
  }

  /**
   * A local certificate: the private key and the chain, leaf first.
   */
  public SSLCertificate(RSAPrivateKey privateKey, X509[] chain) {
    this.privateKey = privateKey;
    for (int i = 0; i < chain.length; i++) certificateList.addElement(chain[i]);
  }

  public RSAPrivateKey getPrivateKey() {
    return privateKey;
  }

  public X509 leafCert() {
    return (X509)certificateList.firstElement();
  }

  public X509 rootCA() {
    return (X509)certificateList.lastElement();
  }

  /**
   * Whether the MD5 fingerprint of the root CA is one of the given ones.
   */
  public boolean rootCAvalid(byte[][] fingerprints) {
    if (fingerprints == null || certificateList.isEmpty()) return false;
    try {
      byte[] fp = rootCA().fingerprint();
      for (int i = 0; i < fingerprints.length; i++)
        if (MessageDigest.isEqual(fp, fingerprints[i])) return true;
    } catch (IOException e) {
    }
    return false;
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    int total = readInt24(in);
    if (total + 3 != length) throw new IOException("Bad certificate message length");
    certificateList = new Vector();
    privateKey = null;
    while (total > 0) {
      int len = readInt24(in);
      if (len + 3 > total) throw new IOException("Bad certificate length");
      X509 x = new X509();
      x.input(new ByteArrayInputStream(readFully(in, len)));
      certificateList.addElement(x);
      total -= len + 3;
    }
    // each certificate must be signed by the next one in the chain
    for (int i = 0; i + 1 < certificateList.size(); i++) {
      X509 x = (X509)certificateList.elementAt(i);
      x.setIssuerCertificate((X509)certificateList.elementAt(i + 1));
      try {
        if (!x.verifySignature())
          throw new IOException("Certificate chain does not verify at " + x);
      } catch (AuthenticationException e) {
        throw new IOException("Certificate chain does not verify at " + x + ": " + e.getMessage());
      } catch (KeyManagementException e) {
        throw new IOException("Certificate chain does not verify at " + x + ": " + e.getMessage());
      }
    }
  }

  public void output(OutputStream out) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    for (int i = 0; i < certificateList.size(); i++) {
      byte[] der = ((X509)certificateList.elementAt(i)).getEncoded();
      writeInt24(bos, der.length);
      bos.write(der);
    }
    writeInt24(out, bos.size());
    bos.writeTo(out);
  }

  public String toString() {
    return "SSLCertificate" + certificateList;
  }
}
