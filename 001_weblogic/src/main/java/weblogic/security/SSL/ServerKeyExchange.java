package weblogic.security.SSL;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;

import weblogic.math.Bignum;
import weblogic.security.AuthenticationException;
import weblogic.security.KeyManagementException;
import weblogic.security.RSAKey;
import weblogic.security.RSAPrivateKey;
import weblogic.security.RandomBitsSource;

/**
 * server_key_exchange with temporary RSA parameters (modulus and exponent) for
 * the client to encrypt the pre-master secret with. With a certificate
 * (key exchange 1) the parameters are signed with the certificate's key over
 * MD5 and SHA hashes of both hello randoms and the parameters; with key
 * exchange 2 they go unsigned.
 */
final class ServerKeyExchange extends HandshakeMessage {
  RSAKey key;
  RSAPrivateKey privateKey;
  byte[] signature;

  ServerKeyExchange() {
  }

  /**
   * Unsigned parameters of a fresh 512 bit key generated from rng.
   */
  ServerKeyExchange(RandomBitsSource rng, boolean anonymous, SSLState state) throws IOException {
    byte[] seed = new byte[32];
    rng.randomBytes(seed);
    try {
      SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
      sr.setSeed(seed);
      KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
      kpg.initialize(512, sr);
      RSAPrivateCrtKey k = (RSAPrivateCrtKey)kpg.generateKeyPair().getPrivate();
      privateKey = new RSAPrivateKey(new Bignum(k.getModulus()), new Bignum(k.getPublicExponent()),
                                     new Bignum(k.getPrivateExponent()), new Bignum(k.getPrimeP()),
                                     new Bignum(k.getPrimeQ()), new Bignum(k.getPrimeExponentP()),
                                     new Bignum(k.getPrimeExponentQ()), new Bignum(k.getCrtCoefficient()));
    } catch (GeneralSecurityException e) {
      throw new IOException("Cannot make temporary RSA key: " + e);
    }
    key = new RSAKey(privateKey.getModulus(), privateKey.getExponent());
    if (!anonymous) sign(state);
  }

  /**
   * Parameters of the server's exportable (512 bit) key, signed with the
   * server certificate's key.
   */
  ServerKeyExchange(SSLState state) throws IOException {
    privateKey = (RSAPrivateKey)state.params.getExportableKey();
    key = new RSAKey(privateKey.getModulus(), privateKey.getExponent());
    sign(state);
  }

  private void sign(SSLState state) throws IOException {
    try {
      signature = state.serverCert.getPrivateKey().sign(state.paramsHash(params()));
    } catch (KeyManagementException e) {
      throw new IOException("Cannot sign server key exchange: " + e.getMessage());
    }
  }

  private byte[] params() throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    writeNumber(bos, key.getModulus());
    writeNumber(bos, key.getExponent());
    return bos.toByteArray();
  }

  private static void writeNumber(OutputStream out, Bignum b) throws IOException {
    byte[] v = b.toBigInteger().toByteArray();
    int off = (v.length > 1 && v[0] == 0) ? 1 : 0;
    writeInt16(out, v.length - off);
    out.write(v, off, v.length - off);
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    int mlen = readInt16(in);
    byte[] modulus = readFully(in, mlen);
    int elen = readInt16(in);
    byte[] exponent = readFully(in, elen);
    key = new RSAKey(new Bignum(modulus), new Bignum(exponent));
    int used = 4 + mlen + elen;
    signature = null;
    if (used < length) {
      signature = readFully(in, readInt16(in));
      used += 2 + signature.length;
    }
    if (used != length) throw new IOException("Bad server_key_exchange length");
    if (state.currentCS.keyExchange == 1 && state.serverCert != null) {
      if (signature == null) throw new IOException("Server key exchange is not signed");
      try {
        if (!state.serverCert.leafCert().getPublicKey().verify(state.paramsHash(params()), signature))
          throw new IOException("Server key exchange signature does not verify");
      } catch (AuthenticationException e) {
        throw new IOException("Server key exchange signature does not verify: " + e.getMessage());
      }
    }
  }

  public void output(OutputStream out) throws IOException {
    out.write(params());
    if (signature != null) {
      writeInt16(out, signature.length);
      out.write(signature);
    }
  }

  public String toString() {
    return "ServerKeyExchange[" + key + (signature == null ? ", unsigned]" : ", signed]");
  }
}
