package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * finished: MD5 and SHA hashes over the master secret, the sender and the
 * handshake messages up to the last change of cipher spec.
 */
final class Finished extends HandshakeMessage {
  static final byte[] CLIENT = { 0x43, 0x4C, 0x4E, 0x54 };
  static final byte[] SERVER = { 0x53, 0x52, 0x56, 0x52 };

  byte[] hashes;

  Finished() {
  }

  /**
   * The finished message of the client (client true) or of the server.
   */
  Finished(SSLState state, boolean client) throws IOException {
    hashes = state.handshakeHash(client ? CLIENT : SERVER, true);
  }

  void input(InputStream in, int length, SSLState state) throws IOException {
    if (length != 36) throw new IOException("Bad finished length: " + length);
    hashes = readFully(in, 36);
    Finished expected = new Finished(state, !state.client);
    if (!MessageDigest.isEqual(hashes, expected.hashes))
      throw new IOException("Finished message does not verify");
  }

  public void output(OutputStream out) throws IOException {
    out.write(hashes);
  }

  public String toString() {
    return "Finished[" + hex(hashes) + "]";
  }
}
