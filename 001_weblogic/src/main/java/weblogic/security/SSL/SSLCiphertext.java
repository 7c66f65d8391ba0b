package weblogic.security.SSL;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * A record on the wire: type, version 3.0, 16 bit length and the fragment,
 * which under a cipher spec is the data and its MAC, padded for a block
 * cipher, and encrypted.
 */
final class SSLCiphertext {
  static final int MAX_LENGTH = 16384 + 2048;

  ContentType type;
  byte[] fragment;
  SSLState state;
  private long seqNum;

  SSLCiphertext(SSLState state) {
    this.state = state;
  }

  /**
   * Protects the plaintext with the write cipher spec.
   */
  SSLCiphertext(SSLPlaintext m, SSLState state) throws IOException {
    this.state = state;
    this.type = m.type;
    CipherSpec cs = state.writeCS;
    if (cs == null || (cs.macAlgorithm == null && cs.cipher == null)) {
      fragment = m.fragment;
      return;
    }
    byte[] mac = (cs.macAlgorithm == null) ? new byte[0] :
      state.mac(cs, state.writeMacSecret, state.outSeqNum, type.type, m.fragment, 0, m.fragment.length);
    int len = m.fragment.length + mac.length;
    int padding = 0;
    if (cs.isBlockCipher()) padding = cs.ivSize - (len % cs.ivSize);
    byte[] plain = new byte[len + padding];
    System.arraycopy(m.fragment, 0, plain, 0, m.fragment.length);
    System.arraycopy(mac, 0, plain, m.fragment.length, mac.length);
    if (padding > 0) plain[plain.length - 1] = (byte)(padding - 1);
    fragment = (state.writeCipher == null) ? plain : state.writeCipher.update(plain);
  }

  void input(InputStream in) throws IOException {
    int t = in.read();
    if (t == -1) throw new EOFException("End of input");
    int major = HandshakeMessage.readByte(in);
    int minor = HandshakeMessage.readByte(in);
    int length = HandshakeMessage.readInt16(in);
    type = new ContentType(t);
    if (t < 20 || t > 23) fail(10, "Unexpected record type " + t);
    if (major != 3) fail(10, "Unexpected record version " + major + "." + minor);
    if (length > MAX_LENGTH) fail(10, "Record too long: " + length);
    fragment = HandshakeMessage.readFully(in, length);
    seqNum = state.inSeqNum;
  }

  /**
   * Decrypts the fragment with the read cipher spec and checks padding and MAC.
   */
  byte[] decrypt() throws IOException {
    CipherSpec cs = state.readCS;
    if (cs == null || (cs.macAlgorithm == null && cs.cipher == null)) return fragment;
    byte[] plain = fragment;
    if (state.readCipher != null) {
      if (cs.isBlockCipher() && (fragment.length % cs.ivSize) != 0)
        fail(20, "Bad record length for block cipher");
      plain = state.readCipher.update(fragment);
      if (plain == null) plain = new byte[0];
    }
    int len = plain.length;
    if (cs.isBlockCipher()) {
      int padding = (len > 0) ? (plain[len - 1] & 0xFF) + 1 : 0;
      if (len == 0 || padding > cs.ivSize || padding > len) fail(20, "Bad record padding");
      len -= padding;
    }
    len -= cs.macSize;
    if (len < 0) fail(20, "Record too short for its MAC");
    if (cs.macAlgorithm != null) {
      byte[] mac = state.mac(cs, state.readMacSecret, seqNum, type.type, plain, 0, len);
      byte[] got = new byte[cs.macSize];
      System.arraycopy(plain, len, got, 0, cs.macSize);
      if (!MessageDigest.isEqual(mac, got)) fail(20, "Bad record MAC");
    }
    byte[] data = new byte[len];
    System.arraycopy(plain, 0, data, 0, len);
    return data;
  }

  // sends a fatal alert, aborts the connection and raises the error
  private void fail(int description, String message) throws IOException {
    if (SSLState.debug) SSLState.println(message);
    try {
      state.socket.sendAlert(2, description);
    } catch (IOException e) {
    }
    state.socket.abort();
    throw new IOException(message);
  }

  void output(OutputStream out) throws IOException {
    out.write(type.type);
    out.write(3);
    out.write(0);
    HandshakeMessage.writeInt16(out, fragment.length);
    out.write(fragment);
  }
}
