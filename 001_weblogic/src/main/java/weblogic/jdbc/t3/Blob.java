package weblogic.jdbc.t3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * A blob of the t3 driver: the server's blob registered under code in the
 * connection context; each call goes to it.
 */
public class Blob implements java.sql.Blob {
  private final Connection conn;
  private final String conncontextid;
  private final String code;

  public Blob(Connection conn, String conncontextid, String code) {
    this.conn = conn;
    this.conncontextid = conncontextid;
    this.code = code;
  }

  private Object call(String method, Class[] types, Object[] args) throws SQLException {
    return conn.call(code, method, types, args);
  }

  public long length() throws SQLException { return ((Long) call("length", new Class[0], null)).longValue(); }
  public byte[] getBytes(long pos, int len) throws SQLException { return (byte[]) call("getBytes", new Class[] { long.class, int.class }, new Object[] { new Long(pos), new Integer(len) }); }
  public InputStream getBinaryStream() throws SQLException { return new ByteArrayInputStream(getBytes(1, (int) length())); }
  public InputStream getBinaryStream(long pos, long len) throws SQLException { return new ByteArrayInputStream(getBytes(pos, (int) len)); }
  public long position(byte[] pattern, long start) throws SQLException { return ((Long) call("position", new Class[] { byte[].class, long.class }, new Object[] { pattern, new Long(start) })).longValue(); }
  public long position(java.sql.Blob pattern, long start) throws SQLException { return position(pattern.getBytes(1, (int) pattern.length()), start); }
  public int setBytes(long pos, byte[] b) throws SQLException { return ((Integer) call("setBytes", new Class[] { long.class, byte[].class }, new Object[] { new Long(pos), b })).intValue(); }
  public int setBytes(long pos, byte[] b, int off, int len) throws SQLException { return ((Integer) call("setBytes", new Class[] { long.class, byte[].class, int.class, int.class }, new Object[] { new Long(pos), b, new Integer(off), new Integer(len) })).intValue(); }
  public void truncate(long len) throws SQLException { call("truncate", new Class[] { long.class }, new Object[] { new Long(len) }); }
  public void free() throws SQLException { call("free", new Class[0], null); }
  public java.io.OutputStream setBinaryStream(long pos) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
