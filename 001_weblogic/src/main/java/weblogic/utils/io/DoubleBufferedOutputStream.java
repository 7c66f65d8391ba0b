package weblogic.utils.io;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * An output stream that collects what is written in a buffer of the given size and writes it on
 * to the stream below when the buffer is full or flushed.
 */
public class DoubleBufferedOutputStream extends BufferedOutputStream {
  public DoubleBufferedOutputStream(OutputStream out, int size) {
    super(out, size);
  }
}
