package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream onto a driver's lob stream that passes the bytes on in
 * chunks of chunkSize.
 */
public class JDBCOutputStreamImpl extends OutputStream {

  private final OutputStream os;
  private final boolean verbose;
  private final int chunkSize;

  public JDBCOutputStreamImpl(OutputStream os, boolean verbose, int chunkSize) {
    this.os = os;
    this.verbose = verbose;
    this.chunkSize = chunkSize > 0 ? chunkSize : 256;
  }

  public void write(int b) throws IOException {
    os.write(b);
  }

  public void write(byte[] b, int off, int len) throws IOException {
    while (len > 0) {
      int n = Math.min(len, chunkSize);
      os.write(b, off, n);
      off += n;
      len -= n;
    }
  }

  public void flush() throws IOException {
    os.flush();
  }

  public void close() throws IOException {
    os.close();
  }
}
