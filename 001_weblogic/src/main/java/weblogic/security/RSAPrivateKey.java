package weblogic.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import weblogic.math.Bignum;

/**
 * An RSA private key in CRT form. Decrypts PKCS#1 block type 2 and signs with
 * PKCS#1 block type 1 over raw data.
 */
public class RSAPrivateKey extends RSAKey {
  Bignum privateExponent;
  Bignum p;
  Bignum q;
  Bignum dp;
  Bignum dq;
  Bignum qinv;

  public RSAPrivateKey(Bignum modulus, Bignum publicExponent, Bignum privateExponent,
                       Bignum p, Bignum q, Bignum dp, Bignum dq, Bignum qinv) {
    super(modulus, publicExponent);
    this.privateExponent = privateExponent;
    this.p = p;
    this.q = q;
    this.dp = dp;
    this.dq = dq;
    this.qinv = qinv;
  }

  /**
   * Reads a key, DER or PEM ("-----BEGIN ... PRIVATE KEY-----"), either a PKCS#1
   * RSAPrivateKey or an unencrypted PKCS#8 PrivateKeyInfo holding one.
   */
  public RSAPrivateKey(InputStream in) throws IOException {
    this(parse(readKeyBytes(in)));
  }

  private RSAPrivateKey(BigInteger[] c) {
    this(new Bignum(c[0]), new Bignum(c[1]), new Bignum(c[2]), new Bignum(c[3]),
         new Bignum(c[4]), new Bignum(c[5]), new Bignum(c[6]), new Bignum(c[7]));
  }

  static byte[] readKeyBytes(InputStream in) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte[] buf = new byte[1024];
    int n;
    while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
    byte[] bytes = bos.toByteArray();
    String s = new String(bytes, "ISO-8859-1");
    int begin = s.indexOf("-----BEGIN");
    if (begin < 0) return bytes;
    int start = s.indexOf('\n', begin);
    int end = s.indexOf("-----END", start);
    if (start < 0 || end < 0) throw new IOException("Malformed PEM key");
    return Base64.getMimeDecoder().decode(s.substring(start + 1, end));
  }

  // DER: SEQUENCE { INTEGER version, INTEGER n, e, d, p, q, dp, dq, qinv } (PKCS#1), or
  // SEQUENCE { INTEGER version, SEQUENCE algorithm, OCTET STRING pkcs1 } (PKCS#8)
  static BigInteger[] parse(byte[] der) throws IOException {
    int[] pos = new int[1];
    int end = enter(der, pos, 0x30);
    end = Math.min(end, der.length);
    BigInteger version = integer(der, pos);
    if (pos[0] < end && (der[pos[0]] & 0xFF) == 0x30) {
      int algEnd = enter(der, pos, 0x30);
      pos[0] = algEnd;
      int octEnd = enter(der, pos, 0x04);
      byte[] inner = new byte[octEnd - pos[0]];
      System.arraycopy(der, pos[0], inner, 0, inner.length);
      return parse(inner);
    }
    BigInteger[] c = new BigInteger[8];
    for (int i = 0; i < 8; i++) c[i] = integer(der, pos);
    return c;
  }

  private static int enter(byte[] der, int[] pos, int tag) throws IOException {
    if (pos[0] >= der.length || (der[pos[0]] & 0xFF) != tag)
      throw new IOException("Malformed RSA private key");
    pos[0]++;
    int len = der[pos[0]++] & 0xFF;
    if (len > 0x80) {
      int n = len & 0x7F;
      len = 0;
      for (int i = 0; i < n; i++) len = (len << 8) | (der[pos[0]++] & 0xFF);
    }
    if (pos[0] + len > der.length) throw new IOException("Malformed RSA private key");
    return pos[0] + len;
  }

  private static BigInteger integer(byte[] der, int[] pos) throws IOException {
    int end = enter(der, pos, 0x02);
    byte[] b = new byte[end - pos[0]];
    System.arraycopy(der, pos[0], b, 0, b.length);
    pos[0] = end;
    return new BigInteger(b);
  }

  PrivateKey privateKey() throws GeneralSecurityException {
    return KeyFactory.getInstance("RSA").generatePrivate(
      new RSAPrivateCrtKeySpec(modulus.toBigInteger(), exponent.toBigInteger(),
                               privateExponent.toBigInteger(), p.toBigInteger(),
                               q.toBigInteger(), dp.toBigInteger(), dq.toBigInteger(),
                               qinv.toBigInteger()));
  }

  /**
   * Decrypts a PKCS#1 block type 2 block.
   */
  public byte[] decrypt(byte[] data) throws KeyManagementException {
    try {
      Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      c.init(Cipher.DECRYPT_MODE, privateKey());
      return c.doFinal(data);
    } catch (GeneralSecurityException e) {
      throw new KeyManagementException("RSA decryption failed: " + e);
    }
  }

  /**
   * Signs raw data with PKCS#1 block type 1 padding (no digest info).
   */
  public byte[] sign(byte[] data) throws KeyManagementException {
    try {
      Signature s = Signature.getInstance("NONEwithRSA");
      s.initSign(privateKey());
      s.update(data);
      return s.sign();
    } catch (GeneralSecurityException e) {
      throw new KeyManagementException("RSA signing failed: " + e);
    }
  }
}
