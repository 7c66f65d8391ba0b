package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An alert: level 1 warning or 2 fatal, and a description.
 */
final class Alert implements SSLMessage {
  int level;
  int description;

  Alert() {
  }

  Alert(int level, int description) {
    this.level = level;
    this.description = description;
  }

  void input(InputStream in) throws IOException {
    level = HandshakeMessage.readByte(in);
    description = HandshakeMessage.readByte(in);
  }

  public void output(OutputStream out) throws IOException {
    out.write(level);
    out.write(description);
  }

  static String describe(int description) {
    switch (description) {
    case 0: return "close_notify";
    case 10: return "unexpected_message";
    case 20: return "bad_record_mac";
    case 30: return "decompression_failure";
    case 40: return "handshake_failure";
    case 41: return "no_certificate";
    case 42: return "bad_certificate";
    case 43: return "unsupported_certificate";
    case 44: return "certificate_revoked";
    case 45: return "certificate_expired";
    case 46: return "certificate_unknown";
    case 47: return "illegal_parameter";
    default: return "unknown(" + description + ")";
    }
  }

  public String toString() {
    return (level == 2 ? "fatal " : level == 1 ? "warning " : "level " + level + " ") +
      describe(description);
  }
}
