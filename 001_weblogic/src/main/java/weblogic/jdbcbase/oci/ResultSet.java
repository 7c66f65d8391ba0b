/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.db.oci.OciConnection;
import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciValue;

/**
 * The rows of a cursor's select list, fetched one at a time.
 */
public abstract class ResultSet implements java.sql.ResultSet {

  protected Statement statement;
  protected OciCursor ocicursor;
  protected java.sql.Connection connection;
  protected OciConnection ociconn;
  protected int maxfieldsize;
  protected int datewid = 0;
  protected boolean lastvalnull = false;
  protected boolean nullvalid = false;
  private boolean closed = false;
  private boolean started = false;

  public void private_setup(Statement stmt, OciCursor cur, java.sql.Connection conn, OciConnection oc, int maxfieldsize) {
    this.statement = stmt;
    this.ocicursor = cur;
    this.connection = conn;
    this.ociconn = oc;
    this.maxfieldsize = maxfieldsize;
  }

  public void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("ResultSet has already been closed");
  }

  public void checkIfData() throws SQLException {
    if (!started || !ocicursor.hasRow()) throw new SQLException("No current row: call next()");
  }

  public void checkColumn(int i) throws SQLException {
    if (i < 1 || i > ocicursor.getSelectColumnCount())
      throw new SQLException("Column " + i + " is out of range (1.." + ocicursor.getSelectColumnCount() + ")");
  }

  /**
   * The row of the current fetch array that the result set is on.
   */
  public int recInArray() {
    return 0;
  }

  public boolean next() throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      started = true;
      nullvalid = false;
      return ocicursor.fetch();
    }
  }

  public void close() throws SQLException {
    closed = true;
  }

  public boolean wasNull() throws SQLException {
    if (!nullvalid) throw new SQLException("wasNull() called before a value was read");
    return lastvalnull;
  }

  public int findColumn(String name) throws SQLException {
    checkIfClosed();
    return ocicursor.findColumn(name);
  }

  protected OciValue value(int i) throws SQLException {
    checkIfClosed();
    checkIfData();
    checkColumn(i);
    synchronized (ociconn) {
      OciValue v = ocicursor.getSelectValue(i, recInArray());
      nullvalid = true;
      lastvalnull = v.isNull();
      return v;
    }
  }

  public String getString(int i) throws SQLException { return value(i).toString(maxfieldsize); }
  public boolean getBoolean(int i) throws SQLException { OciValue v = value(i); return !v.isNull() && v.asBoolean(); }
  public byte getByte(int i) throws SQLException { return (byte)value(i).asInt(); }
  public short getShort(int i) throws SQLException { return (short)value(i).asInt(); }
  public int getInt(int i) throws SQLException { return value(i).asInt(); }
  public long getLong(int i) throws SQLException { return value(i).asLong(); }
  public float getFloat(int i) throws SQLException { return (float)value(i).asDouble(); }
  public double getDouble(int i) throws SQLException { return value(i).asDouble(); }
  public BigDecimal getBigDecimal(int i, int scale) throws SQLException {
    BigDecimal b = value(i).asBigDecimal();
    return b == null ? null : b.setScale(scale, BigDecimal.ROUND_HALF_UP);
  }
  public byte[] getBytes(int i) throws SQLException { return value(i).asBytes(); }
  public java.sql.Date getDate(int i) throws SQLException { return value(i).asDate(); }
  public java.sql.Time getTime(int i) throws SQLException { return value(i).asTime(); }
  public java.sql.Timestamp getTimestamp(int i) throws SQLException { return value(i).asTimestamp(); }
  public InputStream getAsciiStream(int i) throws SQLException {
    byte[] b = value(i).asBytes();
    return b == null ? null : new ByteArrayInputStream(b);
  }
  public InputStream getUnicodeStream(int i) throws SQLException {
    String s = value(i).toString();
    try {
      return s == null ? null : new ByteArrayInputStream(s.getBytes("UTF-16BE"));
    } catch (java.io.UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }
  public InputStream getBinaryStream(int i) throws SQLException { return getAsciiStream(i); }

  public String getString(String n) throws SQLException { return getString(findColumn(n)); }
  public boolean getBoolean(String n) throws SQLException { return getBoolean(findColumn(n)); }
  public byte getByte(String n) throws SQLException { return getByte(findColumn(n)); }
  public short getShort(String n) throws SQLException { return getShort(findColumn(n)); }
  public int getInt(String n) throws SQLException { return getInt(findColumn(n)); }
  public long getLong(String n) throws SQLException { return getLong(findColumn(n)); }
  public float getFloat(String n) throws SQLException { return getFloat(findColumn(n)); }
  public double getDouble(String n) throws SQLException { return getDouble(findColumn(n)); }
  public BigDecimal getBigDecimal(String n, int scale) throws SQLException { return getBigDecimal(findColumn(n), scale); }
  public byte[] getBytes(String n) throws SQLException { return getBytes(findColumn(n)); }
  public java.sql.Date getDate(String n) throws SQLException { return getDate(findColumn(n)); }
  public java.sql.Time getTime(String n) throws SQLException { return getTime(findColumn(n)); }
  public java.sql.Timestamp getTimestamp(String n) throws SQLException { return getTimestamp(findColumn(n)); }
  public InputStream getAsciiStream(String n) throws SQLException { return getAsciiStream(findColumn(n)); }
  public InputStream getUnicodeStream(String n) throws SQLException { return getUnicodeStream(findColumn(n)); }
  public InputStream getBinaryStream(String n) throws SQLException { return getBinaryStream(findColumn(n)); }
  public Object getObject(String n) throws SQLException { return getObject(findColumn(n)); }

  public SQLWarning getWarnings() throws SQLException { checkIfClosed(); return null; }
  public void clearWarnings() throws SQLException { checkIfClosed(); }
  public String getCursorName() throws SQLException { throw new SQLException("Cursor names are not supported"); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isClosed() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
