package weblogic.utils.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bytes of a list of chunks, starting at an offset in the first.
 */
public class ChunkedInputStream extends InputStream {
  protected Chunk head;
  protected int chunkPos;

  public ChunkedInputStream(Chunk head, int chunkPos) {
    this.head = head;
    this.chunkPos = chunkPos;
  }

  public int read() throws IOException {
    while (head != null && chunkPos >= head.end) {
      head = head.next;
      chunkPos = 0;
    }
    if (head == null) return -1;
    return head.buf[chunkPos++] & 0xFF;
  }

  public int available() {
    int n = -chunkPos;
    for (Chunk c = head; c != null; c = c.next) n += c.end;
    return Math.max(n, 0);
  }

  /**
   * The byte at the given distance ahead, without reading it; -1 past the end.
   */
  public int peek(int ahead) {
    int p = chunkPos + ahead;
    for (Chunk c = head; c != null; c = c.next) {
      if (p < c.end) return c.buf[p] & 0xFF;
      p -= c.end;
    }
    return -1;
  }
}
