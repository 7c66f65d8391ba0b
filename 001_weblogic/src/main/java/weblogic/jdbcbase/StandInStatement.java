/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase;

import java.sql.SQLException;

/**
 * The statement layer of the stand-in: a plain, prepared or callable
 * statement of the database connection, made when first used. Result sets
 * are handed to the driver's own classes through standInWrap.
 */
public abstract class StandInStatement {

  public static final int PLAIN = 0;
  public static final int PREPARED = 1;
  public static final int CALLABLE = 2;

  protected java.sql.Connection standInConn = null;
  protected String standInSql = null;
  protected int standInKind = PLAIN;
  private java.sql.Statement standInStmt = null;
  private boolean standInClosed = false;

  protected void standInOpen(java.sql.Connection c) {
    standInConn = c;
  }

  protected void standInPrepare(String sql, int kind) {
    standInSql = sql;
    standInKind = kind;
  }

  protected boolean standInIsClosed() {
    return standInClosed;
  }

  protected java.sql.Statement st() throws SQLException {
    if (standInClosed) throw new SQLException("Statement has already been closed");
    if (standInStmt == null) {
      if (standInConn == null) throw new SQLException("Statement is not connected");
      switch (standInKind) {
      case PREPARED: standInStmt = standInConn.prepareStatement(standInSql); break;
      case CALLABLE: standInStmt = standInConn.prepareCall(standInSql); break;
      default: standInStmt = standInConn.createStatement();
      }
    }
    return standInStmt;
  }

  protected java.sql.PreparedStatement ps() throws SQLException {
    if (standInKind == PLAIN) throw new SQLException("Not a prepared statement");
    return (java.sql.PreparedStatement)st();
  }

  protected java.sql.CallableStatement cs() throws SQLException {
    if (standInKind != CALLABLE) throw new SQLException("Not a callable statement");
    return (java.sql.CallableStatement)st();
  }

  /**
   * The driver's result set over the database's.
   */
  protected abstract java.sql.ResultSet standInWrap(java.sql.ResultSet rs) throws SQLException;

  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    return standInWrap(st().executeQuery(sql));
  }

  public java.sql.ResultSet executeQuery() throws SQLException {
    return standInWrap(ps().executeQuery());
  }

  public java.sql.ResultSet getResultSet() throws SQLException {
    java.sql.ResultSet rs = st().getResultSet();
    return rs == null ? null : standInWrap(rs);
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    return ps().getMetaData();
  }

  public void close() throws SQLException {
    standInClosed = true;
    if (standInStmt != null) standInStmt.close();
    standInStmt = null;
  }

  public void addBatch() throws java.sql.SQLException { ps().addBatch(); }
  public void addBatch(java.lang.String a0) throws java.sql.SQLException { st().addBatch(a0); }
  public void cancel() throws java.sql.SQLException { st().cancel(); }
  public void clearBatch() throws java.sql.SQLException { st().clearBatch(); }
  public void clearParameters() throws java.sql.SQLException { ps().clearParameters(); }
  public void clearWarnings() throws java.sql.SQLException { st().clearWarnings(); }
  public void closeOnCompletion() throws java.sql.SQLException { st().closeOnCompletion(); }
  public int[] executeBatch() throws java.sql.SQLException { return st().executeBatch(); }
  public int executeUpdate() throws java.sql.SQLException { return ps().executeUpdate(); }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { return st().executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return st().executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { return st().executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { return st().executeUpdate(a0); }
  public boolean execute() throws java.sql.SQLException { return ps().execute(); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { return st().execute(a0, a1); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return st().execute(a0, a1); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { return st().execute(a0, a1); }
  public boolean execute(java.lang.String a0) throws java.sql.SQLException { return st().execute(a0); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return cs().getArray(a0); }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { return cs().getArray(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return cs().getBigDecimal(a0); }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return cs().getBigDecimal(a0, a1); }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return cs().getBigDecimal(a0); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { return cs().getBlob(a0); }
  public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { return cs().getBlob(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return cs().getBoolean(a0); }
  public boolean getBoolean(int a0) throws java.sql.SQLException { return cs().getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { return cs().getByte(a0); }
  public byte getByte(int a0) throws java.sql.SQLException { return cs().getByte(a0); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return cs().getBytes(a0); }
  public byte[] getBytes(int a0) throws java.sql.SQLException { return cs().getBytes(a0); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return cs().getCharacterStream(a0); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return cs().getCharacterStream(a0); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { return cs().getClob(a0); }
  public java.sql.Clob getClob(int a0) throws java.sql.SQLException { return cs().getClob(a0); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return cs().getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return cs().getDate(a0); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return cs().getDate(a0, a1); }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { return cs().getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { return cs().getDouble(a0); }
  public double getDouble(int a0) throws java.sql.SQLException { return cs().getDouble(a0); }
  public int getFetchDirection() throws java.sql.SQLException { return st().getFetchDirection(); }
  public int getFetchSize() throws java.sql.SQLException { return st().getFetchSize(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { return cs().getFloat(a0); }
  public float getFloat(int a0) throws java.sql.SQLException { return cs().getFloat(a0); }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { return st().getGeneratedKeys(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { return cs().getInt(a0); }
  public int getInt(int a0) throws java.sql.SQLException { return cs().getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { return cs().getLong(a0); }
  public long getLong(int a0) throws java.sql.SQLException { return cs().getLong(a0); }
  public int getMaxFieldSize() throws java.sql.SQLException { return st().getMaxFieldSize(); }
  public int getMaxRows() throws java.sql.SQLException { return st().getMaxRows(); }
  public boolean getMoreResults() throws java.sql.SQLException { return st().getMoreResults(); }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { return st().getMoreResults(a0); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { return cs().getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { return cs().getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { return cs().getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { return cs().getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { return cs().getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { return cs().getNString(a0); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { return cs().getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return cs().getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return cs().getObject(a0); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { return cs().getObject(a0, a1); }
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return cs().getObject(a0, a1); }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { return cs().getObject(a0); }
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { return ps().getParameterMetaData(); }
  public int getQueryTimeout() throws java.sql.SQLException { return st().getQueryTimeout(); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return cs().getRef(a0); }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return cs().getRef(a0); }
  public int getResultSetConcurrency() throws java.sql.SQLException { return st().getResultSetConcurrency(); }
  public int getResultSetHoldability() throws java.sql.SQLException { return st().getResultSetHoldability(); }
  public int getResultSetType() throws java.sql.SQLException { return st().getResultSetType(); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { return cs().getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { return cs().getRowId(a0); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { return cs().getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { return cs().getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { return cs().getShort(a0); }
  public short getShort(int a0) throws java.sql.SQLException { return cs().getShort(a0); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return cs().getString(a0); }
  public java.lang.String getString(int a0) throws java.sql.SQLException { return cs().getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return cs().getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return cs().getTime(a0); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return cs().getTime(a0, a1); }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { return cs().getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return cs().getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return cs().getTimestamp(a0); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return cs().getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return cs().getTimestamp(a0); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { return cs().getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { return cs().getURL(a0); }
  public int getUpdateCount() throws java.sql.SQLException { return st().getUpdateCount(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return st().getWarnings(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { return st().isCloseOnCompletion(); }
  public boolean isClosed() throws java.sql.SQLException { return standInClosed || (standInStmt != null && standInStmt.isClosed()); }
  public boolean isPoolable() throws java.sql.SQLException { return st().isPoolable(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return st().isWrapperFor(a0); }
  public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { cs().registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { cs().registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException { cs().registerOutParameter(a0, a1); }
  public void registerOutParameter(int a0, int a1, java.lang.String a2) throws java.sql.SQLException { cs().registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(int a0, int a1, int a2) throws java.sql.SQLException { cs().registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(int a0, int a1) throws java.sql.SQLException { cs().registerOutParameter(a0, a1); }
  public void setArray(int a0, java.sql.Array a1) throws java.sql.SQLException { ps().setArray(a0, a1); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { cs().setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { cs().setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { cs().setAsciiStream(a0, a1); }
  public void setAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { ps().setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { ps().setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { ps().setAsciiStream(a0, a1); }
  public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { cs().setBigDecimal(a0, a1); }
  public void setBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { ps().setBigDecimal(a0, a1); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { cs().setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { cs().setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { cs().setBinaryStream(a0, a1); }
  public void setBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { ps().setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { ps().setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { ps().setBinaryStream(a0, a1); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { cs().setBlob(a0, a1, a2); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { cs().setBlob(a0, a1); }
  public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { cs().setBlob(a0, a1); }
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { ps().setBlob(a0, a1, a2); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { ps().setBlob(a0, a1); }
  public void setBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { ps().setBlob(a0, a1); }
  public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { cs().setBoolean(a0, a1); }
  public void setBoolean(int a0, boolean a1) throws java.sql.SQLException { ps().setBoolean(a0, a1); }
  public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { cs().setByte(a0, a1); }
  public void setByte(int a0, byte a1) throws java.sql.SQLException { ps().setByte(a0, a1); }
  public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { cs().setBytes(a0, a1); }
  public void setBytes(int a0, byte[] a1) throws java.sql.SQLException { ps().setBytes(a0, a1); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { cs().setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { cs().setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { cs().setCharacterStream(a0, a1); }
  public void setCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { ps().setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ps().setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { ps().setCharacterStream(a0, a1); }
  public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { cs().setClob(a0, a1, a2); }
  public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { cs().setClob(a0, a1); }
  public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { cs().setClob(a0, a1); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ps().setClob(a0, a1, a2); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { ps().setClob(a0, a1); }
  public void setClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { ps().setClob(a0, a1); }
  public void setCursorName(java.lang.String a0) throws java.sql.SQLException { st().setCursorName(a0); }
  public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { cs().setDate(a0, a1, a2); }
  public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { cs().setDate(a0, a1); }
  public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { ps().setDate(a0, a1, a2); }
  public void setDate(int a0, java.sql.Date a1) throws java.sql.SQLException { ps().setDate(a0, a1); }
  public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { cs().setDouble(a0, a1); }
  public void setDouble(int a0, double a1) throws java.sql.SQLException { ps().setDouble(a0, a1); }
  public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { st().setEscapeProcessing(a0); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { st().setFetchDirection(a0); }
  public void setFetchSize(int a0) throws java.sql.SQLException { st().setFetchSize(a0); }
  public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { cs().setFloat(a0, a1); }
  public void setFloat(int a0, float a1) throws java.sql.SQLException { ps().setFloat(a0, a1); }
  public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { cs().setInt(a0, a1); }
  public void setInt(int a0, int a1) throws java.sql.SQLException { ps().setInt(a0, a1); }
  public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { cs().setLong(a0, a1); }
  public void setLong(int a0, long a1) throws java.sql.SQLException { ps().setLong(a0, a1); }
  public void setMaxFieldSize(int a0) throws java.sql.SQLException { st().setMaxFieldSize(a0); }
  public void setMaxRows(int a0) throws java.sql.SQLException { st().setMaxRows(a0); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { cs().setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { cs().setNCharacterStream(a0, a1); }
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ps().setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { ps().setNCharacterStream(a0, a1); }
  public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { cs().setNClob(a0, a1, a2); }
  public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { cs().setNClob(a0, a1); }
  public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { cs().setNClob(a0, a1); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { ps().setNClob(a0, a1, a2); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { ps().setNClob(a0, a1); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { ps().setNClob(a0, a1); }
  public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { cs().setNString(a0, a1); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { ps().setNString(a0, a1); }
  public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { cs().setNull(a0, a1, a2); }
  public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException { cs().setNull(a0, a1); }
  public void setNull(int a0, int a1, java.lang.String a2) throws java.sql.SQLException { ps().setNull(a0, a1, a2); }
  public void setNull(int a0, int a1) throws java.sql.SQLException { ps().setNull(a0, a1); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { cs().setObject(a0, a1, a2, a3); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { cs().setObject(a0, a1, a2); }
  public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { cs().setObject(a0, a1); }
  public void setObject(int a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { ps().setObject(a0, a1, a2, a3); }
  public void setObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { ps().setObject(a0, a1, a2); }
  public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException { ps().setObject(a0, a1); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { st().setPoolable(a0); }
  public void setQueryTimeout(int a0) throws java.sql.SQLException { st().setQueryTimeout(a0); }
  public void setRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { ps().setRef(a0, a1); }
  public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { cs().setRowId(a0, a1); }
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { ps().setRowId(a0, a1); }
  public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { cs().setSQLXML(a0, a1); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { ps().setSQLXML(a0, a1); }
  public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { cs().setShort(a0, a1); }
  public void setShort(int a0, short a1) throws java.sql.SQLException { ps().setShort(a0, a1); }
  public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { cs().setString(a0, a1); }
  public void setString(int a0, java.lang.String a1) throws java.sql.SQLException { ps().setString(a0, a1); }
  public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { cs().setTime(a0, a1, a2); }
  public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { cs().setTime(a0, a1); }
  public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { ps().setTime(a0, a1, a2); }
  public void setTime(int a0, java.sql.Time a1) throws java.sql.SQLException { ps().setTime(a0, a1); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { cs().setTimestamp(a0, a1, a2); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { cs().setTimestamp(a0, a1); }
  public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { ps().setTimestamp(a0, a1, a2); }
  public void setTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { ps().setTimestamp(a0, a1); }
  public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException { cs().setURL(a0, a1); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { ps().setURL(a0, a1); }
  public void setUnicodeStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { ps().setUnicodeStream(a0, a1, a2); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return st().unwrap(a0); }
  public boolean wasNull() throws java.sql.SQLException { return cs().wasNull(); }
}
