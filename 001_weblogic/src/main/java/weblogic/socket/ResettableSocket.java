package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * An accepted socket whose first bytes can be looked at (to tell the protocol) and are then
 * read again from the socket's input stream.
 */
public class ResettableSocket {
  private final Socket socket;
  private final PushbackInputStream in;
  private final Socket view;

  public ResettableSocket(final Socket socket) throws IOException {
    this.socket = socket;
    this.in = new PushbackInputStream(socket.getInputStream(), 64);
    this.view = new Socket() {
      public InputStream getInputStream() { return in; }
      public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }
      public void setTcpNoDelay(boolean on) throws SocketException { socket.setTcpNoDelay(on); }
      public void setSoTimeout(int t) throws SocketException { socket.setSoTimeout(t); }
      public int getSoTimeout() throws SocketException { return socket.getSoTimeout(); }
      public InetAddress getLocalAddress() { return socket.getLocalAddress(); }
      public int getLocalPort() { return socket.getLocalPort(); }
      public InetAddress getInetAddress() { return socket.getInetAddress(); }
      public int getPort() { return socket.getPort(); }
      public boolean isClosed() { return socket.isClosed(); }
      public synchronized void close() throws IOException { socket.close(); }
    };
  }

  public Socket getSocket() {
    return view;
  }

  /**
   * The first n bytes, which stay to be read.
   */
  public byte[] getPrefix(int n) throws IOException {
    byte[] b = new byte[n];
    int got = 0;
    while (got < n) {
      int k = in.read(b, got, n - got);
      if (k < 0) break;
      got += k;
    }
    in.unread(b, 0, got);
    if (got < n) throw new java.io.EOFException();
    return b;
  }
}
