package weblogic.jdbc.t3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * A clob of the t3 driver: the server's clob registered under code in the
 * connection context; each call goes to it.
 */
public class Clob implements java.sql.Clob {
  private final Connection conn;
  private final String conncontextid;
  private final String code;

  public Clob(Connection conn, String conncontextid, String code) {
    this.conn = conn;
    this.conncontextid = conncontextid;
    this.code = code;
  }

  private Object call(String method, Class[] types, Object[] args) throws SQLException {
    return conn.call(code, method, types, args);
  }

  public long length() throws SQLException { return ((Long) call("length", new Class[0], null)).longValue(); }
  public String getSubString(long pos, int len) throws SQLException { return (String) call("getSubString", new Class[] { long.class, int.class }, new Object[] { new Long(pos), new Integer(len) }); }
  public Reader getCharacterStream() throws SQLException { return new StringReader(getSubString(1, (int) length())); }
  public Reader getCharacterStream(long pos, long len) throws SQLException { return new StringReader(getSubString(pos, (int) len)); }
  public InputStream getAsciiStream() throws SQLException {
    try {
      return new ByteArrayInputStream(getSubString(1, (int) length()).getBytes("US-ASCII"));
    } catch (java.io.UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }
  public long position(String s, long start) throws SQLException { return ((Long) call("position", new Class[] { String.class, long.class }, new Object[] { s, new Long(start) })).longValue(); }
  public long position(java.sql.Clob s, long start) throws SQLException { return position(s.getSubString(1, (int) s.length()), start); }
  public int setString(long pos, String s) throws SQLException { return ((Integer) call("setString", new Class[] { long.class, String.class }, new Object[] { new Long(pos), s })).intValue(); }
  public int setString(long pos, String s, int off, int len) throws SQLException { return ((Integer) call("setString", new Class[] { long.class, String.class, int.class, int.class }, new Object[] { new Long(pos), s, new Integer(off), new Integer(len) })).intValue(); }
  public void truncate(long len) throws SQLException { call("truncate", new Class[] { long.class }, new Object[] { new Long(len) }); }
  public void free() throws SQLException { call("free", new Class[0], null); }
  public java.io.OutputStream setAsciiStream(long pos) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.io.Writer setCharacterStream(long pos) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
