package weblogic.utils.io;

/**
 * A fixed-size buffer in a singly linked list; end is the number of bytes used. Released chunks
 * are kept in a small pool for reuse.
 */
public final class Chunk {
  public static final int CHUNK_SIZE = 4096;
  private static final int POOL_SIZE = 64;
  private static final Chunk[] pool = new Chunk[POOL_SIZE];
  private static int pooled = 0;

  public final byte[] buf;
  public int end;
  public Chunk next;

  private Chunk() {
    buf = new byte[CHUNK_SIZE];
  }

  public static Chunk getChunk() {
    synchronized (pool) {
      if (pooled > 0) {
        Chunk c = pool[--pooled];
        pool[pooled] = null;
        return c;
      }
    }
    return new Chunk();
  }

  public static void releaseChunk(Chunk c) {
    c.end = 0;
    c.next = null;
    synchronized (pool) {
      if (pooled < POOL_SIZE) pool[pooled++] = c;
    }
  }

  /**
   * Number of bytes in the list that starts with c.
   */
  public static int size(Chunk c) {
    int n = 0;
    for (; c != null; c = c.next) n += c.end;
    return n;
  }
}
