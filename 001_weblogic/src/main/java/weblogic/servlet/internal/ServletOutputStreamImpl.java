package weblogic.servlet.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletOutputStream;

/**
 * The body of a response, kept until the response is finished.
 */
public class ServletOutputStreamImpl extends ServletOutputStream {
  private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
  private final ServletResponseImpl response;

  ServletOutputStreamImpl(ServletResponseImpl response) {
    this.response = response;
  }

  public void write(int b) {
    buf.write(b);
  }

  public void write(byte[] b, int off, int len) {
    buf.write(b, off, len);
  }

  /**
   * Copies len bytes of the stream into the body, or all of it up to its end when len is
   * negative.
   */
  public void writeStream(InputStream in, int len) throws IOException {
    byte[] b = new byte[4096];
    int left = len;
    while (len < 0 || left > 0) {
      int n = in.read(b, 0, len < 0 ? b.length : Math.min(b.length, left));
      if (n == -1) {
        if (len < 0) break;
        throw new IOException("stream ended " + left + " bytes short");
      }
      buf.write(b, 0, n);
      left -= n;
    }
  }

  public void flush() {
    response.setCommitted();
  }

  int size() {
    return buf.size();
  }

  byte[] toByteArray() {
    return buf.toByteArray();
  }

  void reset() {
    buf.reset();
  }
}
