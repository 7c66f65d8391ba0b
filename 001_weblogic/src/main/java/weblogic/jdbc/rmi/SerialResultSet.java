package weblogic.jdbc.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.SQLException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * The client's result set over a remote result set of the server. Any
 * failure of the remote call reaches the caller as an SQLException.
 * Serialized, it carries the remote result set.
 */
public class SerialResultSet implements java.sql.ResultSet, java.io.Externalizable {

  private java.sql.ResultSet rmi_rs;

  public SerialResultSet() {
    this(null);
  }

  public SerialResultSet(java.sql.ResultSet rs) {
    rmi_rs = rs;
  }

  public java.sql.Statement getStatement() throws SQLException {
    try {
      java.sql.Statement s = rmi_rs.getStatement();
      return s == null ? null : new SerialStatement(s);
    } catch (Exception e) {
      throw SerialStatement.sqlException(e);
    }
  }

  public void close() throws SQLException {
    try {
      rmi_rs.close();
    } catch (Exception e) {
      throw SerialStatement.sqlException(e);
    }
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    ((WLObjectOutput)out).writeObjectWL(rmi_rs);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    rmi_rs = (java.sql.ResultSet)((WLObjectInput)in).readObjectWL();
  }

  public boolean absolute(int a0) throws java.sql.SQLException { try { return rmi_rs.absolute(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void afterLast() throws java.sql.SQLException { try { rmi_rs.afterLast(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void beforeFirst() throws java.sql.SQLException { try { rmi_rs.beforeFirst(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void cancelRowUpdates() throws java.sql.SQLException { try { rmi_rs.cancelRowUpdates(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void clearWarnings() throws java.sql.SQLException { try { rmi_rs.clearWarnings(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void deleteRow() throws java.sql.SQLException { try { rmi_rs.deleteRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int findColumn(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.findColumn(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean first() throws java.sql.SQLException { try { return rmi_rs.first(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getArray(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { try { return rmi_rs.getArray(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.InputStream getAsciiStream(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getAsciiStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.InputStream getAsciiStream(int a0) throws java.sql.SQLException { try { return rmi_rs.getAsciiStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws java.sql.SQLException { try { return rmi_rs.getBigDecimal(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getBigDecimal(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { try { return rmi_rs.getBigDecimal(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { try { return rmi_rs.getBigDecimal(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.InputStream getBinaryStream(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getBinaryStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.InputStream getBinaryStream(int a0) throws java.sql.SQLException { try { return rmi_rs.getBinaryStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getBlob(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { try { return rmi_rs.getBlob(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getBoolean(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean getBoolean(int a0) throws java.sql.SQLException { try { return rmi_rs.getBoolean(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getByte(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public byte getByte(int a0) throws java.sql.SQLException { try { return rmi_rs.getByte(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getBytes(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public byte[] getBytes(int a0) throws java.sql.SQLException { try { return rmi_rs.getBytes(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getCharacterStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { try { return rmi_rs.getCharacterStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getClob(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Clob getClob(int a0) throws java.sql.SQLException { try { return rmi_rs.getClob(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getConcurrency() throws java.sql.SQLException { try { return rmi_rs.getConcurrency(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getCursorName() throws java.sql.SQLException { try { return rmi_rs.getCursorName(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { try { return rmi_rs.getDate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getDate(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { try { return rmi_rs.getDate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { try { return rmi_rs.getDate(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getDouble(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public double getDouble(int a0) throws java.sql.SQLException { try { return rmi_rs.getDouble(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getFetchDirection() throws java.sql.SQLException { try { return rmi_rs.getFetchDirection(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getFetchSize() throws java.sql.SQLException { try { return rmi_rs.getFetchSize(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getFloat(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public float getFloat(int a0) throws java.sql.SQLException { try { return rmi_rs.getFloat(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getHoldability() throws java.sql.SQLException { try { return rmi_rs.getHoldability(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getInt(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getInt(int a0) throws java.sql.SQLException { try { return rmi_rs.getInt(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getLong(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public long getLong(int a0) throws java.sql.SQLException { try { return rmi_rs.getLong(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { try { return rmi_rs.getMetaData(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getNCharacterStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { try { return rmi_rs.getNCharacterStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getNClob(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { try { return rmi_rs.getNClob(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getNString(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { try { return rmi_rs.getNString(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { try { return rmi_rs.getObject(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { try { return rmi_rs.getObject(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getObject(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { try { return rmi_rs.getObject(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { try { return rmi_rs.getObject(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { try { return rmi_rs.getObject(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getRef(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { try { return rmi_rs.getRef(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getRowId(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { try { return rmi_rs.getRowId(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getRow() throws java.sql.SQLException { try { return rmi_rs.getRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getSQLXML(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { try { return rmi_rs.getSQLXML(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getShort(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public short getShort(int a0) throws java.sql.SQLException { try { return rmi_rs.getShort(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getString(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getString(int a0) throws java.sql.SQLException { try { return rmi_rs.getString(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { try { return rmi_rs.getTime(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getTime(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { try { return rmi_rs.getTime(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { try { return rmi_rs.getTime(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { try { return rmi_rs.getTimestamp(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getTimestamp(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { try { return rmi_rs.getTimestamp(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { try { return rmi_rs.getTimestamp(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getType() throws java.sql.SQLException { try { return rmi_rs.getType(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getURL(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { try { return rmi_rs.getURL(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.InputStream getUnicodeStream(java.lang.String a0) throws java.sql.SQLException { try { return rmi_rs.getUnicodeStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.io.InputStream getUnicodeStream(int a0) throws java.sql.SQLException { try { return rmi_rs.getUnicodeStream(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { try { return rmi_rs.getWarnings(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void insertRow() throws java.sql.SQLException { try { rmi_rs.insertRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isAfterLast() throws java.sql.SQLException { try { return rmi_rs.isAfterLast(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isBeforeFirst() throws java.sql.SQLException { try { return rmi_rs.isBeforeFirst(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isClosed() throws java.sql.SQLException { try { return rmi_rs.isClosed(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isFirst() throws java.sql.SQLException { try { return rmi_rs.isFirst(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isLast() throws java.sql.SQLException { try { return rmi_rs.isLast(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { try { return rmi_rs.isWrapperFor(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean last() throws java.sql.SQLException { try { return rmi_rs.last(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void moveToCurrentRow() throws java.sql.SQLException { try { rmi_rs.moveToCurrentRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void moveToInsertRow() throws java.sql.SQLException { try { rmi_rs.moveToInsertRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean next() throws java.sql.SQLException { try { return rmi_rs.next(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean previous() throws java.sql.SQLException { try { return rmi_rs.previous(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void refreshRow() throws java.sql.SQLException { try { rmi_rs.refreshRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean relative(int a0) throws java.sql.SQLException { try { return rmi_rs.relative(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean rowDeleted() throws java.sql.SQLException { try { return rmi_rs.rowDeleted(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean rowInserted() throws java.sql.SQLException { try { return rmi_rs.rowInserted(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean rowUpdated() throws java.sql.SQLException { try { return rmi_rs.rowUpdated(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setFetchDirection(int a0) throws java.sql.SQLException { try { rmi_rs.setFetchDirection(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setFetchSize(int a0) throws java.sql.SQLException { try { rmi_rs.setFetchSize(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { try { return rmi_rs.unwrap(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { try { rmi_rs.updateArray(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { try { rmi_rs.updateArray(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateAsciiStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateAsciiStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { try { rmi_rs.updateAsciiStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateAsciiStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateAsciiStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { try { rmi_rs.updateAsciiStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { try { rmi_rs.updateBigDecimal(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { try { rmi_rs.updateBigDecimal(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateBinaryStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateBinaryStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { try { rmi_rs.updateBinaryStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateBinaryStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateBinaryStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { try { rmi_rs.updateBinaryStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateBlob(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { try { rmi_rs.updateBlob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { try { rmi_rs.updateBlob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateBlob(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { try { rmi_rs.updateBlob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { try { rmi_rs.updateBlob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { try { rmi_rs.updateBoolean(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBoolean(int a0, boolean a1) throws java.sql.SQLException { try { rmi_rs.updateBoolean(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateByte(java.lang.String a0, byte a1) throws java.sql.SQLException { try { rmi_rs.updateByte(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateByte(int a0, byte a1) throws java.sql.SQLException { try { rmi_rs.updateByte(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { try { rmi_rs.updateBytes(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateBytes(int a0, byte[] a1) throws java.sql.SQLException { try { rmi_rs.updateBytes(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateCharacterStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateCharacterStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateCharacterStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateCharacterStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateCharacterStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateCharacterStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateClob(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { try { rmi_rs.updateClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateClob(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { try { rmi_rs.updateClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { try { rmi_rs.updateDate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateDate(int a0, java.sql.Date a1) throws java.sql.SQLException { try { rmi_rs.updateDate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateDouble(java.lang.String a0, double a1) throws java.sql.SQLException { try { rmi_rs.updateDouble(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateDouble(int a0, double a1) throws java.sql.SQLException { try { rmi_rs.updateDouble(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateFloat(java.lang.String a0, float a1) throws java.sql.SQLException { try { rmi_rs.updateFloat(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateFloat(int a0, float a1) throws java.sql.SQLException { try { rmi_rs.updateFloat(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateInt(java.lang.String a0, int a1) throws java.sql.SQLException { try { rmi_rs.updateInt(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateInt(int a0, int a1) throws java.sql.SQLException { try { rmi_rs.updateInt(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateLong(java.lang.String a0, long a1) throws java.sql.SQLException { try { rmi_rs.updateLong(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateLong(int a0, long a1) throws java.sql.SQLException { try { rmi_rs.updateLong(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateNCharacterStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateNCharacterStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateNCharacterStream(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateNCharacterStream(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateNClob(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateNClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { try { rmi_rs.updateNClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { try { rmi_rs.updateNClob(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { try { rmi_rs.updateNClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { try { rmi_rs.updateNClob(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { try { rmi_rs.updateNString(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { try { rmi_rs.updateNString(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNull(java.lang.String a0) throws java.sql.SQLException { try { rmi_rs.updateNull(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateNull(int a0) throws java.sql.SQLException { try { rmi_rs.updateNull(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateObject(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { try { rmi_rs.updateObject(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { try { rmi_rs.updateObject(a0, a1, a2); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateObject(int a0, java.lang.Object a1) throws java.sql.SQLException { try { rmi_rs.updateObject(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { try { rmi_rs.updateRef(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { try { rmi_rs.updateRef(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { try { rmi_rs.updateRowId(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { try { rmi_rs.updateRowId(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateRow() throws java.sql.SQLException { try { rmi_rs.updateRow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { try { rmi_rs.updateSQLXML(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { try { rmi_rs.updateSQLXML(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateShort(java.lang.String a0, short a1) throws java.sql.SQLException { try { rmi_rs.updateShort(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateShort(int a0, short a1) throws java.sql.SQLException { try { rmi_rs.updateShort(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { try { rmi_rs.updateString(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateString(int a0, java.lang.String a1) throws java.sql.SQLException { try { rmi_rs.updateString(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { try { rmi_rs.updateTime(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateTime(int a0, java.sql.Time a1) throws java.sql.SQLException { try { rmi_rs.updateTime(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { try { rmi_rs.updateTimestamp(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void updateTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { try { rmi_rs.updateTimestamp(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean wasNull() throws java.sql.SQLException { try { return rmi_rs.wasNull(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
}
