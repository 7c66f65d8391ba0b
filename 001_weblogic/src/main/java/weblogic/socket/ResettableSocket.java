package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.net.Socket;

/**
 * An accepted socket whose first bytes can be looked at without taking them: each protocol reads
 * the prefix to decide whether it claims the socket, and the bytes are still there for the one
 * that does.
 */
public class ResettableSocket {
  private static final int MAX_PREFIX = 512;
  private final Socket raw;
  private final Socket socket;
  private final PushbackInputStream in;
  private byte[] prefix = new byte[0];

  public ResettableSocket(Socket socket) throws IOException {
    this.raw = socket;
    this.in = new PushbackInputStream(socket.getInputStream(), MAX_PREFIX);
    this.socket = new PrefixSocket();
  }

  /**
   * The socket, whose input starts with the bytes looked at.
   */
  public Socket getSocket() {
    return socket;
  }

  public Socket getRawSocket() {
    return raw;
  }

  /**
   * The accepted socket with the looked-at bytes put back in front of its input.
   */
  private final class PrefixSocket extends Socket {
    public InputStream getInputStream() { return in; }
    public java.io.OutputStream getOutputStream() throws IOException { return raw.getOutputStream(); }
    public synchronized void close() throws IOException { raw.close(); }
    public boolean isClosed() { return raw.isClosed(); }
    public boolean isConnected() { return raw.isConnected(); }
    public java.net.InetAddress getInetAddress() { return raw.getInetAddress(); }
    public java.net.InetAddress getLocalAddress() { return raw.getLocalAddress(); }
    public int getPort() { return raw.getPort(); }
    public int getLocalPort() { return raw.getLocalPort(); }
    public java.net.SocketAddress getRemoteSocketAddress() { return raw.getRemoteSocketAddress(); }
    public java.net.SocketAddress getLocalSocketAddress() { return raw.getLocalSocketAddress(); }
    public synchronized void setSoTimeout(int t) throws java.net.SocketException { raw.setSoTimeout(t); }
    public synchronized int getSoTimeout() throws java.net.SocketException { return raw.getSoTimeout(); }
    public void setTcpNoDelay(boolean on) throws java.net.SocketException { raw.setTcpNoDelay(on); }
    public boolean getTcpNoDelay() throws java.net.SocketException { return raw.getTcpNoDelay(); }
    public synchronized void setSendBufferSize(int n) throws java.net.SocketException { raw.setSendBufferSize(n); }
    public synchronized void setReceiveBufferSize(int n) throws java.net.SocketException { raw.setReceiveBufferSize(n); }
    public void shutdownInput() throws IOException { raw.shutdownInput(); }
    public void shutdownOutput() throws IOException { raw.shutdownOutput(); }
    public String toString() { return raw.toString(); }
  }

  /**
   * The input of the socket, starting with the bytes looked at.
   */
  public InputStream getInputStream() {
    return in;
  }

  /**
   * The first n bytes (fewer if the stream ends first), without taking them.
   */
  public synchronized byte[] getPrefix(int n) throws IOException {
    if (n > MAX_PREFIX) throw new IOException("Prefix of " + n + " bytes is too long");
    if (prefix.length < n) {
      byte[] b = new byte[n];
      int got = 0;
      while (got < n) {
        int r = in.read(b, got, n - got);
        if (r < 0) break;
        got += r;
      }
      in.unread(b, 0, got);
      if (got < n) {
        byte[] s = new byte[got];
        System.arraycopy(b, 0, s, 0, got);
        b = s;
      }
      prefix = b;
    }
    if (prefix.length <= n) return prefix;
    byte[] r = new byte[n];
    System.arraycopy(prefix, 0, r, 0, n);
    return r;
  }

  public String toString() {
    return raw.toString();
  }
}
