package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import weblogic.security.RandomBitsSource;

/**
 * A session identifier: up to 32 bytes, empty when the session cannot be resumed.
 */
public final class SessionID {
  byte[] id;

  SessionID() {
    id = new byte[0];
  }

  SessionID(byte[] id) {
    this.id = id;
  }

  SessionID(RandomBitsSource rng) {
    id = new byte[32];
    rng.randomBytes(id);
  }

  static SessionID input(InputStream in) throws IOException {
    int len = HandshakeMessage.readByte(in);
    if (len > 32) throw new IOException("Session ID too long: " + len);
    return new SessionID(HandshakeMessage.readFully(in, len));
  }

  void output(OutputStream out) throws IOException {
    out.write(id.length);
    out.write(id);
  }

  public boolean equals(Object o) {
    return (o instanceof SessionID) && Arrays.equals(id, ((SessionID)o).id);
  }

  public int hashCode() {
    return Arrays.hashCode(id);
  }

  public String toString() {
    return "SessionID[" + HandshakeMessage.hex(id) + "]";
  }
}
