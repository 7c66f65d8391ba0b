/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Reads a long character column of the current row.
 */
public class OciReader extends Reader {

  private final Reader in;

  public OciReader(OciCursor cursor, int offset, String jdk_codeset, int col, OciValue v) {
    String s = v.toString();
    in = new StringReader(s == null ? "" : s.substring(Math.min(offset, s.length())));
  }

  public int read(char[] buf, int off, int len) throws IOException {
    return in.read(buf, off, len);
  }

  public void close() throws IOException {
    in.close();
  }
}
