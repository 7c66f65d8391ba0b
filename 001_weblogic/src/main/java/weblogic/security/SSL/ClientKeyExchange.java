package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import weblogic.security.KeyManagementException;
import weblogic.security.RSAKey;
import weblogic.security.RSAPrivateKey;
import weblogic.security.RandomBitsSource;

/**
 * client_key_exchange for RSA: the 48 byte pre-master secret (version 3.0 and
 * 46 random bytes) encrypted with the server's key: the temporary key of a
 * server_key_exchange when one came, else the key of the server certificate.
 */
final class ClientKeyExchange extends HandshakeMessage {
  private byte[] pms;
  private byte[] encrypted;

  ClientKeyExchange() {
  }

  ClientKeyExchange(SSLCertificate serverCert, RandomBitsSource rng, SSLState state)
    throws IOException
  {
    this((state.skx != null) ? state.skx.key : serverCert.leafCert().getPublicKey(), rng);
  }

  ClientKeyExchange(ServerKeyExchange skx, RandomBitsSource rng, SSLState state)
    throws IOException
  {
    this(skx.key, rng);
  }

  private ClientKeyExchange(RSAKey key, RandomBitsSource rng) throws IOException {
    pms = new byte[48];
    rng.randomBytes(pms);
    pms[0] = 3;
    pms[1] = 0;
    try {
      encrypted = key.encrypt(pms);
    } catch (KeyManagementException e) {
      erasePMS();
      throw new IOException("Cannot encrypt pre-master secret: " + e.getMessage());
    }
  }

  byte[] preMasterSecret() {
    return pms.clone();
  }

  void erasePMS() {
    if (pms != null) Arrays.fill(pms, (byte)0);
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    encrypted = readFully(in, length);
    RSAPrivateKey key = (state.skx != null) ? state.skx.privateKey
                                            : state.serverCert.getPrivateKey();
    byte[] substitute = new byte[48];
    new SecureRandom().nextBytes(substitute);
    substitute[0] = 3;
    substitute[1] = 0;
    try {
      pms = key.decrypt(encrypted);
    } catch (KeyManagementException e) {
      pms = null;
    }
    if (pms == null || pms.length != 48 || pms[0] != 3) {
      erasePMS();
      pms = substitute;
    }
  }

  public void output(OutputStream out) throws IOException {
    out.write(encrypted);
  }

  public String toString() {
    return "ClientKeyExchange[" + encrypted.length + " bytes]";
  }
}
