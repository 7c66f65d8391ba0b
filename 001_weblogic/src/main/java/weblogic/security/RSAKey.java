package weblogic.security;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import weblogic.math.Bignum;

/**
 * An RSA key: its modulus and public exponent. Encrypts with PKCS#1 block
 * type 2 and checks PKCS#1 block type 1 signatures.
 */
public class RSAKey {
  protected Bignum modulus;
  protected Bignum exponent;

  public RSAKey(Bignum modulus, Bignum exponent) {
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public Bignum getModulus() {
    return modulus;
  }

  public Bignum getExponent() {
    return exponent;
  }

  /**
   * The length of the modulus in bytes.
   */
  public int modulusLength() {
    return (modulus.toBigInteger().bitLength() + 7) / 8;
  }

  PublicKey publicKey() throws GeneralSecurityException {
    return KeyFactory.getInstance("RSA").generatePublic(
      new RSAPublicKeySpec(modulus.toBigInteger(), exponent.toBigInteger()));
  }

  /**
   * Encrypts data (at most modulusLength() - 11 bytes) with PKCS#1 block type 2 padding.
   */
  public byte[] encrypt(byte[] data) throws KeyManagementException {
    try {
      Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      c.init(Cipher.ENCRYPT_MODE, publicKey());
      return c.doFinal(data);
    } catch (GeneralSecurityException e) {
      throw new KeyManagementException("RSA encryption failed: " + e);
    }
  }

  /**
   * Checks a PKCS#1 block type 1 signature made over the raw data (no digest info).
   */
  public boolean verify(byte[] data, byte[] signature) throws AuthenticationException {
    try {
      Signature s = Signature.getInstance("NONEwithRSA");
      s.initVerify(publicKey());
      s.update(data);
      return s.verify(signature);
    } catch (java.security.SignatureException e) {
      return false;
    } catch (GeneralSecurityException e) {
      throw new AuthenticationException("RSA verification failed: " + e);
    }
  }

  public String toString() {
    return "RSAKey[" + (modulus.toBigInteger().bitLength()) + " bits]";
  }
}
