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
 * Reads a character large object from its locator, from a position (1 is
 * the first character).
 */
public class OciLobReader extends Reader {

  private final Reader in;

  public OciLobReader(OciCursor cursor, int position, String jdk_codeset, OciValue v, int type) {
    Object o = v.asObject();
    String s = o instanceof OciLob ? o.toString() : v.toString();
    if (o instanceof OciLob) {
      Object val = ((OciLob)o).getValue();
      s = val instanceof byte[] ? new String((byte[])val) : (String)val;
    }
    in = new StringReader(s.substring(Math.min(Math.max(position - 1, 0), s.length())));
  }

  public int read(char[] buf, int off, int len) throws IOException {
    return in.read(buf, off, len);
  }

  public void close() throws IOException {
    in.close();
  }
}
