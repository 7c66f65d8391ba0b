package weblogic.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import weblogic.math.Bignum;

/**
 * An X.509 certificate read from its DER (or PEM) form.
 */
public class X509 extends Certificate {
  private X509Certificate cert;
  private X509 issuerCertificate;

  public X509() {
  }

  /**
   * Reads one certificate from the stream.
   */
  public void input(InputStream in) throws IOException {
    try {
      cert = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(in);
    } catch (CertificateException e) {
      throw new IOException("Cannot read X.509 certificate: " + e.getMessage());
    }
  }

  public void output(OutputStream out) throws IOException {
    out.write(getEncoded());
  }

  public byte[] getEncoded() throws IOException {
    try {
      return cert.getEncoded();
    } catch (CertificateException e) {
      throw new IOException(e.toString());
    }
  }

  public Principal getHolder() {
    return new X500Name(cert.getSubjectX500Principal());
  }

  public X500Name getIssuer() {
    return new X500Name(cert.getIssuerX500Principal());
  }

  public void setIssuerCertificate(X509 issuer) {
    issuerCertificate = issuer;
  }

  /**
   * The certified RSA key.
   */
  public RSAKey getPublicKey() throws IOException {
    if (!(cert.getPublicKey() instanceof RSAPublicKey))
      throw new IOException("Certificate does not hold an RSA key: " + this);
    RSAPublicKey k = (RSAPublicKey)cert.getPublicKey();
    return new RSAKey(new Bignum(k.getModulus()), new Bignum(k.getPublicExponent()));
  }

  /**
   * The MD5 hash of the DER encoding.
   */
  public byte[] fingerprint() throws IOException {
    try {
      return MessageDigest.getInstance("MD5").digest(getEncoded());
    } catch (GeneralSecurityException e) {
      throw new IOException(e.toString());
    }
  }

  public boolean verifyDate() {
    try {
      cert.checkValidity();
      return true;
    } catch (CertificateException e) {
      return false;
    }
  }

  /**
   * Whether the signature verifies with the key of the issuer certificate set
   * by setIssuerCertificate (or with its own key when it names itself as issuer).
   */
  public boolean verifySignature() throws AuthenticationException, KeyManagementException {
    X509 issuer = issuerCertificate;
    if (issuer == null && getIssuer().equals(getHolder())) issuer = this;
    if (issuer == null)
      throw new KeyManagementException("No issuer certificate for " + this);
    try {
      cert.verify(issuer.cert.getPublicKey());
      return true;
    } catch (SignatureException e) {
      return false;
    } catch (java.security.InvalidKeyException e) {
      return false;
    } catch (GeneralSecurityException e) {
      throw new AuthenticationException("Cannot verify signature of " + this + ": " + e);
    }
  }

  public String toString() {
    return cert == null ? "X509[]" :
      "X509[holder=" + getHolder().getName() + ", issuer=" + getIssuer().getName() + "]";
  }
}
