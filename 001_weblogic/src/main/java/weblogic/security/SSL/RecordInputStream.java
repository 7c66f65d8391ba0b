package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;

/**
 * The data of the records of one content type. Reading past what is buffered
 * reads the next record from the socket and hands it to the stream of its
 * type; alerts are then processed, and a handshake message outside a
 * handshake starts a renegotiation.
 */
final class RecordInputStream extends InputStream {
  private final SSLSocket socket;
  private final int type;
  private byte[] buf = new byte[0];
  private int pos;

  RecordInputStream(SSLSocket socket, int type) {
    this.socket = socket;
    this.type = type;
  }

  synchronized void addData(byte[] data) {
    int left = buf.length - pos;
    byte[] b = new byte[left + data.length];
    System.arraycopy(buf, pos, b, 0, left);
    System.arraycopy(data, 0, b, left, data.length);
    buf = b;
    pos = 0;
  }

  /**
   * Reads one record and hands it to the stream of its content type.
   */
  void getData() throws IOException {
    SSLPlaintext r = socket.getRecord();
    switch (r.type.type) {
    case 20:
      socket.ccsStream.addData(r.fragment);
      break;
    case 21:
      socket.alertStream.addData(r.fragment);
      if (this != socket.alertStream) socket.processAlerts();
      break;
    case 22:
      socket.handshakeStream.addData(r.fragment);
      if (!socket.state.handshakeInProgress) socket.processHandshakes();
      break;
    default:
      socket.dataStream.addData(r.fragment);
      break;
    }
  }

  /**
   * What is buffered, without reading from the socket.
   */
  int availableNoRead() {
    return buf.length - pos;
  }

  /**
   * What is buffered; when nothing is and the socket has input, one record is read first.
   */
  public int available() throws IOException {
    if ((availableNoRead() == 0) && !socket.state.closed && (socket.inputAvailable() > 0))
      getData();
    return availableNoRead();
  }

  public int read() throws IOException {
    while (availableNoRead() == 0) {
      if (socket.state.closed) return -1;
      getData();
    }
    return buf[pos++] & 0xFF;
  }

  public int read(byte[] b, int off, int len) throws IOException {
    if (len == 0) return 0;
    while (availableNoRead() == 0) {
      if (socket.state.closed) return -1;
      getData();
    }
    int n = Math.min(len, availableNoRead());
    System.arraycopy(buf, pos, b, off, n);
    pos += n;
    return n;
  }

  public String toString() {
    return "RecordInputStream[" + new ContentType(type) + ", " + availableNoRead() + " buffered]";
  }
}
