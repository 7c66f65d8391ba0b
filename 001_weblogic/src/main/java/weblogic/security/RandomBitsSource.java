package weblogic.security;

/**
 * A source of random bytes for keys, nonces and padding.
 */
public interface RandomBitsSource {
  /**
   * Fills the array with random bytes.
   */
  void randomBytes(byte[] bytes);
}
