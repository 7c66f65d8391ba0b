package weblogic.security.SSL;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.X500Name;

/**
 * certificate_request: the certificate types the server takes (RSA signing, 1)
 * and the names of the CAs it trusts.
 */
final class CertificateRequest extends HandshakeMessage {
  byte[] certificateTypes;
  X500Name[] certificateAuthorities;

  CertificateRequest() {
  }

  CertificateRequest(X500Name[] authorities) {
    certificateTypes = new byte[] { 1 };
    certificateAuthorities = (authorities == null) ? new X500Name[0] : authorities;
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    certificateTypes = readFully(in, readByte(in));
    int total = readInt16(in);
    if (1 + certificateTypes.length + 2 + total != length)
      throw new IOException("Bad certificate_request length");
    java.util.Vector names = new java.util.Vector();
    while (total > 0) {
      int len = readInt16(in);
      if (len + 2 > total) throw new IOException("Bad distinguished name length");
      try {
        names.addElement(new X500Name(readFully(in, len)));
      } catch (IllegalArgumentException e) {
        throw new IOException("Bad distinguished name: " + e.getMessage());
      }
      total -= len + 2;
    }
    certificateAuthorities = new X500Name[names.size()];
    names.copyInto(certificateAuthorities);
  }

  public void output(OutputStream out) throws IOException {
    out.write(certificateTypes.length);
    out.write(certificateTypes);
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    for (int i = 0; i < certificateAuthorities.length; i++) {
      byte[] der = certificateAuthorities[i].getEncoded();
      writeInt16(bos, der.length);
      bos.write(der);
    }
    writeInt16(out, bos.size());
    bos.writeTo(out);
  }

  public String toString() {
    return "CertificateRequest[" + certificateAuthorities.length + " CAs]";
  }
}
