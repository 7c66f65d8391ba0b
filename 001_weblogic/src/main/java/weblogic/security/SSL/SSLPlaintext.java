package weblogic.security.SSL;

import java.io.IOException;

/**
 * A record in the clear: content type and fragment.
 */
final class SSLPlaintext {
  ContentType type;
  byte[] fragment;

  SSLPlaintext(int type, byte[] buf, int off, int len) {
    this.type = new ContentType(type);
    this.fragment = new byte[len];
    System.arraycopy(buf, off, fragment, 0, len);
  }

  SSLPlaintext(int type, byte[] buf) {
    this(type, buf, 0, buf.length);
  }

  /**
   * Decrypts and checks the MAC of a record read.
   */
  SSLPlaintext(SSLCiphertext ct) throws IOException {
    this.type = ct.type;
    this.fragment = ct.decrypt();
  }

  public String toString() {
    return "SSLPlaintext[" + type + ", " + fragment.length + " bytes]";
  }
}
