package weblogic.security.SSL;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * What a cipher suite means: the key exchange (1 RSA with the server
 * certificate, 2 RSA with an unsigned temporary key and no certificate), the
 * bulk cipher and its key sizes, the MAC hash, and whether it is exportable.
 */
final class CipherSpec {
  short cipherSuite;
  int keyExchange;
  boolean isExportable;
  String cipher;        // JCE name of the bulk cipher, null for none
  int keyMaterial;      // key bytes taken from the key block
  int expandedKey;      // key bytes the cipher uses (exportable: expanded)
  int ivSize;           // 0 for stream ciphers
  String macAlgorithm;  // "MD5", "SHA" or null for none
  int macSize;

  CipherSpec(int cipherSuite) throws IOException {
    this.cipherSuite = (short)cipherSuite;
    keyExchange = 1;
    switch (cipherSuite) {
    case SSLParams.SSL_NULL_WITH_NULL_NULL: keyExchange = 2; break;
    case SSLParams.SSL_RSA_WITH_NULL_MD5: mac("MD5"); break;
    case SSLParams.SSL_RSA_WITH_NULL_SHA: mac("SHA"); break;
    case SSLParams.SSL_RSA_EXPORT_WITH_RC4_40_MD5: mac("MD5"); cipher("ARCFOUR", 5, 16, 0); isExportable = true; break;
    case SSLParams.SSL_RSA_WITH_RC4_128_MD5: mac("MD5"); cipher("ARCFOUR", 16, 16, 0); break;
    case SSLParams.SSL_RSA_WITH_RC4_128_SHA: mac("SHA"); cipher("ARCFOUR", 16, 16, 0); break;
    case SSLParams.SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA: mac("SHA"); cipher("DES", 5, 8, 8); isExportable = true; break;
    case SSLParams.SSL_RSA_WITH_DES_CBC_SHA: mac("SHA"); cipher("DES", 8, 8, 8); break;
    case SSLParams.SSL_RSA_WITH_3DES_EDE_CBC_SHA: mac("SHA"); cipher("DESede", 24, 24, 8); break;
    default:
      throw new IOException("Unsupported cipher suite " + cipherSuite);
    }
  }

  private void mac(String algorithm) {
    macAlgorithm = algorithm;
    macSize = algorithm.equals("MD5") ? 16 : 20;
  }

  private void cipher(String name, int keyMaterial, int expandedKey, int ivSize) {
    this.cipher = name;
    this.keyMaterial = keyMaterial;
    this.expandedKey = expandedKey;
    this.ivSize = ivSize;
  }

  boolean isBlockCipher() {
    return ivSize > 0;
  }

  /**
   * A bulk cipher with the given key and iv, or null for none.
   */
  Cipher makeCipher(byte[] key, byte[] iv, boolean encrypt) throws IOException {
    if (cipher == null) return null;
    try {
      Cipher c;
      int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
      if (isBlockCipher()) {
        c = Cipher.getInstance(cipher + "/CBC/NoPadding");
        c.init(mode, new SecretKeySpec(key, cipher), new IvParameterSpec(iv));
      } else {
        c = Cipher.getInstance(cipher);
        c.init(mode, new SecretKeySpec(key, cipher));
      }
      return c;
    } catch (GeneralSecurityException e) {
      throw new IOException("Cannot make cipher " + cipher + ": " + e);
    }
  }

  public String toString() {
    return "CipherSpec[suite=" + cipherSuite + ", cipher=" + cipher + ", mac=" + macAlgorithm +
      (isExportable ? ", export" : "") + "]";
  }
}
