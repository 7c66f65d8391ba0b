package weblogic.utils.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Big-endian reads straight from an InputStream.
 */
public final class DataIO {
  private DataIO() {
  }

  public static int readInt(InputStream in) throws IOException {
    int a = in.read(), b = in.read(), c = in.read(), d = in.read();
    if ((a | b | c | d) < 0) throw new EOFException();
    return (a << 24) | (b << 16) | (c << 8) | d;
  }
}
