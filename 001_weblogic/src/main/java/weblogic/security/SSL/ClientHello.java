package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;

/**
 * An SSL 3 client_hello: version, random, session id, cipher suites and
 * compression methods (only the null method, 0, is used).
 */
final class ClientHello extends HandshakeMessage {
  ProtocolVersion version;
  byte[] random;
  SessionID sessionID;
  short[] cipherSuites;
  byte[] compressionMethods;

  ClientHello() {
  }

  ClientHello(short[] cipherSuites, RandomBitsSource rng, SessionID sessionID) {
    this.version = new ProtocolVersion(3, 0);
    this.random = makeRandom(rng);
    this.sessionID = (sessionID == null) ? new SessionID() : sessionID;
    this.cipherSuites = cipherSuites;
    this.compressionMethods = new byte[] { 0 };
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    version = new ProtocolVersion(readByte(in), readByte(in));
    if (version.major != 3) throw new IOException("Client does not support SSL3");
    random = readFully(in, 32);
    sessionID = SessionID.input(in);
    int n = readInt16(in);
    if ((n % 2) != 0 || n == 0) throw new IOException("Bad cipher suite list length: " + n);
    cipherSuites = new short[n / 2];
    for (int i = 0; i < cipherSuites.length; i++) cipherSuites[i] = (short)readInt16(in);
    compressionMethods = readFully(in, readByte(in));
    // later versions may append extensions: they are skipped
    int used = 2 + 32 + 1 + sessionID.id.length + 2 + n + 1 + compressionMethods.length;
    if (used > length) throw new IOException("Bad client_hello length");
    readFully(in, length - used);
  }

  public void output(OutputStream out) throws IOException {
    out.write(version.major);
    out.write(version.minor);
    out.write(random);
    sessionID.output(out);
    writeInt16(out, cipherSuites.length * 2);
    for (int i = 0; i < cipherSuites.length; i++) writeInt16(out, cipherSuites[i]);
    out.write(compressionMethods.length);
    out.write(compressionMethods);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("ClientHello[version=" + version + ", " + sessionID + ", suites=");
    for (int i = 0; i < cipherSuites.length; i++) sb.append(i == 0 ? "" : ",").append(cipherSuites[i]);
    return sb.append("]").toString();
  }
}
