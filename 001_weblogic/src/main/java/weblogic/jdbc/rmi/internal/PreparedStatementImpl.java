package weblogic.jdbc.rmi.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.rmi.RemoteException;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;

/**
 * Server-side wrapper around a driver's prepared statement, called remotely.
 * A stream parameter comes from the client in blocks: the BlockGetter of the
 * client hands out the blocks of the stream it registered under the id.
 */
public class PreparedStatementImpl extends StatementImpl implements PreparedStatement
{
  public PreparedStatementImpl(java.sql.PreparedStatement stmt, ConnectionImpl conn, boolean verbose, int chunkSize) {
    super(stmt, conn, verbose, chunkSize);
  }

  public java.sql.ResultSet executeQuery() throws SQLException {
    return wrap(((java.sql.PreparedStatement)stmt).executeQuery());
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    java.sql.ResultSetMetaData md = ((java.sql.PreparedStatement)stmt).getMetaData();
    return md == null ? null : new ResultSetMetaDataImpl(md, verbose);
  }

  /**
   * Reads the stream registered under id from the client, up to length bytes.
   */
  static byte[] readBlocks(BlockGetter bg, int id, int length) throws SQLException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      byte[] b;
      while (out.size() < length && (b = bg.getBlock(id)) != null)
        out.write(b, 0, Math.min(b.length, length - out.size()));
      bg.close(id);
    } catch (RemoteException e) {
      throw new SQLException("Cannot read the stream from the client: " + e);
    }
    return out.toByteArray();
  }

  public void setAsciiStream(int i, BlockGetter x, int id, int length) throws SQLException {
    byte[] b = readBlocks(x, id, length);
    ((java.sql.PreparedStatement)stmt).setAsciiStream(i, new ByteArrayInputStream(b), b.length);
  }

  public void setBinaryStream(int i, BlockGetter x, int id, int length) throws SQLException {
    byte[] b = readBlocks(x, id, length);
    ((java.sql.PreparedStatement)stmt).setBinaryStream(i, new ByteArrayInputStream(b), b.length);
  }

  public void setUnicodeStream(int i, BlockGetter x, int id, int length) throws SQLException {
    byte[] b = readBlocks(x, id, length);
    try {
      ((java.sql.PreparedStatement)stmt).setString(i, new String(b, "UTF-16BE"));
    } catch (java.io.UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }

  public void addBatch() throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).addBatch(); }
  public void clearParameters() throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).clearParameters(); }
  public int executeUpdate() throws java.sql.SQLException { return ((java.sql.PreparedStatement)stmt).executeUpdate(); }
  public boolean execute() throws java.sql.SQLException { return ((java.sql.PreparedStatement)stmt).execute(); }
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { return ((java.sql.PreparedStatement)stmt).getParameterMetaData(); }
  public void setArray(int a0, java.sql.Array a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setArray(a0, a1); }
  public void setAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1); }
  public void setBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBigDecimal(a0, a1); }
  public void setBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1); }
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBlob(a0, a1, a2); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBlob(a0, a1); }
  public void setBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBlob(a0, a1); }
  public void setBoolean(int a0, boolean a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBoolean(a0, a1); }
  public void setByte(int a0, byte a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setByte(a0, a1); }
  public void setBytes(int a0, byte[] a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setBytes(a0, a1); }
  public void setCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setClob(a0, a1, a2); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setClob(a0, a1); }
  public void setClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setClob(a0, a1); }
  public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setDate(a0, a1, a2); }
  public void setDate(int a0, java.sql.Date a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setDate(a0, a1); }
  public void setDouble(int a0, double a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setDouble(a0, a1); }
  public void setFloat(int a0, float a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setFloat(a0, a1); }
  public void setInt(int a0, int a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setInt(a0, a1); }
  public void setLong(int a0, long a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setLong(a0, a1); }
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNCharacterStream(a0, a1); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNClob(a0, a1, a2); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNClob(a0, a1); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNClob(a0, a1); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNString(a0, a1); }
  public void setNull(int a0, int a1, java.lang.String a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNull(a0, a1, a2); }
  public void setNull(int a0, int a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setNull(a0, a1); }
  public void setObject(int a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setObject(a0, a1, a2, a3); }
  public void setObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setObject(a0, a1, a2); }
  public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setObject(a0, a1); }
  public void setRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setRef(a0, a1); }
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setRowId(a0, a1); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setSQLXML(a0, a1); }
  public void setShort(int a0, short a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setShort(a0, a1); }
  public void setString(int a0, java.lang.String a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setString(a0, a1); }
  public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setTime(a0, a1, a2); }
  public void setTime(int a0, java.sql.Time a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setTime(a0, a1); }
  public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setTimestamp(a0, a1, a2); }
  public void setTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setTimestamp(a0, a1); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setURL(a0, a1); }
  public void setUnicodeStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { ((java.sql.PreparedStatement)stmt).setUnicodeStream(a0, a1, a2); }
}
