/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

import java.sql.SQLException;

/**
 * A large object locator: its bytes or characters.
 */
public class OciLob {

  private final byte[] bytes;
  private final String chars;

  public OciLob(byte[] bytes) {
    this.bytes = bytes;
    this.chars = null;
  }

  public OciLob(String chars) {
    this.bytes = null;
    this.chars = chars;
  }

  public boolean isCharacter() {
    return chars != null;
  }

  public long length() {
    return chars != null ? chars.length() : bytes.length;
  }

  public byte[] getBytes(long pos, int length) throws SQLException {
    byte[] b = chars != null ? chars.getBytes() : bytes;
    if (pos < 1 || pos > b.length + 1) throw new SQLException("Position " + pos + " is outside the lob");
    int n = (int)Math.min(length, b.length - (pos - 1));
    byte[] r = new byte[n];
    System.arraycopy(b, (int)pos - 1, r, 0, n);
    return r;
  }

  public String getSubString(long pos, int length) throws SQLException {
    String s = chars != null ? chars : new String(bytes);
    if (pos < 1 || pos > s.length() + 1) throw new SQLException("Position " + pos + " is outside the lob");
    return s.substring((int)pos - 1, (int)Math.min(s.length(), pos - 1 + length));
  }

  public Object getValue() {
    return chars != null ? (Object)chars : bytes;
  }
}
