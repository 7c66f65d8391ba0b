/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase;

/**
 * The result set layer of the stand-in: the database's result set.
 */
public abstract class StandInResultSet {

  protected java.sql.ResultSet standInRs = null;

  public boolean absolute(int a0) throws java.sql.SQLException { return standInRs.absolute(a0); }
  public void afterLast() throws java.sql.SQLException { standInRs.afterLast(); }
  public void beforeFirst() throws java.sql.SQLException { standInRs.beforeFirst(); }
  public void cancelRowUpdates() throws java.sql.SQLException { standInRs.cancelRowUpdates(); }
  public void clearWarnings() throws java.sql.SQLException { standInRs.clearWarnings(); }
  public void close() throws java.sql.SQLException { standInRs.close(); }
  public void deleteRow() throws java.sql.SQLException { standInRs.deleteRow(); }
  public int findColumn(java.lang.String a0) throws java.sql.SQLException { return standInRs.findColumn(a0); }
  public boolean first() throws java.sql.SQLException { return standInRs.first(); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return standInRs.getArray(a0); }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { return standInRs.getArray(a0); }
  public java.io.InputStream getAsciiStream(java.lang.String a0) throws java.sql.SQLException { return standInRs.getAsciiStream(a0); }
  public java.io.InputStream getAsciiStream(int a0) throws java.sql.SQLException { return standInRs.getAsciiStream(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws java.sql.SQLException { return standInRs.getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return standInRs.getBigDecimal(a0); }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return standInRs.getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return standInRs.getBigDecimal(a0); }
  public java.io.InputStream getBinaryStream(java.lang.String a0) throws java.sql.SQLException { return standInRs.getBinaryStream(a0); }
  public java.io.InputStream getBinaryStream(int a0) throws java.sql.SQLException { return standInRs.getBinaryStream(a0); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { return standInRs.getBlob(a0); }
  public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { return standInRs.getBlob(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return standInRs.getBoolean(a0); }
  public boolean getBoolean(int a0) throws java.sql.SQLException { return standInRs.getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { return standInRs.getByte(a0); }
  public byte getByte(int a0) throws java.sql.SQLException { return standInRs.getByte(a0); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return standInRs.getBytes(a0); }
  public byte[] getBytes(int a0) throws java.sql.SQLException { return standInRs.getBytes(a0); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return standInRs.getCharacterStream(a0); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return standInRs.getCharacterStream(a0); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { return standInRs.getClob(a0); }
  public java.sql.Clob getClob(int a0) throws java.sql.SQLException { return standInRs.getClob(a0); }
  public int getConcurrency() throws java.sql.SQLException { return standInRs.getConcurrency(); }
  public java.lang.String getCursorName() throws java.sql.SQLException { return standInRs.getCursorName(); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return standInRs.getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return standInRs.getDate(a0); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return standInRs.getDate(a0, a1); }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { return standInRs.getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { return standInRs.getDouble(a0); }
  public double getDouble(int a0) throws java.sql.SQLException { return standInRs.getDouble(a0); }
  public int getFetchDirection() throws java.sql.SQLException { return standInRs.getFetchDirection(); }
  public int getFetchSize() throws java.sql.SQLException { return standInRs.getFetchSize(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { return standInRs.getFloat(a0); }
  public float getFloat(int a0) throws java.sql.SQLException { return standInRs.getFloat(a0); }
  public int getHoldability() throws java.sql.SQLException { return standInRs.getHoldability(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { return standInRs.getInt(a0); }
  public int getInt(int a0) throws java.sql.SQLException { return standInRs.getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { return standInRs.getLong(a0); }
  public long getLong(int a0) throws java.sql.SQLException { return standInRs.getLong(a0); }
  public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { return standInRs.getMetaData(); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { return standInRs.getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { return standInRs.getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { return standInRs.getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { return standInRs.getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { return standInRs.getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { return standInRs.getNString(a0); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { return standInRs.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return standInRs.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return standInRs.getObject(a0); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { return standInRs.getObject(a0, a1); }
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return standInRs.getObject(a0, a1); }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { return standInRs.getObject(a0); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return standInRs.getRef(a0); }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return standInRs.getRef(a0); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { return standInRs.getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { return standInRs.getRowId(a0); }
  public int getRow() throws java.sql.SQLException { return standInRs.getRow(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { return standInRs.getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { return standInRs.getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { return standInRs.getShort(a0); }
  public short getShort(int a0) throws java.sql.SQLException { return standInRs.getShort(a0); }
  public java.sql.Statement getStatement() throws java.sql.SQLException { return standInRs.getStatement(); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return standInRs.getString(a0); }
  public java.lang.String getString(int a0) throws java.sql.SQLException { return standInRs.getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return standInRs.getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return standInRs.getTime(a0); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return standInRs.getTime(a0, a1); }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { return standInRs.getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return standInRs.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return standInRs.getTimestamp(a0); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return standInRs.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return standInRs.getTimestamp(a0); }
  public int getType() throws java.sql.SQLException { return standInRs.getType(); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { return standInRs.getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { return standInRs.getURL(a0); }
  public java.io.InputStream getUnicodeStream(java.lang.String a0) throws java.sql.SQLException { return standInRs.getUnicodeStream(a0); }
  public java.io.InputStream getUnicodeStream(int a0) throws java.sql.SQLException { return standInRs.getUnicodeStream(a0); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return standInRs.getWarnings(); }
  public void insertRow() throws java.sql.SQLException { standInRs.insertRow(); }
  public boolean isAfterLast() throws java.sql.SQLException { return standInRs.isAfterLast(); }
  public boolean isBeforeFirst() throws java.sql.SQLException { return standInRs.isBeforeFirst(); }
  public boolean isClosed() throws java.sql.SQLException { return standInRs.isClosed(); }
  public boolean isFirst() throws java.sql.SQLException { return standInRs.isFirst(); }
  public boolean isLast() throws java.sql.SQLException { return standInRs.isLast(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return standInRs.isWrapperFor(a0); }
  public boolean last() throws java.sql.SQLException { return standInRs.last(); }
  public void moveToCurrentRow() throws java.sql.SQLException { standInRs.moveToCurrentRow(); }
  public void moveToInsertRow() throws java.sql.SQLException { standInRs.moveToInsertRow(); }
  public boolean next() throws java.sql.SQLException { return standInRs.next(); }
  public boolean previous() throws java.sql.SQLException { return standInRs.previous(); }
  public void refreshRow() throws java.sql.SQLException { standInRs.refreshRow(); }
  public boolean relative(int a0) throws java.sql.SQLException { return standInRs.relative(a0); }
  public boolean rowDeleted() throws java.sql.SQLException { return standInRs.rowDeleted(); }
  public boolean rowInserted() throws java.sql.SQLException { return standInRs.rowInserted(); }
  public boolean rowUpdated() throws java.sql.SQLException { return standInRs.rowUpdated(); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { standInRs.setFetchDirection(a0); }
  public void setFetchSize(int a0) throws java.sql.SQLException { standInRs.setFetchSize(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return standInRs.unwrap(a0); }
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { standInRs.updateArray(a0, a1); }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { standInRs.updateArray(a0, a1); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { standInRs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { standInRs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { standInRs.updateAsciiStream(a0, a1); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { standInRs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { standInRs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { standInRs.updateAsciiStream(a0, a1); }
  public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { standInRs.updateBigDecimal(a0, a1); }
  public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { standInRs.updateBigDecimal(a0, a1); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { standInRs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { standInRs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { standInRs.updateBinaryStream(a0, a1); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { standInRs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { standInRs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { standInRs.updateBinaryStream(a0, a1); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { standInRs.updateBlob(a0, a1, a2); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { standInRs.updateBlob(a0, a1); }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { standInRs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { standInRs.updateBlob(a0, a1, a2); }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { standInRs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { standInRs.updateBlob(a0, a1); }
  public void updateBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { standInRs.updateBoolean(a0, a1); }
  public void updateBoolean(int a0, boolean a1) throws java.sql.SQLException { standInRs.updateBoolean(a0, a1); }
  public void updateByte(java.lang.String a0, byte a1) throws java.sql.SQLException { standInRs.updateByte(a0, a1); }
  public void updateByte(int a0, byte a1) throws java.sql.SQLException { standInRs.updateByte(a0, a1); }
  public void updateBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { standInRs.updateBytes(a0, a1); }
  public void updateBytes(int a0, byte[] a1) throws java.sql.SQLException { standInRs.updateBytes(a0, a1); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { standInRs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateCharacterStream(a0, a1); }
  public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { standInRs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateCharacterStream(a0, a1); }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateClob(a0, a1, a2); }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateClob(a0, a1); }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { standInRs.updateClob(a0, a1); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateClob(a0, a1, a2); }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateClob(a0, a1); }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { standInRs.updateClob(a0, a1); }
  public void updateDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { standInRs.updateDate(a0, a1); }
  public void updateDate(int a0, java.sql.Date a1) throws java.sql.SQLException { standInRs.updateDate(a0, a1); }
  public void updateDouble(java.lang.String a0, double a1) throws java.sql.SQLException { standInRs.updateDouble(a0, a1); }
  public void updateDouble(int a0, double a1) throws java.sql.SQLException { standInRs.updateDouble(a0, a1); }
  public void updateFloat(java.lang.String a0, float a1) throws java.sql.SQLException { standInRs.updateFloat(a0, a1); }
  public void updateFloat(int a0, float a1) throws java.sql.SQLException { standInRs.updateFloat(a0, a1); }
  public void updateInt(java.lang.String a0, int a1) throws java.sql.SQLException { standInRs.updateInt(a0, a1); }
  public void updateInt(int a0, int a1) throws java.sql.SQLException { standInRs.updateInt(a0, a1); }
  public void updateLong(java.lang.String a0, long a1) throws java.sql.SQLException { standInRs.updateLong(a0, a1); }
  public void updateLong(int a0, long a1) throws java.sql.SQLException { standInRs.updateLong(a0, a1); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateNCharacterStream(a0, a1); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateNCharacterStream(a0, a1); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateNClob(a0, a1, a2); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateNClob(a0, a1); }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { standInRs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { standInRs.updateNClob(a0, a1, a2); }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { standInRs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { standInRs.updateNClob(a0, a1); }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { standInRs.updateNString(a0, a1); }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { standInRs.updateNString(a0, a1); }
  public void updateNull(java.lang.String a0) throws java.sql.SQLException { standInRs.updateNull(a0); }
  public void updateNull(int a0) throws java.sql.SQLException { standInRs.updateNull(a0); }
  public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { standInRs.updateObject(a0, a1, a2); }
  public void updateObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { standInRs.updateObject(a0, a1); }
  public void updateObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { standInRs.updateObject(a0, a1, a2); }
  public void updateObject(int a0, java.lang.Object a1) throws java.sql.SQLException { standInRs.updateObject(a0, a1); }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { standInRs.updateRef(a0, a1); }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { standInRs.updateRef(a0, a1); }
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { standInRs.updateRowId(a0, a1); }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { standInRs.updateRowId(a0, a1); }
  public void updateRow() throws java.sql.SQLException { standInRs.updateRow(); }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { standInRs.updateSQLXML(a0, a1); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { standInRs.updateSQLXML(a0, a1); }
  public void updateShort(java.lang.String a0, short a1) throws java.sql.SQLException { standInRs.updateShort(a0, a1); }
  public void updateShort(int a0, short a1) throws java.sql.SQLException { standInRs.updateShort(a0, a1); }
  public void updateString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { standInRs.updateString(a0, a1); }
  public void updateString(int a0, java.lang.String a1) throws java.sql.SQLException { standInRs.updateString(a0, a1); }
  public void updateTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { standInRs.updateTime(a0, a1); }
  public void updateTime(int a0, java.sql.Time a1) throws java.sql.SQLException { standInRs.updateTime(a0, a1); }
  public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { standInRs.updateTimestamp(a0, a1); }
  public void updateTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { standInRs.updateTimestamp(a0, a1); }
  public boolean wasNull() throws java.sql.SQLException { return standInRs.wasNull(); }
}
