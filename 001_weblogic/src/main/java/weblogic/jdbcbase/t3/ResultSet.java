package weblogic.jdbcbase.t3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.ResultSetMsg;
import weblogic.rjvm.Response;

/**
 * The part of a t3 result set that does the work: the server's result set is
 * named by the tag of resultsetargs. With row caching on (the connection's
 * cacherows), rows come in blocks (verb 201), the first ones fetched ahead
 * (prefetches), and the getters read the current row; with it off, each
 * getter asks the server for the column's value (getSingleObject). Either
 * way the value is converted here to the type the getter returns.
 */
public abstract class ResultSet implements java.sql.ResultSet {
  public Connection conn;
  public Statement stmt;
  public String numsep;
  public String conncontext;
  public ResultSetMsg resultsetargs;
  public Response[] prefetches;
  public int nextPrefetch;
  public T3Exception savedException;
  private boolean closed = false;
  private Object[][] rows;
  private int row = -1;
  private boolean wasNull = false;
  private ResultSetMetaData metadata;

  protected ResultSet() {
  }

  protected ResultSet(Connection conn, Statement stmt, String sql, String tag) {
    this.conn = conn;
    this.stmt = stmt;
    numsep = conn.numsep;
    resultsetargs = new ResultSetMsg(sql, tag);
    resultsetargs.isRequestOnly = true;
    conncontext = resultsetargs.conncontextid;
  }

  public abstract ResultSetMetaData newResultSetMetaData() throws SQLException;

  protected void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("ResultSet has been closed");
  }

  protected boolean useCacheRows() {
    return conn.state.cacherows > 0;
  }

  protected boolean usePreFetch() {
    return conn.state.prefetchsize > 0;
  }

  protected Object executeRequest(ResultSetMsg m) throws SQLException {
    return conn.execute(m.executeClassName(), m);
  }

  /**
   * The next block of rows: a prefetched one while there are, else one asked
   * for now.
   */
  private Object[][] fetchBlock() throws SQLException {
    if (savedException != null) throw new SQLException(savedException.getMessage());
    if (prefetches != null && nextPrefetch < prefetches.length) {
      Response r = prefetches[nextPrefetch];
      prefetches[nextPrefetch++] = null;
      return (Object[][]) Connection.reply(r);
    }
    resultsetargs.verb((short) 201);
    return (Object[][]) executeRequest(resultsetargs);
  }

  public boolean next() throws SQLException {
    checkIfClosed();
    if (!useCacheRows()) {
      resultsetargs.verb((short) 204);
      return ((Boolean) executeRequest(resultsetargs)).booleanValue();
    }
    if (rows != null && row + 1 < rows.length) {
      row++;
      return true;
    }
    // a block shorter than a full one was the last
    if (rows != null && rows.length < conn.state.cacherows) {
      row = rows.length;
      return false;
    }
    rows = fetchBlock();
    row = 0;
    return rows.length > 0;
  }

  protected Object getSingleObject(int col) throws SQLException {
    resultsetargs.verb((short) 248, col);
    return executeRequest(resultsetargs);
  }

  /**
   * The value of the column in the current row, as the server's driver gave it.
   */
  private Object value(int col) throws SQLException {
    checkIfClosed();
    Object v;
    if (useCacheRows()) {
      if (rows == null || row < 0 || row >= rows.length) throw new SQLException("No current row");
      if (col < 1 || col > rows[row].length) throw new SQLException("Column index " + col + " out of range");
      v = rows[row][col - 1];
    } else {
      v = getSingleObject(col);
    }
    wasNull = v == null;
    return v;
  }

  private Number number(int col) throws SQLException {
    Object v = value(col);
    if (v == null || v instanceof Number) return (Number) v;
    if (v instanceof Boolean) return new Integer(((Boolean) v).booleanValue() ? 1 : 0);
    try {
      String s = v.toString().trim();
      return new BigDecimal(numsep == null || numsep.equals(".") ? s : s.replace(numsep, "."));
    } catch (NumberFormatException e) {
      throw new SQLException("Column " + col + " is not a number: " + v);
    }
  }

  public Object getObject(int col) throws SQLException { return value(col); }

  public String getString(int col) throws SQLException {
    Object v = value(col);
    return v == null ? null : v instanceof byte[] ? new String((byte[]) v) : v.toString();
  }

  public boolean getBoolean(int col) throws SQLException {
    Object v = value(col);
    if (v == null) return false;
    if (v instanceof Boolean) return ((Boolean) v).booleanValue();
    if (v instanceof Number) return ((Number) v).intValue() != 0;
    String s = v.toString().trim();
    return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("t") || s.equals("1")
      || s.equalsIgnoreCase("y") || s.equalsIgnoreCase("yes");
  }

  public byte getByte(int col) throws SQLException { Number n = number(col); return n == null ? 0 : n.byteValue(); }
  public short getShort(int col) throws SQLException { Number n = number(col); return n == null ? 0 : n.shortValue(); }
  public int getInt(int col) throws SQLException { Number n = number(col); return n == null ? 0 : n.intValue(); }
  public long getLong(int col) throws SQLException { Number n = number(col); return n == null ? 0 : n.longValue(); }
  public float getFloat(int col) throws SQLException { Number n = number(col); return n == null ? 0 : n.floatValue(); }
  public double getDouble(int col) throws SQLException { Number n = number(col); return n == null ? 0 : n.doubleValue(); }

  public BigDecimal getBigDecimal(int col, int scale) throws SQLException {
    Number n = number(col);
    if (n == null) return null;
    return (n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString())).setScale(scale, BigDecimal.ROUND_HALF_UP);
  }

  public byte[] getBytes(int col) throws SQLException {
    Object v = value(col);
    if (v == null || v instanceof byte[]) return (byte[]) v;
    return v.toString().getBytes();
  }

  public Date getDate(int col) throws SQLException {
    Object v = value(col);
    if (v == null || v instanceof Date) return (Date) v;
    if (v instanceof java.util.Date) return new Date(((java.util.Date) v).getTime());
    try {
      return Date.valueOf(v.toString().trim());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Column " + col + " is not a date: " + v);
    }
  }

  public Time getTime(int col) throws SQLException {
    Object v = value(col);
    if (v == null || v instanceof Time) return (Time) v;
    if (v instanceof java.util.Date) return new Time(((java.util.Date) v).getTime());
    try {
      return Time.valueOf(v.toString().trim());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Column " + col + " is not a time: " + v);
    }
  }

  public Timestamp getTimestamp(int col) throws SQLException {
    Object v = value(col);
    if (v == null || v instanceof Timestamp) return (Timestamp) v;
    if (v instanceof java.util.Date) return new Timestamp(((java.util.Date) v).getTime());
    try {
      return Timestamp.valueOf(v.toString().trim());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Column " + col + " is not a timestamp: " + v);
    }
  }

  private InputStream stream(int col, String encoding) throws SQLException {
    String s = getString(col);
    try {
      return s == null ? null : new ByteArrayInputStream(s.getBytes(encoding));
    } catch (UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }

  public InputStream getAsciiStream(int col) throws SQLException { return stream(col, "US-ASCII"); }
  public InputStream getUnicodeStream(int col) throws SQLException { return stream(col, "UTF-16BE"); }

  public InputStream getBinaryStream(int col) throws SQLException {
    byte[] b = getBytes(col);
    return b == null ? null : new ByteArrayInputStream(b);
  }

  public int findColumn(String name) throws SQLException {
    java.sql.ResultSetMetaData md = getMetaData();
    for (int i = 1; i <= md.getColumnCount(); i++)
      if (md.getColumnLabel(i).equalsIgnoreCase(name)) return i;
    throw new SQLException("No column " + name);
  }

  public Object getObject(String name) throws SQLException { return getObject(findColumn(name)); }
  public String getString(String name) throws SQLException { return getString(findColumn(name)); }
  public boolean getBoolean(String name) throws SQLException { return getBoolean(findColumn(name)); }
  public byte getByte(String name) throws SQLException { return getByte(findColumn(name)); }
  public short getShort(String name) throws SQLException { return getShort(findColumn(name)); }
  public int getInt(String name) throws SQLException { return getInt(findColumn(name)); }
  public long getLong(String name) throws SQLException { return getLong(findColumn(name)); }
  public float getFloat(String name) throws SQLException { return getFloat(findColumn(name)); }
  public double getDouble(String name) throws SQLException { return getDouble(findColumn(name)); }
  public BigDecimal getBigDecimal(String name, int scale) throws SQLException { return getBigDecimal(findColumn(name), scale); }
  public byte[] getBytes(String name) throws SQLException { return getBytes(findColumn(name)); }
  public Date getDate(String name) throws SQLException { return getDate(findColumn(name)); }
  public Time getTime(String name) throws SQLException { return getTime(findColumn(name)); }
  public Timestamp getTimestamp(String name) throws SQLException { return getTimestamp(findColumn(name)); }
  public InputStream getAsciiStream(String name) throws SQLException { return getAsciiStream(findColumn(name)); }
  public InputStream getUnicodeStream(String name) throws SQLException { return getUnicodeStream(findColumn(name)); }
  public InputStream getBinaryStream(String name) throws SQLException { return getBinaryStream(findColumn(name)); }

  public boolean wasNull() throws SQLException { return wasNull; }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    checkIfClosed();
    if (metadata == null) {
      ResultSetMetaData md = newResultSetMetaData();
      resultsetargs.verb((short) 202);
      md.columns = (Object[][]) executeRequest(resultsetargs);
      metadata = md;
    }
    return metadata;
  }

  public void close() throws SQLException {
    if (closed) return;
    resultsetargs.verb((short) 203);
    executeRequest(resultsetargs);
    closed = true;
    prefetches = null;
    rows = null;
  }

  public boolean isClosed() throws SQLException { return closed; }

  public SQLWarning getWarnings() throws SQLException {
    checkIfClosed();
    resultsetargs.verb((short) 205);
    return (SQLWarning) executeRequest(resultsetargs);
  }

  public void clearWarnings() throws SQLException {
    checkIfClosed();
    resultsetargs.verb((short) 206);
    executeRequest(resultsetargs);
  }

  public String getCursorName() throws SQLException {
    checkIfClosed();
    resultsetargs.verb((short) 207);
    return (String) executeRequest(resultsetargs);
  }
  public <T> T getObject(String a0, Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public <T> T getObject(int a0, Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(int a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(String a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateRef(int a0, java.sql.Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateRef(String a0, java.sql.Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.sql.Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBlob(String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBlob(String a0, java.sql.Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBlob(String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateClob(String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateClob(String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.sql.Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateClob(String a0, java.sql.Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateArray(String a0, java.sql.Array a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateArray(int a0, java.sql.Array a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(String a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(int a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateRowId(String a0, java.sql.RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateRowId(int a0, java.sql.RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNString(int a0, String a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNString(String a0, String a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNClob(String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.sql.NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNClob(String a0, java.sql.NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNClob(String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(String a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(String a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(int a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateSQLXML(String a0, java.sql.SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public String getNString(String a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public String getNString(int a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(String a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public <T> T unwrap(Class<T> a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> a0) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
