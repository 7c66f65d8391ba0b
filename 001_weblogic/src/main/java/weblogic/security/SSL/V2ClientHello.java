package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;

/**
 * A client hello in the SSL 2 record form, offering SSL 3: a two byte header
 * (high bit set, 15 bit length), message type 1, version, the lengths of the
 * cipher specs, session id and challenge, then the three of them. SSL 3 suites
 * are the cipher specs whose first byte is 0. The challenge, right aligned in
 * 32 bytes, is the client random. The message after the header counts in the
 * handshake hashes.
 */
final class V2ClientHello {
  ProtocolVersion version;
  short[] cipherSuites;
  SessionID sessionID;
  byte[] challenge;
  SSLState state;

  V2ClientHello(SSLState state) {
    this.state = state;
  }

  V2ClientHello(short[] cipherSuites, RandomBitsSource rng, SessionID sessionID, SSLState state) {
    this.state = state;
    this.version = new ProtocolVersion(3, 0);
    this.cipherSuites = cipherSuites;
    this.sessionID = (sessionID == null) ? new SessionID() : sessionID;
    this.challenge = new byte[32];
    rng.randomBytes(challenge);
  }

  byte[] getRandom() {
    byte[] random = new byte[32];
    System.arraycopy(challenge, 0, random, 32 - challenge.length, challenge.length);
    return random;
  }

  short[] getCipherSuites() {
    return cipherSuites;
  }

  SessionID getSessionID() {
    return sessionID;
  }

  void output(OutputStream out) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    bos.write(1);
    bos.write(version.major);
    bos.write(version.minor);
    HandshakeMessage.writeInt16(bos, cipherSuites.length * 3);
    HandshakeMessage.writeInt16(bos, sessionID.id.length);
    HandshakeMessage.writeInt16(bos, challenge.length);
    for (int i = 0; i < cipherSuites.length; i++) {
      bos.write(0);
      HandshakeMessage.writeInt16(bos, cipherSuites[i]);
    }
    bos.write(sessionID.id);
    bos.write(challenge);
    byte[] msg = bos.toByteArray();
    state.md5Handshake.update(msg);
    state.shaHandshake.update(msg);
    out.write(0x80 | (msg.length >>> 8));
    out.write(msg.length);
    out.write(msg);
  }

  void input(InputStream in) throws IOException {
    int h0 = HandshakeMessage.readByte(in);
    if ((h0 & 0x80) == 0)
      throw new IOException("Unrecognized SSL message, plaintext connection?");
    int length = ((h0 & 0x7F) << 8) | HandshakeMessage.readByte(in);
    if (length < 9) throw new IOException("SSL 2 client hello too short");
    byte[] msg = HandshakeMessage.readFully(in, length);
    InputStream m = new ByteArrayInputStream(msg);
    if (HandshakeMessage.readByte(m) != 1)
      throw new IOException("SSL 2 message is not a client hello");
    version = new ProtocolVersion(HandshakeMessage.readByte(m), HandshakeMessage.readByte(m));
    int specLength = HandshakeMessage.readInt16(m);
    int idLength = HandshakeMessage.readInt16(m);
    int challengeLength = HandshakeMessage.readInt16(m);
    if ((specLength % 3) != 0 || idLength > 32 || challengeLength < 16 || challengeLength > 32 ||
        9 + specLength + idLength + challengeLength != length)
      throw new IOException("Bad SSL 2 client hello");
    int n = 0;
    short[] suites = new short[specLength / 3];
    for (int i = 0; i < suites.length; i++) {
      int kind = HandshakeMessage.readByte(m);
      int code = HandshakeMessage.readInt16(m);
      if (kind == 0) suites[n++] = (short)code;
    }
    cipherSuites = new short[n];
    System.arraycopy(suites, 0, cipherSuites, 0, n);
    sessionID = new SessionID(HandshakeMessage.readFully(m, idLength));
    challenge = HandshakeMessage.readFully(m, challengeLength);
    state.md5Handshake.update(msg);
    state.shaHandshake.update(msg);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("V2ClientHello[version=" + version + ", " + sessionID + ", suites=");
    for (int i = 0; i < cipherSuites.length; i++) sb.append(i == 0 ? "" : ",").append(cipherSuites[i]);
    return sb.append("]").toString();
  }
}
