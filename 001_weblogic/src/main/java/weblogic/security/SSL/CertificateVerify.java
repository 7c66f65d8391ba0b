package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.AuthenticationException;
import weblogic.security.KeyManagementException;

/**
 * certificate_verify: the client proves it holds the key of its certificate by
 * signing the MD5 and SHA hashes of the handshake so far (with the master secret).
 */
final class CertificateVerify extends HandshakeMessage {
  byte[] signature;

  CertificateVerify() {
  }

  CertificateVerify(SSLState state) throws IOException {
    try {
      signature = state.clientCert.getPrivateKey().sign(state.handshakeHash(null, false));
    } catch (KeyManagementException e) {
      throw new IOException("Cannot sign certificate verify: " + e.getMessage());
    }
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    signature = readFully(in, readInt16(in));
    if (signature.length + 2 != length) throw new IOException("Bad certificate_verify length");
    if (state.clientCert == null) throw new IOException("certificate_verify without certificate");
    try {
      if (!state.clientCert.leafCert().getPublicKey().verify(state.handshakeHash(null, false), signature))
        throw new IOException("Client certificate verify does not verify");
    } catch (AuthenticationException e) {
      throw new IOException("Client certificate verify does not verify: " + e.getMessage());
    }
  }

  public void output(OutputStream out) throws IOException {
    writeInt16(out, signature.length);
    out.write(signature);
  }

  public String toString() {
    return "CertificateVerify";
  }
}
