package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The reply line of a connection handshake: "OK" for code 0, else "REJECTED <code> <reason>".
 */
public final class Login {
  public static final String OK = "OK";
  public static final String REJECTED = "REJECTED";

  private Login() {
  }

  public static void connectReply(Socket s, int code, String reason) throws IOException {
    OutputStream out = s.getOutputStream();
    String line = code == 0 ? OK + "\n" : REJECTED + " " + code + " " + (reason == null ? "" : reason.replace('\n', ' ')) + "\n";
    out.write(line.getBytes("ISO-8859-1"));
    out.flush();
  }

  /**
   * null when the reply line says the connection was accepted, else the reason given.
   */
  public static String checkLoginSuccess(String line) {
    if (line == null) return "Connection closed before the reply";
    if (line.startsWith(OK)) return null;
    if (line.startsWith(REJECTED)) {
      String rest = line.substring(REJECTED.length()).trim();
      int sp = rest.indexOf(' ');
      return sp < 0 ? rest : rest.substring(sp + 1);
    }
    return line;
  }
}
