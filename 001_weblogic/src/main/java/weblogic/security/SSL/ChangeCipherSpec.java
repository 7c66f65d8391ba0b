package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The change_cipher_spec message: a single byte 1.
 */
final class ChangeCipherSpec implements SSLMessage {

  void input(InputStream in) throws IOException {
    int b = HandshakeMessage.readByte(in);
    if (b != 1) throw new IOException("Bad change_cipher_spec message: " + b);
  }

  public void output(OutputStream out) throws IOException {
    out.write(1);
  }

  public String toString() {
    return "ChangeCipherSpec";
  }
}
