package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;

/**
 * An SSL 3 server_hello: version, random, session id, the chosen cipher suite
 * and compression method.
 */
final class ServerHello extends HandshakeMessage {
  ProtocolVersion version;
  byte[] random;
  SessionID sessionID;
  short cipherSuite;
  int compressionMethod;

  ServerHello() {
  }

  ServerHello(short cipherSuite, SessionID sessionID, RandomBitsSource rng) {
    this.version = new ProtocolVersion(3, 0);
    this.random = makeRandom(rng);
    this.sessionID = sessionID;
    this.cipherSuite = cipherSuite;
    this.compressionMethod = 0;
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    version = new ProtocolVersion(readByte(in), readByte(in));
    if (version.major != 3 || version.minor != 0)
      throw new IOException("Server does not speak SSL 3.0: version " + version);
    random = readFully(in, 32);
    sessionID = SessionID.input(in);
    cipherSuite = (short)readInt16(in);
    compressionMethod = readByte(in);
    if (compressionMethod != 0)
      throw new IOException("Unsupported compression method " + compressionMethod);
    if (length != 2 + 32 + 1 + sessionID.id.length + 3)
      throw new IOException("Bad server_hello length");
  }

  public void output(OutputStream out) throws IOException {
    out.write(version.major);
    out.write(version.minor);
    out.write(random);
    sessionID.output(out);
    writeInt16(out, cipherSuite);
    out.write(compressionMethod);
  }

  public String toString() {
    return "ServerHello[version=" + version + ", " + sessionID + ", suite=" + cipherSuite + "]";
  }
}
