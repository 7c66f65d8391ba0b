package weblogic.utils.io;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Data input over a list of chunks, starting offset bytes into the first.
 */
public class ChunkedDataInputStream extends InputStream implements DataInput {
  private Chunk current;
  private int pos;
  private final DataInputStream data = new DataInputStream(new InputStream() {
    public int read() {
      return take();
    }

    public int read(byte[] b, int off, int len) {
      return take(b, off, len);
    }
  });

  public ChunkedDataInputStream(Chunk head, int offset) {
    current = head;
    pos = offset;
    skipEmpty();
  }

  private void skipEmpty() {
    while (current != null && pos >= current.end) {
      pos -= current.end;
      current = current.next;
    }
  }

  int take() {
    skipEmpty();
    if (current == null) return -1;
    return current.buf[pos++] & 0xff;
  }

  int take(byte[] b, int off, int len) {
    if (len == 0) return 0;
    int n = 0;
    while (n < len) {
      skipEmpty();
      if (current == null) break;
      int k = Math.min(len - n, current.end - pos);
      System.arraycopy(current.buf, pos, b, off + n, k);
      pos += k;
      n += k;
    }
    return n == 0 ? -1 : n;
  }

  /**
   * A length or small id as ChunkedDataOutputStream.writeLength wrote it.
   */
  public int readLength() throws IOException {
    int b = data.readUnsignedByte();
    return b < 255 ? b : data.readInt();
  }

  public String readASCII() throws IOException {
    int n = readLength();
    char[] c = new char[n];
    for (int i = 0; i < n; i++) c[i] = (char) data.readUnsignedByte();
    return new String(c);
  }

  public int read() { return take(); }
  public int read(byte[] b, int off, int len) { return take(b, off, len); }
  public int available() {
    int n = 0;
    for (Chunk c = current; c != null; c = c.next) n += c.end;
    return current == null ? 0 : n - pos;
  }
  public void readFully(byte[] b) throws IOException { data.readFully(b); }
  public void readFully(byte[] b, int off, int len) throws IOException { data.readFully(b, off, len); }
  public int skipBytes(int n) throws IOException { return data.skipBytes(n); }
  public boolean readBoolean() throws IOException { return data.readBoolean(); }
  public byte readByte() throws IOException { return data.readByte(); }
  public int readUnsignedByte() throws IOException { return data.readUnsignedByte(); }
  public short readShort() throws IOException { return data.readShort(); }
  public int readUnsignedShort() throws IOException { return data.readUnsignedShort(); }
  public char readChar() throws IOException { return data.readChar(); }
  public int readInt() throws IOException { return data.readInt(); }
  public long readLong() throws IOException { return data.readLong(); }
  public float readFloat() throws IOException { return data.readFloat(); }
  public double readDouble() throws IOException { return data.readDouble(); }
  public String readLine() throws IOException {
    StringBuffer sb = new StringBuffer();
    int c;
    while ((c = take()) != -1 && c != '\n') {
      if (c != '\r') sb.append((char) c);
    }
    return (c == -1 && sb.length() == 0) ? null : sb.toString();
  }
  public String readUTF() throws IOException { return data.readUTF(); }
}
