package weblogic.security.SSL;

/**
 * The content type of a record: 20 change_cipher_spec, 21 alert,
 * 22 handshake, 23 application_data.
 */
final class ContentType {
  int type;

  ContentType(int type) {
    this.type = type;
  }

  public String toString() {
    switch (type) {
    case 20: return "change_cipher_spec";
    case 21: return "alert";
    case 22: return "handshake";
    case 23: return "application_data";
    default: return "unknown(" + type + ")";
    }
  }
}
