package weblogic.jdbc.oci;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.SQLException;

import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciLob;
import weblogic.db.oci.OciValue;

/**
 * A character large object read from a column or out parameter of a cursor.
 */
public class Clob implements java.sql.Clob
{
  private final OciLob lob;
  private final String codeset;

  public Clob(OciCursor cursor, int index, String jdk_codeset, OciValue v)
  {
    Object o = v.asObject();
    lob = o instanceof OciLob ? (OciLob)o : new OciLob(v.toString());
    codeset = jdk_codeset;
  }

  public OciLob getOciLob()
  {
    return lob;
  }

  public long length() throws SQLException { return lob.length(); }
  public String getSubString(long pos, int length) throws SQLException { return lob.getSubString(pos, length); }
  public Reader getCharacterStream() throws SQLException { return new StringReader(lob.getSubString(1, (int)lob.length())); }
  public InputStream getAsciiStream() throws SQLException {
    String s = lob.getSubString(1, (int)lob.length());
    try { return new ByteArrayInputStream(codeset == null ? s.getBytes() : s.getBytes(codeset)); }
    catch (java.io.UnsupportedEncodingException e) { throw new SQLException(e); }
  }
  public long position(String pattern, long start) throws SQLException {
    int i = lob.getSubString(1, (int)lob.length()).indexOf(pattern, (int)start - 1);
    return i < 0 ? -1 : i + 1;
  }
  public long position(java.sql.Clob pattern, long start) throws SQLException { return position(pattern.getSubString(1, (int)pattern.length()), start); }
  public int setString(long pos, String str) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setString(long pos, String str, int offset, int len) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.OutputStream setAsciiStream(long pos) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Writer setCharacterStream(long pos) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void truncate(long len) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void free() throws SQLException { }
  public Reader getCharacterStream(long pos, long length) throws SQLException { return new StringReader(lob.getSubString(pos, (int)length)); }
}
