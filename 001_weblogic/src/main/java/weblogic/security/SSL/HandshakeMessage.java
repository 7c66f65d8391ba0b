package weblogic.security.SSL;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;

/**
 * The body of a handshake message, with the wire helpers the bodies share.
 */
public abstract class HandshakeMessage implements SSLMessage {

  /**
   * Reads the body, of the given length, from in.
   */
  abstract void input(InputStream in, int length, SSLState state) throws IOException;

  static int readByte(InputStream in) throws IOException {
    int b = in.read();
    if (b == -1) throw new EOFException();
    return b;
  }

  static int readInt16(InputStream in) throws IOException {
    return (readByte(in) << 8) | readByte(in);
  }

  static int readInt24(InputStream in) throws IOException {
    return (readByte(in) << 16) | (readByte(in) << 8) | readByte(in);
  }

  static byte[] readFully(InputStream in, int n) throws IOException {
    byte[] b = new byte[n];
    int off = 0;
    while (off < n) {
      int r = in.read(b, off, n - off);
      if (r == -1) throw new EOFException();
      off += r;
    }
    return b;
  }

  static void writeInt16(OutputStream out, int v) throws IOException {
    out.write(v >>> 8);
    out.write(v);
  }

  static void writeInt24(OutputStream out, int v) throws IOException {
    out.write(v >>> 16);
    out.write(v >>> 8);
    out.write(v);
  }

  /**
   * A hello random: four bytes of the time in seconds, then 28 random bytes.
   */
  static byte[] makeRandom(RandomBitsSource rng) {
    byte[] random = new byte[32];
    byte[] r = new byte[28];
    rng.randomBytes(r);
    int t = (int)(System.currentTimeMillis() / 1000);
    random[0] = (byte)(t >>> 24);
    random[1] = (byte)(t >>> 16);
    random[2] = (byte)(t >>> 8);
    random[3] = (byte)t;
    System.arraycopy(r, 0, random, 4, 28);
    return random;
  }

  static String hex(byte[] b) {
    if (b == null) return "null";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      sb.append(Character.forDigit((b[i] >> 4) & 0xF, 16));
      sb.append(Character.forDigit(b[i] & 0xF, 16));
    }
    return sb.toString();
  }
}
