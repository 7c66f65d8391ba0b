package weblogic.net.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream for the head of an HTTP message: text is written as ISO-8859-1 bytes.
 */
public class HttpOutputStream extends FilterOutputStream {
  public HttpOutputStream(OutputStream out) {
    super(out);
  }

  public void print(String s) throws IOException {
    out.write(s.getBytes("ISO-8859-1"));
  }

  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }
}
