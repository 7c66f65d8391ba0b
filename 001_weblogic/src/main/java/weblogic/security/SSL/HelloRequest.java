package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * hello_request: the server asks the client to start a new handshake. Empty body.
 */
final class HelloRequest extends HandshakeMessage {
  void input(InputStream in, int length, SSLState state) throws IOException {
    if (length != 0) throw new IOException("Bad hello_request length: " + length);
  }

  public void output(OutputStream out) {
  }

  public String toString() {
    return "HelloRequest";
  }
}
