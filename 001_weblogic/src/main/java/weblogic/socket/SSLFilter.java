package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;

import weblogic.security.SSL.SSLSocket;
import weblogic.utils.io.ChunkedInputStream;

/**
 * Stands between an SSL socket and the raw input of its connection. Until it
 * is activated, its input stream reads the connection directly.
 */
public class SSLFilter {
  protected final SSLSocket sslSocket;
  protected final InputStream in;
  protected boolean activated;
  protected final FilterInputStream filterIn;

  public SSLFilter(InputStream in, SSLSocket sslSocket) {
    this.in = in;
    this.sslSocket = sslSocket;
    this.filterIn = new FilterInputStream();
  }

  public boolean isActivated() {
    return activated;
  }

  /**
   * The stream the SSL records are read from.
   */
  public ChunkedInputStream getInputStream() {
    return filterIn;
  }

  /**
   * The raw input, with a look-ahead buffer so that a record header can be
   * peeked at before the record is read.
   */
  protected class FilterInputStream extends ChunkedInputStream {
    private byte[] buf = new byte[0];
    private int pos;

    FilterInputStream() {
      super(null, 0);
    }

    public int read() throws IOException {
      if (pos == buf.length && !fill(1)) return -1;
      return buf[pos++] & 0xFF;
    }

    public int read(byte[] b, int off, int len) throws IOException {
      if (len == 0) return 0;
      if (pos == buf.length) {
        if (activated) return -1;
        return in.read(b, off, len);
      }
      int n = Math.min(len, buf.length - pos);
      System.arraycopy(buf, pos, b, off, n);
      pos += n;
      return n;
    }

    public int available() {
      int n = buf.length - pos;
      try {
        if (!activated) n += in.available();
      } catch (IOException e) {
      }
      return n;
    }

    /**
     * The byte at the given distance ahead; -1 when it has not come yet.
     */
    public int peek(int ahead) {
      if (pos + ahead >= buf.length) {
        try {
          if (activated || in.available() < pos + ahead + 1 - buf.length) return -1;
          fill(pos + ahead + 1 - buf.length);
        } catch (IOException e) {
          return -1;
        }
      }
      return buf[pos + ahead] & 0xFF;
    }

    // reads at least n more bytes into the look-ahead buffer; false at end of input
    private boolean fill(int n) throws IOException {
      byte[] b = new byte[buf.length - pos + n];
      System.arraycopy(buf, pos, b, 0, buf.length - pos);
      int have = buf.length - pos;
      while (have < b.length) {
        int r = in.read(b, have, b.length - have);
        if (r == -1) break;
        have += r;
      }
      buf = new byte[have];
      System.arraycopy(b, 0, buf, 0, have);
      pos = 0;
      return have >= n;
    }
  }
}
