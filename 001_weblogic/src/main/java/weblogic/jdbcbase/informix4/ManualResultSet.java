/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * A result set that the driver makes itself from rows of values (for
 * metadata), read forward.
 */
public abstract class ManualResultSet {

  protected ManualColumnEntry[] cols;
  protected ManualEntry[][] rows;
  protected int resultSetType;
  protected int resultSetConcurrency;
  private int row = -1;
  private boolean lastNull = false;
  private boolean closed = false;

  public ManualResultSet(ManualColumnEntry[] ars, ManualEntry[][] af, int resultSetType, int resultSetConcurrency) {
    this.cols = ars;
    this.rows = af;
    this.resultSetType = resultSetType;
    this.resultSetConcurrency = resultSetConcurrency;
  }

  public boolean next() throws SQLException {
    if (closed) throw new SQLException("ResultSet is closed");
    if (row < rows.length) row++;
    return row < rows.length;
  }

  public void close() throws SQLException {
    closed = true;
  }

  public boolean isClosed() throws SQLException {
    return closed;
  }

  public boolean wasNull() throws SQLException {
    return lastNull;
  }

  public int findColumn(String name) throws SQLException {
    for (int i = 0; i < cols.length; i++)
      if (cols[i].getName().equalsIgnoreCase(name)) return i + 1;
    throw new SQLException("No column named " + name);
  }

  public Object getObject(int i) throws SQLException {
    if (closed) throw new SQLException("ResultSet is closed");
    if (row < 0 || row >= rows.length) throw new SQLException("Not on a row");
    if (i < 1 || i > cols.length) throw new SQLException("No column " + i);
    ManualEntry e = rows[row][i - 1];
    Object v = e == null ? null : e.getValue();
    lastNull = v == null;
    return v;
  }

  public Object getObject(String name) throws SQLException { return getObject(findColumn(name)); }

  public String getString(int i) throws SQLException {
    Object v = getObject(i);
    return v == null ? null : v.toString();
  }

  private Number number(int i) throws SQLException {
    Object v = getObject(i);
    if (v == null) return new Integer(0);
    if (v instanceof Number) return (Number)v;
    try {
      return new BigDecimal(v.toString().trim());
    } catch (NumberFormatException e) {
      throw new SQLException("Not a number: " + v);
    }
  }

  public boolean getBoolean(int i) throws SQLException {
    Object v = getObject(i);
    if (v instanceof Boolean) return ((Boolean)v).booleanValue();
    return v != null && number(i).intValue() != 0;
  }
  public byte getByte(int i) throws SQLException { return number(i).byteValue(); }
  public short getShort(int i) throws SQLException { return number(i).shortValue(); }
  public int getInt(int i) throws SQLException { return number(i).intValue(); }
  public long getLong(int i) throws SQLException { return number(i).longValue(); }
  public float getFloat(int i) throws SQLException { return number(i).floatValue(); }
  public double getDouble(int i) throws SQLException { return number(i).doubleValue(); }
  public BigDecimal getBigDecimal(int i, int scale) throws SQLException {
    Object v = getObject(i);
    return v == null ? null : new BigDecimal(number(i).toString()).setScale(scale, BigDecimal.ROUND_HALF_UP);
  }
  public byte[] getBytes(int i) throws SQLException {
    Object v = getObject(i);
    return v == null ? null : v instanceof byte[] ? (byte[])v : v.toString().getBytes();
  }
  public java.sql.Date getDate(int i) throws SQLException {
    Object v = getObject(i);
    try {
      return v == null ? null : v instanceof java.sql.Date ? (java.sql.Date)v : java.sql.Date.valueOf(v.toString());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Not a date: " + v);
    }
  }
  public java.sql.Time getTime(int i) throws SQLException {
    Object v = getObject(i);
    try {
      return v == null ? null : v instanceof java.sql.Time ? (java.sql.Time)v : java.sql.Time.valueOf(v.toString());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Not a time: " + v);
    }
  }
  public java.sql.Timestamp getTimestamp(int i) throws SQLException {
    Object v = getObject(i);
    try {
      return v == null ? null : v instanceof java.sql.Timestamp ? (java.sql.Timestamp)v : java.sql.Timestamp.valueOf(v.toString());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Not a timestamp: " + v);
    }
  }
  public InputStream getAsciiStream(int i) throws SQLException {
    byte[] b = getBytes(i);
    return b == null ? null : new ByteArrayInputStream(b);
  }
  public InputStream getUnicodeStream(int i) throws SQLException { return getAsciiStream(i); }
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

  public SQLWarning getWarnings() throws SQLException { return null; }
  public void clearWarnings() throws SQLException { }
  public String getCursorName() throws SQLException { throw new SQLException("Result set has no cursor name"); }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    return new weblogic.jdbc.informix4.ManualResultSetMetaData(cols);
  }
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
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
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
