package weblogic.iiop;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.OutgoingMessage;
import weblogic.rjvm.Protocol;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ResettableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedDataInputStream;

/**
 * An accepted IIOP connection, as the socket manager hands it on: it frames the GIOP messages
 * that the muxer reads (a 12-byte header, "GIOP", version, flags, type and the body size in the
 * byte order that the flags give) and passes each whole message to its dispatcher.
 */
public class IIOPJVMConnection extends MsgAbbrevJVMConnection implements MuxableSocket {
  private static final int HEADER = 12;
  protected Socket sock;
  protected InputStream sis;
  protected OutputStream sos;
  protected Protocol protocol;
  private final byte[] prefix;
  private Chunk head = Chunk.getChunk();
  private boolean closed = true;
  public MuxableSocket reRegisterMX;

  public IIOPJVMConnection(byte[] prefix) {
    this.prefix = prefix;
    reRegisterMX = this;
  }

  /**
   * Whether the socket starts with the GIOP magic.
   */
  public static boolean claimSocket(ResettableSocket s) throws IOException {
    byte[] p = s.getPrefix(4);
    return p.length == 4 && p[0] == 'G' && p[1] == 'I' && p[2] == 'O' && p[3] == 'P';
  }

  public void acceptConnect(ResettableSocket s) throws IOException {
    sock = s.getSocket();
    sis = sock.getInputStream();
    sos = sock.getOutputStream();
    closed = false;
  }

  public void connect(InetAddress host, int port) throws IOException {
    throw new IOException("Outgoing IIOP connections are not made from here");
  }

  public Protocol getProtocol() {
    return protocol;
  }

  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }

  public synchronized void sendMsg(OutgoingMessage msg) throws IOException {
    if (closed) throw new IOException("Attempt to send message on closed socket");
    for (Chunk c = msg.getChunks(); c != null; c = c.next) sos.write(c.buf, 0, c.end);
    sos.flush();
  }

  public Socket getSocket() {
    return sock;
  }

  public Socket getRawSocket() {
    return sock;
  }

  /** No idle or message time-out, and no size limit, on IIOP connections. */
  public int getIdleTimeoutSecs() {
    return 0;
  }

  public int getCompleteMessageTimeoutSecs() {
    return 0;
  }

  public int getMaxMessageSize() {
    return 0;
  }

  public synchronized boolean isClosed() {
    return closed;
  }

  private Chunk tail() {
    Chunk c = head;
    while (c.next != null) c = c.next;
    return c;
  }

  public byte[] getBuffer() {
    Chunk t = tail();
    if (t.end == t.buf.length) {
      t.next = Chunk.getChunk();
      t = t.next;
    }
    return t.buf;
  }

  public int getBufferOffset() {
    return tail().end;
  }

  public void incrementBufferOffset(int count) {
    tail().end += count;
  }

  private int byteAt(int i) {
    for (Chunk c = head; c != null; c = c.next) {
      if (i < c.end) return c.buf[i] & 0xFF;
      i -= c.end;
    }
    return -1;
  }

  /** The size of the first whole message buffered, or -1. */
  private int messageSize() {
    if (Chunk.size(head) < HEADER) return -1;
    boolean little = (byteAt(6) & 1) != 0;
    int b0 = byteAt(8), b1 = byteAt(9), b2 = byteAt(10), b3 = byteAt(11);
    int body = little ? (b3 << 24) | (b2 << 16) | (b1 << 8) | b0 : (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    if (body < 0) {
      close();
      return -1;
    }
    int size = HEADER + body;
    return Chunk.size(head) >= size ? size : -1;
  }

  public boolean isMessageComplete() {
    return messageSize() >= 0;
  }

  /**
   * Hands each whole message buffered to the dispatcher, then asks for more.
   */
  public void dispatch() {
    int size;
    while ((size = messageSize()) >= 0) {
      Chunk msg = Chunk.getChunk();
      Chunk rest = Chunk.getChunk();
      Chunk m = msg;
      Chunk r = rest;
      int n = 0;
      for (Chunk c = head; c != null; c = c.next) {
        for (int i = 0; i < c.end; i++, n++) {
          Chunk to = n < size ? m : r;
          if (to.end == to.buf.length) {
            to.next = Chunk.getChunk();
            to = to.next;
            if (n < size) m = to; else r = to;
          }
          to.buf[to.end++] = c.buf[i];
        }
      }
      head = rest;
      getDispatcher().dispatch(this, new ChunkedDataInputStream(msg, 0));
    }
    SocketMuxer.getMuxer().read(reRegisterMX);
  }

  public void endOfStream() {
    close();
  }

  public void hasException(Throwable t) {
    if (getDispatcher() != null) getDispatcher().gotExceptionReceiving(this, t);
    close();
  }

  public synchronized void close() {
    if (closed) return;
    closed = true;
    try {
      sock.close();
    } catch (IOException e) {
    }
  }

  public byte[] getPrefix() {
    return prefix;
  }
}
