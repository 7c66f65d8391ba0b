package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A handshake message: type, 24 bit length and body. A message read keeps its
 * bytes, so that it is written (and hashed) exactly as it came.
 */
final class Handshake implements SSLMessage {
  static final int MAX_LENGTH = 65536;

  HandshakeType msgType;
  HandshakeMessage body;
  SSLState state;
  private byte[] bytes;

  Handshake(SSLState state) {
    this.state = state;
  }

  Handshake(int msgType, HandshakeMessage body, SSLState state) {
    this.msgType = new HandshakeType(msgType);
    this.body = body;
    this.state = state;
  }

  void input(InputStream in) throws IOException {
    int type = HandshakeMessage.readByte(in);
    int length = HandshakeMessage.readInt24(in);
    msgType = new HandshakeType(type);
    if (length > MAX_LENGTH) throw new IOException("Handshake message too long: " + length);
    bytes = HandshakeMessage.readFully(in, length);
    switch (type) {
    case 0: body = new HelloRequest(); break;
    case 1: body = new ClientHello(); break;
    case 2: body = new ServerHello(); break;
    case 11: body = new SSLCertificate(); break;
    case 12: body = new ServerKeyExchange(); break;
    case 13: body = new CertificateRequest(); break;
    case 14: body = new ServerHelloDone(); break;
    case 15: body = new CertificateVerify(); break;
    case 16: body = new ClientKeyExchange(); break;
    case 20: body = new Finished(); break;
    default:
      throw new IOException("Unknown handshake message type " + type);
    }
    body.input(new ByteArrayInputStream(bytes), length, state);
  }

  public void output(OutputStream out) throws IOException {
    byte[] b = bytes;
    if (b == null) {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      body.output(bos);
      b = bos.toByteArray();
    }
    out.write(msgType.type);
    HandshakeMessage.writeInt24(out, b.length);
    out.write(b);
  }

  public String toString() {
    return "Handshake[" + msgType + ": " + body + "]";
  }
}
