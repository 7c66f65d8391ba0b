package weblogic.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Random bits from an MD5 hash chain: each block of output is the MD5 hash of
 * the pool and a counter, and the pool is folded with the output after each block.
 * The pool is seeded from the platform's secure random source.
 */
public class MD5RandomBitsSource implements RandomBitsSource {
  private final MessageDigest md5;
  private byte[] pool = new byte[16];
  private long counter;

  public MD5RandomBitsSource() {
    try {
      md5 = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new weblogic.utils.NestedError("MD5 not available", e);
    }
  }

  /**
   * Mixes fresh seed bytes and the time into the pool.
   */
  public synchronized void seed() {
    md5.update(pool);
    md5.update(new SecureRandom().generateSeed(20));
    long t = System.currentTimeMillis();
    for (int i = 0; i < 8; i++) md5.update((byte)(t >>> (i * 8)));
    pool = md5.digest();
  }

  public synchronized void randomBytes(byte[] bytes) {
    int off = 0;
    while (off < bytes.length) {
      md5.update(pool);
      for (int i = 0; i < 8; i++) md5.update((byte)(counter >>> (i * 8)));
      counter++;
      byte[] block = md5.digest();
      int n = Math.min(block.length, bytes.length - off);
      System.arraycopy(block, 0, bytes, off, n);
      off += n;
      md5.update(block);
      md5.update(pool);
      pool = md5.digest();
    }
  }
}
