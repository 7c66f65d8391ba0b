package weblogic.security;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import weblogic.math.Bignum;

/**
 * A password-protected PKCS#8 (EncryptedPrivateKeyInfo) RSA key, DER or PEM.
 */
public class RSAPrivateKeyPKCS8 {
  private RSAPrivateKey key;

  public RSAPrivateKeyPKCS8(String password, InputStream in) throws IOException {
    byte[] der = RSAPrivateKey.readKeyBytes(in);
    try {
      EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(der);
      SecretKeyFactory skf = SecretKeyFactory.getInstance(info.getAlgName());
      PKCS8EncodedKeySpec spec =
        info.getKeySpec(skf.generateSecret(new PBEKeySpec(password.toCharArray())));
      RSAPrivateCrtKey k =
        (RSAPrivateCrtKey)KeyFactory.getInstance("RSA").generatePrivate(spec);
      key = new RSAPrivateKey(new Bignum(k.getModulus()), new Bignum(k.getPublicExponent()),
                              new Bignum(k.getPrivateExponent()), new Bignum(k.getPrimeP()),
                              new Bignum(k.getPrimeQ()), new Bignum(k.getPrimeExponentP()),
                              new Bignum(k.getPrimeExponentQ()), new Bignum(k.getCrtCoefficient()));
    } catch (GeneralSecurityException e) {
      throw new IOException("Cannot read PKCS#8 private key: " + e);
    } catch (ClassCastException e) {
      throw new IOException("PKCS#8 key is not an RSA key");
    }
  }

  public RSAPrivateKey getKey() {
    return key;
  }
}
