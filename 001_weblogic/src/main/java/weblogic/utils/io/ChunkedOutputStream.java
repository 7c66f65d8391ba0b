package weblogic.utils.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * ChunkedOutputStream stores the output into a list of Chunks (byte[]
 * of 4096 bytes each) obtained from Chunk.getChunk().
 *
 * This class also supports random access to the set of bytes it contains.
 */
public class ChunkedOutputStream extends java.io.OutputStream {

  private static final boolean ASSERT = false;

  /**
   * Set once the chunks have been handed out or written out.
   */
  private boolean written = false;
  /**
   * The first chunk being held
   */
  protected Chunk head;

  /**
   * The chunk currently being written to
   */
  protected Chunk current;

  /**
   * The position of the write cursor within the current Chunk. When this
   * hits 4096, we have to fill a new chunk.
   */
  protected int chunkPos;

  public ChunkedOutputStream() {
      init();
  }

  /**
   * Returns this stream's internal Chunks and detaches them from this
   * instance.  Further usage on the instance will produce
   * unexpected behavior until {@link #reset()} is called.
   * @return This stream's internal chunk list for use in a
   * ChunkedInputStream.
   */
  public Chunk getChunks() {
    // A chunk's end is only set when writing leaves it, so bring it up to date here; max keeps
    // bytes written past chunkPos after a backward setPosition.
    this.current.end = Math.max(this.current.end, this.chunkPos);
    Chunk c = head;
    // From here write, getSize, setPosition and writeTo throw until reset() is called.
    current = null;
    head = null;
    written = true;
    return c;
  }

  /**
   * Return the position in the stream
   * @return int
   */
  public final int getPosition() {
    int i = 0;
    Chunk c = this.head;
    // Relies on each chunk before current having its end set. Example: after 5000 bytes the head
    // holds 4096 and chunkPos is 904, giving 5000.
    while (c != this.current) {
        i += c.end;
        c = c.next;
    }
    return i + this.chunkPos;
  }

  /**
   * Return the total usable size of this stream. This depends on the
   * current position, since the last chunk cannot be considered to
   * be properly closed out until it is.
   * @return "Size" of this stream, as reported by its buffers.
   */
  public final int getSize() {
    // Counts up to the furthest byte written, even past the current position after a backward
    // seek.
    this.current.end = Math.max(this.current.end, this.chunkPos);
    int total = 0;
    Chunk c = this.head;
    while (c != null) {
        total += c.end;
        c = c.next;
    }
    return total;
  }

  /**
   * Initializes this stream for (re-)use
   */
  private final void init() {
    this.head = this.current = Chunk.getChunk();
    this.chunkPos = 0;
  }

  /**
   * Produces a ChunkedInputStream that reads off of this stream's
   * chunks. The chunks are handed over to the returned stream, so
   * this stream must be reset before further use.
   * @return The ChunkedInputStream view of this stream.
   */
  public final ChunkedInputStream makeChunkedInputStream() {
    return new ChunkedInputStream(getChunks(), 0);
  }

  /**
   * Release all the resources of the ChunkedOutputStream
   */
  public void reset() {
    // release all resources
    while (this.head != null) {
      // Chunks handed out by getChunks or released by writeTo are no longer linked from head, so
      // they are not released again here.
      Chunk c = this.head;
      this.head = this.head.next;
      Chunk.releaseChunk(c);
    }
    init();
    written = false;
  }

  /**
   * Sets the current position in the Stream, with normal seek
   * semantics.
   * @param newPos
   */
  public final void setPosition(int newPos) {
    // Walks from the head a full chunk at a time. Example: 5000 lands in the second chunk at
    // 904. Exactly 4096 stays at the end of the head; the next write moves on.
    this.current.end = Math.max(this.current.end, this.chunkPos);
    this.current = this.head;
    // okay, we may need to create more chunks.
    while (newPos > Chunk.CHUNK_SIZE) {
        if (this.current.next == null) {
            this.current.next = Chunk.getChunk();
        }
        this.current.end = Chunk.CHUNK_SIZE;
        newPos -= Chunk.CHUNK_SIZE;
        this.current = this.current.next;
    }
    this.chunkPos = newPos;
  }

  public String toString() {
    return super.toString() +
    " - chunkPos: '" + chunkPos + "'" +
    ", currentChunk: '" + current + "'";
  }

  /**
   * Writes a byte to the stream.
   * @param i
   */
  public final void write(int i) {
    // 4096 matches the chunk buffer size. A full chunk is only left when another byte arrives.
    if (this.chunkPos == Chunk.CHUNK_SIZE) {
        if (this.current.next == null) {
            this.current.next = Chunk.getChunk();
        }
        // set the end marker
        this.current.end = this.chunkPos;
        this.current = this.current.next;
        this.chunkPos = 0;
    }
    this.current.buf[this.chunkPos++] = (byte) i;
  }

  /**
   * Write the array into the stream.
   * @param c the bytes.
   * @param start start
   * @param len length
   */
  public final void write(byte[] c, int start, int len) {
    while (len > 0) {
        if (this.chunkPos == Chunk.CHUNK_SIZE) {
            if (this.current.next == null) {
                this.current.next = Chunk.getChunk();
            }
            this.current.end = this.chunkPos;
            this.current = this.current.next;
            this.chunkPos = 0;
        }
        // amount of byte space left in this chunk's buffer
        int remaining = Chunk.CHUNK_SIZE - this.chunkPos;
        // lesser of the amount left in the buffer, vs the remaining data len.
        int block = Math.min(remaining, len);
        System.arraycopy(c, start, this.current.buf, this.chunkPos, block);
        start += block;
        len -= block;
        this.chunkPos += block;
    }
  }

  /**
   * Writes this stream's contents to the given stream, releasing
   * each chunk once it has been written.
   * @param dest
   */
  public void writeTo(OutputStream dest) throws IOException {
    // Each chunk returns to the pool once written, so the contents go out only once; reset() is
    // needed before reuse.
    this.current.end = Math.max(this.current.end, this.chunkPos);
    while (this.head != null) {
      if (this.head.end > 0)
        dest.write(this.head.buf, 0, this.head.end);
      Chunk c = this.head;
      this.head = this.head.next;
      Chunk.releaseChunk(c);
    }
    written = true;
  }
}
