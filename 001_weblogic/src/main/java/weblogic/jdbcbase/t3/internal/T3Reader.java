package weblogic.jdbcbase.t3.internal;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.T3ReaderMsg;
import weblogic.jdbcbase.t3.Connection;

/**
 * The characters of a reader that the server registered under code (a
 * column's character stream), fetched in blocks of up to size characters.
 */
public class T3Reader extends Reader {
  private final Connection conn;
  private final T3ReaderMsg msg;
  private final int size;
  private char[] buf;
  private int pos;
  private boolean eof = false;
  private boolean closed = false;

  public T3Reader(String code, Connection conn, T3ReaderMsg msg, int size) throws IOException {
    if (size <= 0) throw new IOException("The stream buffer size must be positive, not " + size);
    this.conn = conn;
    this.msg = msg;
    this.size = size;
    msg.code = code;
  }

  private Object send(int n) throws IOException {
    msg.size = n;
    try {
      return conn.execute(msg.executeClassName(), msg);
    } catch (SQLException e) {
      throw new IOException(e.getMessage());
    }
  }

  public int read(char[] b, int off, int len) throws IOException {
    if (closed) throw new IOException("Reader has been closed");
    if (len == 0) return 0;
    if (buf == null || pos >= buf.length) {
      if (eof) return -1;
      buf = (char[]) send(size);
      pos = 0;
      if (buf == null) {
        eof = true;
        return -1;
      }
    }
    int n = Math.min(len, buf.length - pos);
    System.arraycopy(buf, pos, b, off, n);
    pos += n;
    return n;
  }

  public void close() throws IOException {
    if (closed) return;
    closed = true;
    send(-1);
  }
}
