package weblogic.jdbcbase.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * The part of a pooled result set that every pool driver shares: each call
 * checks the connection and the pool's connection, then goes to the driver
 * result set. Closing it drops it from the ConnectionEnv.
 */
public abstract class ResultSet {

  protected java.sql.ResultSet rs = null;
  protected ConnectionEnv cc = null;
  protected String key = null;
  protected Connection conn = null;

  public ResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key, Connection conn) throws SQLException {
    this.rs = rs;
    this.cc = cc;
    this.key = key;
    this.conn = conn;
  }

  public void close() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    cc.dropResultSet(key);
    rs.close();
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return new weblogic.jdbc.pool.ResultSetMetaData(rs.getMetaData(), cc, conn);
  }

  public java.sql.Statement getStatement() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return rs.getStatement();
  }

  public boolean absolute(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.absolute(a0); }
  public void afterLast() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.afterLast(); }
  public void beforeFirst() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.beforeFirst(); }
  public void cancelRowUpdates() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.cancelRowUpdates(); }
  public void clearWarnings() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.clearWarnings(); }
  public void deleteRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.deleteRow(); }
  public int findColumn(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.findColumn(a0); }
  public boolean first() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.first(); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getArray(a0); }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getArray(a0); }
  public java.io.InputStream getAsciiStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getAsciiStream(a0); }
  public java.io.InputStream getAsciiStream(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getAsciiStream(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBigDecimal(a0); }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBigDecimal(a0); }
  public java.io.InputStream getBinaryStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBinaryStream(a0); }
  public java.io.InputStream getBinaryStream(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBinaryStream(a0); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBlob(a0); }
  public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBlob(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBoolean(a0); }
  public boolean getBoolean(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getByte(a0); }
  public byte getByte(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getByte(a0); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBytes(a0); }
  public byte[] getBytes(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getBytes(a0); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getCharacterStream(a0); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getCharacterStream(a0); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getClob(a0); }
  public java.sql.Clob getClob(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getClob(a0); }
  public int getConcurrency() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getConcurrency(); }
  public java.lang.String getCursorName() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getCursorName(); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getDate(a0); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getDate(a0, a1); }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getDouble(a0); }
  public double getDouble(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getDouble(a0); }
  public int getFetchDirection() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getFetchDirection(); }
  public int getFetchSize() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getFetchSize(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getFloat(a0); }
  public float getFloat(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getFloat(a0); }
  public int getHoldability() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getHoldability(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getInt(a0); }
  public int getInt(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getLong(a0); }
  public long getLong(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getLong(a0); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getNString(a0); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getObject(a0); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getObject(a0, a1); }
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getObject(a0, a1); }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getObject(a0); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getRef(a0); }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getRef(a0); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getRowId(a0); }
  public int getRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getRow(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getShort(a0); }
  public short getShort(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getShort(a0); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getString(a0); }
  public java.lang.String getString(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTime(a0); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTime(a0, a1); }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTimestamp(a0); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getTimestamp(a0); }
  public int getType() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getType(); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getURL(a0); }
  public java.io.InputStream getUnicodeStream(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getUnicodeStream(a0); }
  public java.io.InputStream getUnicodeStream(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getUnicodeStream(a0); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.getWarnings(); }
  public void insertRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.insertRow(); }
  public boolean isAfterLast() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.isAfterLast(); }
  public boolean isBeforeFirst() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.isBeforeFirst(); }
  public boolean isClosed() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.isClosed(); }
  public boolean isFirst() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.isFirst(); }
  public boolean isLast() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.isLast(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.isWrapperFor(a0); }
  public boolean last() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.last(); }
  public void moveToCurrentRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.moveToCurrentRow(); }
  public void moveToInsertRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.moveToInsertRow(); }
  public boolean next() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.next(); }
  public boolean previous() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.previous(); }
  public void refreshRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.refreshRow(); }
  public boolean relative(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.relative(a0); }
  public boolean rowDeleted() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.rowDeleted(); }
  public boolean rowInserted() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.rowInserted(); }
  public boolean rowUpdated() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.rowUpdated(); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.setFetchDirection(a0); }
  public void setFetchSize(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.setFetchSize(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.unwrap(a0); }
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateArray(a0, a1); }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateArray(a0, a1); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateAsciiStream(a0, a1); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateAsciiStream(a0, a1); }
  public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBigDecimal(a0, a1); }
  public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBigDecimal(a0, a1); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBinaryStream(a0, a1); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBinaryStream(a0, a1); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBlob(a0, a1, a2); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBlob(a0, a1); }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBlob(a0, a1, a2); }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBlob(a0, a1); }
  public void updateBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBoolean(a0, a1); }
  public void updateBoolean(int a0, boolean a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBoolean(a0, a1); }
  public void updateByte(java.lang.String a0, byte a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateByte(a0, a1); }
  public void updateByte(int a0, byte a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateByte(a0, a1); }
  public void updateBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBytes(a0, a1); }
  public void updateBytes(int a0, byte[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateBytes(a0, a1); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateCharacterStream(a0, a1); }
  public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateCharacterStream(a0, a1); }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateClob(a0, a1, a2); }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateClob(a0, a1); }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateClob(a0, a1); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateClob(a0, a1, a2); }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateClob(a0, a1); }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateClob(a0, a1); }
  public void updateDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateDate(a0, a1); }
  public void updateDate(int a0, java.sql.Date a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateDate(a0, a1); }
  public void updateDouble(java.lang.String a0, double a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateDouble(a0, a1); }
  public void updateDouble(int a0, double a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateDouble(a0, a1); }
  public void updateFloat(java.lang.String a0, float a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateFloat(a0, a1); }
  public void updateFloat(int a0, float a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateFloat(a0, a1); }
  public void updateInt(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateInt(a0, a1); }
  public void updateInt(int a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateInt(a0, a1); }
  public void updateLong(java.lang.String a0, long a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateLong(a0, a1); }
  public void updateLong(int a0, long a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateLong(a0, a1); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNCharacterStream(a0, a1); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNCharacterStream(a0, a1); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNClob(a0, a1, a2); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNClob(a0, a1); }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNClob(a0, a1, a2); }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNClob(a0, a1); }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNString(a0, a1); }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNString(a0, a1); }
  public void updateNull(java.lang.String a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNull(a0); }
  public void updateNull(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateNull(a0); }
  public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateObject(a0, a1, a2); }
  public void updateObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateObject(a0, a1); }
  public void updateObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateObject(a0, a1, a2); }
  public void updateObject(int a0, java.lang.Object a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateObject(a0, a1); }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateRef(a0, a1); }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateRef(a0, a1); }
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateRowId(a0, a1); }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateRowId(a0, a1); }
  public void updateRow() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateRow(); }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateSQLXML(a0, a1); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateSQLXML(a0, a1); }
  public void updateShort(java.lang.String a0, short a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateShort(a0, a1); }
  public void updateShort(int a0, short a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateShort(a0, a1); }
  public void updateString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateString(a0, a1); }
  public void updateString(int a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateString(a0, a1); }
  public void updateTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateTime(a0, a1); }
  public void updateTime(int a0, java.sql.Time a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateTime(a0, a1); }
  public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateTimestamp(a0, a1); }
  public void updateTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); rs.updateTimestamp(a0, a1); }
  public boolean wasNull() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return rs.wasNull(); }
}
