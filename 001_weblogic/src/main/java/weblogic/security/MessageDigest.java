package weblogic.security;

/**
 * A message digest, as the server's own security layer gives it out.
 */
public interface MessageDigest {
  public void update(byte[] input);

  public byte[] digest();
}
