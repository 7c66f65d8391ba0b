package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.Socket;

import weblogic.security.SSL.SSLSocket;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedInputStream;

/**
 * Stands between an SSL socket and the raw input of its connection. Until it
 * is activated, its input stream reads the connection directly. Once
 * activated, the SocketMuxer reads the connection into the filter, and each
 * whole record is decrypted by the SSL socket and its data handed to the
 * delegate, the connection that speaks the protocol inside.
 */
public class SSLFilter implements MuxableSocket {
  protected final SSLSocket sslSocket;
  protected final InputStream in;
  protected boolean activated;
  protected final FilterInputStream filterIn;
  protected MuxableSocket delegate;
  private final byte[] raw = new byte[Chunk.CHUNK_SIZE];

  public SSLFilter(InputStream in, SSLSocket sslSocket) {
    this.in = in;
    this.sslSocket = sslSocket;
    this.filterIn = new FilterInputStream();
  }

  public boolean isActivated() {
    return activated;
  }

  public void setDelegate(MuxableSocket delegate) {
    this.delegate = delegate;
  }

  /**
   * From now on the muxer reads the connection. What the handshake and the
   * first reads left buffered is handed on first.
   */
  public void activate() {
    activated = true;
    SocketMuxer.getMuxer().register(this);
    dispatch();
  }

  public byte[] getBuffer() {
    return raw;
  }

  public int getBufferOffset() {
    return 0;
  }

  public void incrementBufferOffset(int n) {
    filterIn.append(raw, n);
  }

  /**
   * Whether a whole record (five byte header and the length it gives) is buffered.
   */
  public boolean isMessageComplete() {
    int h3 = filterIn.peek(3);
    int h4 = filterIn.peek(4);
    return (h3 != -1) && (h4 != -1) && (((h3 << 8) | h4) + 5 <= filterIn.available());
  }

  /**
   * Hands the data of the buffered records to the delegate until it has a
   * whole message, which it is given to dispatch; without one, reads on.
   */
  public void dispatch() {
    try {
      InputStream data = sslSocket.getInputStream();
      while (true) {
        byte[] b = delegate.getBuffer();
        int off = delegate.getBufferOffset();
        int n;
        try {
          n = data.read(b, off, b.length - off);
        } catch (InterruptedIOException e) {
          break; // no whole record left
        }
        if (n == -1) {
          delegate.endOfStream();
          return;
        }
        delegate.incrementBufferOffset(n);
        if (delegate.isMessageComplete()) {
          delegate.dispatch();
          return;
        }
      }
      SocketMuxer.getMuxer().read(this);
    } catch (Throwable t) {
      delegate.hasException(t);
    }
  }

  public void endOfStream() {
    delegate.endOfStream();
  }

  public void hasException(Throwable t) {
    delegate.hasException(t);
  }

  /**
   * The raw socket, which the muxer reads.
   */
  public Socket getSocket() {
    return sslSocket.getSocket();
  }

  /**
   * The raw input of the connection, which the muxer reads into this filter.
   */
  public InputStream getSocketInputStream() {
    return in;
  }

  public int getIdleTimeoutSecs() {
    return delegate.getIdleTimeoutSecs();
  }

  public int getCompleteMessageTimeoutSecs() {
    return delegate.getCompleteMessageTimeoutSecs();
  }

  public int getMaxMessageSize() {
    return delegate.getMaxMessageSize();
  }

  public boolean isClosed() {
    return delegate.isClosed();
  }

  public Socket getRawSocket() {
    return sslSocket.getSocket();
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

    public synchronized int read() throws IOException {
      if (pos == buf.length && activated) throw new InterruptedIOException();
      if (pos == buf.length && !fill(1)) return -1;
      return buf[pos++] & 0xFF;
    }

    public synchronized int read(byte[] b, int off, int len) throws IOException {
      if (len == 0) return 0;
      if (pos == buf.length) {
        if (activated) throw new InterruptedIOException();
        return in.read(b, off, len);
      }
      int n = Math.min(len, buf.length - pos);
      System.arraycopy(buf, pos, b, off, n);
      pos += n;
      return n;
    }

    public synchronized int available() {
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
    public synchronized int peek(int ahead) {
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

    /**
     * Adds raw bytes that the muxer read.
     */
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
