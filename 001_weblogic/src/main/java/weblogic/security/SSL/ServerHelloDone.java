package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * server_hello_done: the server's hello messages are complete. Empty body.
 */
final class ServerHelloDone extends HandshakeMessage {
  void input(InputStream in, int length, SSLState state) throws IOException {
    if (length != 0) throw new IOException("Bad server_hello_done length: " + length);
  }

  public void output(OutputStream out) {
  }

  public String toString() {
    return "ServerHelloDone";
  }
}
