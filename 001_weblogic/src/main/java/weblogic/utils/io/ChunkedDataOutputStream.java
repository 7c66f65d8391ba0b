package weblogic.utils.io;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Data output into a growing list of chunks, which can be read back as a ChunkedDataInputStream
 * or handed on as they are.
 */
public class ChunkedDataOutputStream extends OutputStream implements DataOutput {
  private Chunk head;
  private Chunk tail;
  private final DataOutputStream data = new DataOutputStream(new OutputStream() {
    public void write(int b) {
      put(b);
    }

    public void write(byte[] b, int off, int len) {
      put(b, off, len);
    }
  });

  public ChunkedDataOutputStream() {
    head = tail = Chunk.getChunk();
  }

  void put(int b) {
    if (tail.end == tail.buf.length) grow();
    tail.buf[tail.end++] = (byte) b;
  }

  void put(byte[] b, int off, int len) {
    while (len > 0) {
      if (tail.end == tail.buf.length) grow();
      int n = Math.min(len, tail.buf.length - tail.end);
      System.arraycopy(b, off, tail.buf, tail.end, n);
      tail.end += n;
      off += n;
      len -= n;
    }
  }

  private void grow() {
    tail.next = Chunk.getChunk();
    tail = tail.next;
  }

  public void write(int b) { put(b); }
  public void write(byte[] b) { put(b, 0, b.length); }
  public void write(byte[] b, int off, int len) { put(b, off, len); }
  public void writeBoolean(boolean v) throws IOException { data.writeBoolean(v); }
  public void writeByte(int v) throws IOException { data.writeByte(v); }
  public void writeShort(int v) throws IOException { data.writeShort(v); }
  public void writeChar(int v) throws IOException { data.writeChar(v); }
  public void writeInt(int v) throws IOException { data.writeInt(v); }
  public void writeLong(long v) throws IOException { data.writeLong(v); }
  public void writeFloat(float v) throws IOException { data.writeFloat(v); }
  public void writeDouble(double v) throws IOException { data.writeDouble(v); }
  public void writeBytes(String s) throws IOException { data.writeBytes(s); }
  public void writeChars(String s) throws IOException { data.writeChars(s); }
  public void writeUTF(String s) throws IOException { data.writeUTF(s); }

  /**
   * A length or small id: one byte below 255, else 255 and the int.
   */
  public void writeLength(int v) {
    if (v >= 0 && v < 255) {
      put(v);
    } else {
      put(255);
      put(v >>> 24);
      put(v >>> 16);
      put(v >>> 8);
      put(v);
    }
  }

  /**
   * A string of single-byte characters, after its length.
   */
  public void writeASCII(String s) {
    writeLength(s.length());
    for (int i = 0; i < s.length(); i++) put(s.charAt(i));
  }

  public int size() {
    return Chunk.size(head);
  }

  public Chunk getChunks() {
    return head;
  }

  /**
   * Overwrites the four bytes at pos (which must lie in the first chunk) with v, big-endian.
   */
  public void writeInt(int pos, int v) {
    head.buf[pos] = (byte) (v >>> 24);
    head.buf[pos + 1] = (byte) (v >>> 16);
    head.buf[pos + 2] = (byte) (v >>> 8);
    head.buf[pos + 3] = (byte) v;
  }

  public byte[] toByteArray() {
    byte[] b = new byte[size()];
    int p = 0;
    for (Chunk c = head; c != null; c = c.next) {
      System.arraycopy(c.buf, 0, b, p, c.end);
      p += c.end;
    }
    return b;
  }

  public ChunkedDataInputStream makeChunkedDataInputStream() {
    return new ChunkedDataInputStream(head, 0);
  }
}
