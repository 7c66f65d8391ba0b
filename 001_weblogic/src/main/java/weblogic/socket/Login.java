package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The reply line of a connection handshake: "OK" when accepted, else "REFUSED code reason".
 */
public final class Login {
  private Login() {
  }

  public static void connectReply(Socket socket, int code, String reason) throws IOException {
    String line = code == 0 ? "OK" : "REFUSED " + code + " " + reason.replace('\n', ' ');
    OutputStream out = socket.getOutputStream();
    out.write((line + "\n").getBytes("ISO-8859-1"));
    out.flush();
  }

  /**
   * Null when the reply line accepts the connection, else the reason it was refused.
   */
  public static String checkLoginSuccess(String line) {
    if (line == null) return "Connection closed during the handshake";
    if (line.equals("OK")) return null;
    return line.startsWith("REFUSED ") ? line.substring(8) : "Unexpected handshake reply: " + line;
  }
}
