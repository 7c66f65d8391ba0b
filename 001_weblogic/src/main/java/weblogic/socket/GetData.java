package weblogic.socket;

/**
 * One IO completion as the native library reports it: the fd it came on and the number of bytes
 * read (zero or fewer at end of stream).
 */
final class GetData {
  int fd;
  int numBytes;

  void clear() {
    fd = -1;
    numBytes = 0;
  }

  public String toString() {
    return "fd: " + fd + ", numBytes: " + numBytes;
  }
}
