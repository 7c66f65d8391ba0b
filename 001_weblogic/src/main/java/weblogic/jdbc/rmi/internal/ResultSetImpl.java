package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;

/**
 * Server-side wrapper around a driver's result set, called remotely. Calls
 * go to the wrapped result set; its metadata, blobs and clobs are wrapped in
 * turn. A stream column is read by the client in blocks of chunkSize bytes
 * through the BlockGetter, under the id that registerStream gives.
 */
public class ResultSetImpl implements ResultSet
{
  public static final int ASCII_STREAM = 1;
  public static final int UNICODE_STREAM = 2;
  public static final int BINARY_STREAM = 3;

  private java.sql.ResultSet rs = null;
  private boolean verbose = false;
  private int chunkSize = 256;
  private BlockGetterImpl bg = null;
  private StatementImpl stmt = null;

  public ResultSetImpl(java.sql.ResultSet rs, boolean verbose, int chunkSize) {
    this.rs = rs;
    this.verbose = verbose;
    this.chunkSize = chunkSize;
  }

  ResultSetImpl(java.sql.ResultSet rs, StatementImpl stmt, boolean verbose, int chunkSize) {
    this(rs, verbose, chunkSize);
    this.stmt = stmt;
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    return new ResultSetMetaDataImpl(rs.getMetaData(), verbose);
  }

  public java.sql.Statement getStatement() throws SQLException {
    return stmt;
  }

  public java.sql.Blob getBlob(int i) throws SQLException {
    java.sql.Blob b = rs.getBlob(i);
    return b == null ? null : new BlobImpl(b, verbose, chunkSize);
  }

  public java.sql.Blob getBlob(String name) throws SQLException {
    return getBlob(rs.findColumn(name));
  }

  public java.sql.Clob getClob(int i) throws SQLException {
    java.sql.Clob c = rs.getClob(i);
    return c == null ? null : new ClobImpl(c, verbose, chunkSize);
  }

  public java.sql.Clob getClob(String name) throws SQLException {
    return getClob(rs.findColumn(name));
  }

  public synchronized BlockGetter getBlockGetter() throws SQLException {
    if (bg == null) bg = new BlockGetterImpl();
    return bg;
  }

  public int registerStream(int columnIndex, int type) throws SQLException {
    InputStream is;
    switch (type) {
    case ASCII_STREAM: is = rs.getAsciiStream(columnIndex); break;
    case UNICODE_STREAM: is = rs.getUnicodeStream(columnIndex); break;
    case BINARY_STREAM: is = rs.getBinaryStream(columnIndex); break;
    default: throw new SQLException("Invalid stream type: " + type);
    }
    if (is == null) return -1;
    getBlockGetter();
    return bg.register(is, chunkSize);
  }

  public int registerStream(String columnName, int type) throws SQLException {
    return registerStream(rs.findColumn(columnName), type);
  }

  public boolean absolute(int a0) throws java.sql.SQLException { return rs.absolute(a0); }
  public void afterLast() throws java.sql.SQLException { rs.afterLast(); }
  public void beforeFirst() throws java.sql.SQLException { rs.beforeFirst(); }
  public void cancelRowUpdates() throws java.sql.SQLException { rs.cancelRowUpdates(); }
  public void clearWarnings() throws java.sql.SQLException { rs.clearWarnings(); }
  public void close() throws java.sql.SQLException { rs.close(); }
  public void deleteRow() throws java.sql.SQLException { rs.deleteRow(); }
  public int findColumn(java.lang.String a0) throws java.sql.SQLException { return rs.findColumn(a0); }
  public boolean first() throws java.sql.SQLException { return rs.first(); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return rs.getArray(a0); }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { return rs.getArray(a0); }
  public java.io.InputStream getAsciiStream(java.lang.String a0) throws java.sql.SQLException { return rs.getAsciiStream(a0); }
  public java.io.InputStream getAsciiStream(int a0) throws java.sql.SQLException { return rs.getAsciiStream(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws java.sql.SQLException { return rs.getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return rs.getBigDecimal(a0); }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return rs.getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return rs.getBigDecimal(a0); }
  public java.io.InputStream getBinaryStream(java.lang.String a0) throws java.sql.SQLException { return rs.getBinaryStream(a0); }
  public java.io.InputStream getBinaryStream(int a0) throws java.sql.SQLException { return rs.getBinaryStream(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return rs.getBoolean(a0); }
  public boolean getBoolean(int a0) throws java.sql.SQLException { return rs.getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { return rs.getByte(a0); }
  public byte getByte(int a0) throws java.sql.SQLException { return rs.getByte(a0); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return rs.getBytes(a0); }
  public byte[] getBytes(int a0) throws java.sql.SQLException { return rs.getBytes(a0); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return rs.getCharacterStream(a0); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return rs.getCharacterStream(a0); }
  public int getConcurrency() throws java.sql.SQLException { return rs.getConcurrency(); }
  public java.lang.String getCursorName() throws java.sql.SQLException { return rs.getCursorName(); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rs.getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return rs.getDate(a0); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return rs.getDate(a0, a1); }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { return rs.getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { return rs.getDouble(a0); }
  public double getDouble(int a0) throws java.sql.SQLException { return rs.getDouble(a0); }
  public int getFetchDirection() throws java.sql.SQLException { return rs.getFetchDirection(); }
  public int getFetchSize() throws java.sql.SQLException { return rs.getFetchSize(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { return rs.getFloat(a0); }
  public float getFloat(int a0) throws java.sql.SQLException { return rs.getFloat(a0); }
  public int getHoldability() throws java.sql.SQLException { return rs.getHoldability(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { return rs.getInt(a0); }
  public int getInt(int a0) throws java.sql.SQLException { return rs.getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { return rs.getLong(a0); }
  public long getLong(int a0) throws java.sql.SQLException { return rs.getLong(a0); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { return rs.getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { return rs.getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { return rs.getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { return rs.getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { return rs.getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { return rs.getNString(a0); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { return rs.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return rs.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return rs.getObject(a0); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { return rs.getObject(a0, a1); }
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return rs.getObject(a0, a1); }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { return rs.getObject(a0); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return rs.getRef(a0); }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return rs.getRef(a0); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { return rs.getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { return rs.getRowId(a0); }
  public int getRow() throws java.sql.SQLException { return rs.getRow(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { return rs.getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { return rs.getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { return rs.getShort(a0); }
  public short getShort(int a0) throws java.sql.SQLException { return rs.getShort(a0); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return rs.getString(a0); }
  public java.lang.String getString(int a0) throws java.sql.SQLException { return rs.getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rs.getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return rs.getTime(a0); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return rs.getTime(a0, a1); }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { return rs.getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rs.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return rs.getTimestamp(a0); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return rs.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return rs.getTimestamp(a0); }
  public int getType() throws java.sql.SQLException { return rs.getType(); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { return rs.getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { return rs.getURL(a0); }
  public java.io.InputStream getUnicodeStream(java.lang.String a0) throws java.sql.SQLException { return rs.getUnicodeStream(a0); }
  public java.io.InputStream getUnicodeStream(int a0) throws java.sql.SQLException { return rs.getUnicodeStream(a0); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return rs.getWarnings(); }
  public void insertRow() throws java.sql.SQLException { rs.insertRow(); }
  public boolean isAfterLast() throws java.sql.SQLException { return rs.isAfterLast(); }
  public boolean isBeforeFirst() throws java.sql.SQLException { return rs.isBeforeFirst(); }
  public boolean isClosed() throws java.sql.SQLException { return rs.isClosed(); }
  public boolean isFirst() throws java.sql.SQLException { return rs.isFirst(); }
  public boolean isLast() throws java.sql.SQLException { return rs.isLast(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return rs.isWrapperFor(a0); }
  public boolean last() throws java.sql.SQLException { return rs.last(); }
  public void moveToCurrentRow() throws java.sql.SQLException { rs.moveToCurrentRow(); }
  public void moveToInsertRow() throws java.sql.SQLException { rs.moveToInsertRow(); }
  public boolean next() throws java.sql.SQLException { return rs.next(); }
  public boolean previous() throws java.sql.SQLException { return rs.previous(); }
  public void refreshRow() throws java.sql.SQLException { rs.refreshRow(); }
  public boolean relative(int a0) throws java.sql.SQLException { return rs.relative(a0); }
  public boolean rowDeleted() throws java.sql.SQLException { return rs.rowDeleted(); }
  public boolean rowInserted() throws java.sql.SQLException { return rs.rowInserted(); }
  public boolean rowUpdated() throws java.sql.SQLException { return rs.rowUpdated(); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { rs.setFetchDirection(a0); }
  public void setFetchSize(int a0) throws java.sql.SQLException { rs.setFetchSize(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return rs.unwrap(a0); }
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { rs.updateArray(a0, a1); }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { rs.updateArray(a0, a1); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rs.updateAsciiStream(a0, a1); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rs.updateAsciiStream(a0, a1); }
  public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { rs.updateBigDecimal(a0, a1); }
  public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { rs.updateBigDecimal(a0, a1); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rs.updateBinaryStream(a0, a1); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rs.updateBinaryStream(a0, a1); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rs.updateBlob(a0, a1, a2); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rs.updateBlob(a0, a1); }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { rs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rs.updateBlob(a0, a1, a2); }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { rs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { rs.updateBlob(a0, a1); }
  public void updateBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { rs.updateBoolean(a0, a1); }
  public void updateBoolean(int a0, boolean a1) throws java.sql.SQLException { rs.updateBoolean(a0, a1); }
  public void updateByte(java.lang.String a0, byte a1) throws java.sql.SQLException { rs.updateByte(a0, a1); }
  public void updateByte(int a0, byte a1) throws java.sql.SQLException { rs.updateByte(a0, a1); }
  public void updateBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { rs.updateBytes(a0, a1); }
  public void updateBytes(int a0, byte[] a1) throws java.sql.SQLException { rs.updateBytes(a0, a1); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateCharacterStream(a0, a1); }
  public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateCharacterStream(a0, a1); }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateClob(a0, a1, a2); }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateClob(a0, a1); }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { rs.updateClob(a0, a1); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateClob(a0, a1, a2); }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateClob(a0, a1); }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { rs.updateClob(a0, a1); }
  public void updateDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { rs.updateDate(a0, a1); }
  public void updateDate(int a0, java.sql.Date a1) throws java.sql.SQLException { rs.updateDate(a0, a1); }
  public void updateDouble(java.lang.String a0, double a1) throws java.sql.SQLException { rs.updateDouble(a0, a1); }
  public void updateDouble(int a0, double a1) throws java.sql.SQLException { rs.updateDouble(a0, a1); }
  public void updateFloat(java.lang.String a0, float a1) throws java.sql.SQLException { rs.updateFloat(a0, a1); }
  public void updateFloat(int a0, float a1) throws java.sql.SQLException { rs.updateFloat(a0, a1); }
  public void updateInt(java.lang.String a0, int a1) throws java.sql.SQLException { rs.updateInt(a0, a1); }
  public void updateInt(int a0, int a1) throws java.sql.SQLException { rs.updateInt(a0, a1); }
  public void updateLong(java.lang.String a0, long a1) throws java.sql.SQLException { rs.updateLong(a0, a1); }
  public void updateLong(int a0, long a1) throws java.sql.SQLException { rs.updateLong(a0, a1); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateNCharacterStream(a0, a1); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateNCharacterStream(a0, a1); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateNClob(a0, a1, a2); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateNClob(a0, a1); }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { rs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rs.updateNClob(a0, a1, a2); }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { rs.updateNClob(a0, a1); }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rs.updateNString(a0, a1); }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { rs.updateNString(a0, a1); }
  public void updateNull(java.lang.String a0) throws java.sql.SQLException { rs.updateNull(a0); }
  public void updateNull(int a0) throws java.sql.SQLException { rs.updateNull(a0); }
  public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rs.updateObject(a0, a1, a2); }
  public void updateObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { rs.updateObject(a0, a1); }
  public void updateObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rs.updateObject(a0, a1, a2); }
  public void updateObject(int a0, java.lang.Object a1) throws java.sql.SQLException { rs.updateObject(a0, a1); }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { rs.updateRef(a0, a1); }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { rs.updateRef(a0, a1); }
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { rs.updateRowId(a0, a1); }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { rs.updateRowId(a0, a1); }
  public void updateRow() throws java.sql.SQLException { rs.updateRow(); }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { rs.updateSQLXML(a0, a1); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { rs.updateSQLXML(a0, a1); }
  public void updateShort(java.lang.String a0, short a1) throws java.sql.SQLException { rs.updateShort(a0, a1); }
  public void updateShort(int a0, short a1) throws java.sql.SQLException { rs.updateShort(a0, a1); }
  public void updateString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rs.updateString(a0, a1); }
  public void updateString(int a0, java.lang.String a1) throws java.sql.SQLException { rs.updateString(a0, a1); }
  public void updateTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { rs.updateTime(a0, a1); }
  public void updateTime(int a0, java.sql.Time a1) throws java.sql.SQLException { rs.updateTime(a0, a1); }
  public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { rs.updateTimestamp(a0, a1); }
  public void updateTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { rs.updateTimestamp(a0, a1); }
  public boolean wasNull() throws java.sql.SQLException { return rs.wasNull(); }
}
