package weblogic.security;

import java.security.NoSuchAlgorithmException;

/**
 * Message digests of the JDK behind the server's MessageDigest.
 */
public final class WLMessageDigest implements MessageDigest {
  private final java.security.MessageDigest md;

  private WLMessageDigest(java.security.MessageDigest md) {
    this.md = md;
  }

  public static MessageDigest getInstance(String algorithm) {
    try {
      return new WLMessageDigest(java.security.MessageDigest.getInstance(algorithm));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalArgumentException("No digest algorithm " + algorithm);
    }
  }

  public void update(byte[] input) {
    md.update(input);
  }

  public byte[] digest() {
    return md.digest();
  }
}
