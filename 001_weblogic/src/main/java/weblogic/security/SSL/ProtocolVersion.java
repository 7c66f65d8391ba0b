package weblogic.security.SSL;

/**
 * The protocol version of a hello message or record: 3.0 for SSL 3.
 */
final class ProtocolVersion {
  int major;
  int minor;

  ProtocolVersion(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }

  public String toString() {
    return major + "." + minor;
  }
}
