package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.Socket;

import weblogic.security.SSL.SSLSocket;
import weblogic.utils.io.ChunkedInputStream;

/**
 * Stands between an SSL socket and the raw input of its connection. Until it
 * is activated, its input stream reads the connection directly. Once activated,
 * the socket muxer reads the raw bytes into it; each complete record is
 * decrypted by the SSL socket and its data handed to the delegate connection.
 */
public class SSLFilter implements MuxableSocket {
  protected final SSLSocket sslSocket;
  protected final InputStream in;
  protected boolean activated;
  protected final FilterInputStream filterIn;
  protected MuxableSocket delegate;
  private final byte[] scratch = new byte[4096];

  public SSLFilter(InputStream in, SSLSocket sslSocket) {
    this.in = in;
    this.sslSocket = sslSocket;
    this.filterIn = new FilterInputStream();
  }

  public boolean isActivated() {
    return activated;
  }

  /**
   * The connection that receives the decrypted data.
   */
  public void setDelegate(MuxableSocket delegate) {
    this.delegate = delegate;
  }

  /**
   * From now on the muxer reads the raw bytes of the connection into this filter.
   */
  public void activate() {
    activated = true;
    SocketMuxer.getMuxer().read(this);
  }

  public Socket getSocket() {
    return sslSocket;
  }

  public InputStream getSocketInputStream() {
    return in;
  }

  public byte[] getBuffer() {
    return scratch;
  }

  public int getBufferOffset() {
    return 0;
  }

  public void incrementBufferOffset(int count) {
    filterIn.append(scratch, count);
  }

  /**
   * True when a whole record (5 byte header plus the length in bytes 3-4) is buffered.
   */
  public boolean isMessageComplete() {
    int h1 = filterIn.peek(3);
    int h2 = filterIn.peek(4);
    if (h1 == -1 || h2 == -1) return false;
    return (((h1 & 0xFF) << 8) | (h2 & 0xFF)) + 5 <= filterIn.available();
  }

  /**
   * Hands the data of the buffered records to the delegate, dispatching each of its messages as
   * it completes.
   */
  public void dispatch() {
    try {
      InputStream plain = sslSocket.getInputStream();
      while (true) {
        byte[] b = delegate.getBuffer();
        int off = delegate.getBufferOffset();
        int n;
        try {
          n = plain.read(b, off, b.length - off);
        } catch (InterruptedIOException e) {
          return;
        }
        if (n < 0) {
          delegate.endOfStream();
          return;
        }
        if (n == 0) return;
        delegate.incrementBufferOffset(n);
        if (delegate.isMessageComplete()) delegate.dispatch();
      }
    } catch (Throwable t) {
      delegate.hasException(t);
    }
  }

  public void endOfStream() {
    if (delegate != null) delegate.endOfStream();
  }

  public void hasException(Throwable t) {
    if (delegate != null) delegate.hasException(t);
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

    // bytes the muxer read, added behind those still buffered
    synchronized void append(byte[] b, int n) {
      byte[] nb = new byte[buf.length - pos + n];
      System.arraycopy(buf, pos, nb, 0, buf.length - pos);
      System.arraycopy(b, 0, nb, buf.length - pos, n);
      buf = nb;
      pos = 0;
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
