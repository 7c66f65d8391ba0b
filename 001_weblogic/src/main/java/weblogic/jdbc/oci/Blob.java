package weblogic.jdbc.oci;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;

import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciLob;
import weblogic.db.oci.OciValue;

/**
 * A binary large object read from a column or out parameter of a cursor.
 */
public class Blob implements java.sql.Blob
{
  private final OciLob lob;

  public Blob(OciCursor cursor, int index, OciValue v)
  {
    Object o = v.asObject();
    lob = o instanceof OciLob ? (OciLob)o : new OciLob(v.asBytes());
  }

  public OciLob getOciLob()
  {
    return lob;
  }

  public long length() throws SQLException { return lob.length(); }
  public byte[] getBytes(long pos, int length) throws SQLException { return lob.getBytes(pos, length); }
  public InputStream getBinaryStream() throws SQLException { return new ByteArrayInputStream(lob.getBytes(1, (int)lob.length())); }
  public long position(byte[] pattern, long start) throws SQLException {
    String s = new String(lob.getBytes(1, (int)lob.length()), java.nio.charset.StandardCharsets.ISO_8859_1);
    int i = s.indexOf(new String(pattern, java.nio.charset.StandardCharsets.ISO_8859_1), (int)start - 1);
    return i < 0 ? -1 : i + 1;
  }
  public long position(java.sql.Blob pattern, long start) throws SQLException { return position(pattern.getBytes(1, (int)pattern.length()), start); }
  public int setBytes(long pos, byte[] bytes) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.OutputStream setBinaryStream(long pos) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void truncate(long len) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void free() throws SQLException { }
  public InputStream getBinaryStream(long pos, long length) throws SQLException { return new ByteArrayInputStream(lob.getBytes(pos, (int)length)); }
}
