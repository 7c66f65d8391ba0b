package weblogic.socket;

/**
 * The muxer's state for one registered socket: its fd, the address of its native IO structure,
 * and whether a read is pending, the socket is shut down, or the record is to be freed.
 */
final class IORecord {
  int fd;
  int ptr;
  long lastActive;
  boolean ioPending;
  boolean isShutdown;
  boolean shouldBeDeleted;

  public String toString() {
    return "IORecord fd: " + fd + ", ptr: " + ptr + ", ioPending: " + ioPending
      + ", isShutdown: " + isShutdown + ", shouldBeDeleted: " + shouldBeDeleted;
  }
}
