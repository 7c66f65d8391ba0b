/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.Hashtable;

import weblogic.db.oci.DateHolder;
import weblogic.db.oci.OciConnection;
import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciValue;

/**
 * A statement of the OCI driver: a cursor of the session. Plain
 * statements parse their SQL when run; prepared statements and procedure
 * calls are parsed once (private_parse) and bind their parameters to the
 * cursor; the out parameters of a call are read from the cursor.
 */
public abstract class Statement {

  protected java.sql.Connection connection;
  protected OciConnection ociconn;
  protected OciCursor ocicursor;
  protected int maxfieldsize = 0;
  protected String jdk_codeset;
  protected Hashtable cursorparams = null;
  protected boolean lastvalnull = false;
  protected boolean nullvalid = false;
  private int fetchsize = 1;
  private int maxrows = 0;
  private int querytimeout = 0;
  private boolean parsed = false;
  private boolean closed = false;
  private int updateCount = -1;
  private java.sql.ResultSet current = null;

  protected abstract java.sql.ResultSet makeNewResultSet() throws SQLException;

  public void private_connection(java.sql.Connection conn, OciConnection oc) throws SQLException {
    connection = conn;
    ociconn = oc;
    jdk_codeset = oc.jdk_codeset;
    ocicursor = new OciCursor(oc, maxfieldsize, ((Connection)conn).selPieceLength, false, jdk_codeset);
  }

  public Object private_connection() {
    return connection;
  }

  public void private_parse(String sql) throws SQLException {
    synchronized (ociconn) {
      ocicursor.parse(sql, this instanceof java.sql.CallableStatement);
      parsed = true;
    }
  }

  public void fetchSize(int n) {
    if (n > 0) fetchsize = n;
  }

  public int fetchSize() {
    return fetchsize;
  }

  public void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("Statement has already been closed");
    if (((Connection)connection).isClosed()) throw new SQLException("Connection has already been closed");
  }

  private boolean run() throws SQLException {
    current = null;
    updateCount = -1;
    boolean select = ocicursor.execute(maxrows);
    if (select) {
      ResultSet rs = (ResultSet)makeNewResultSet();
      rs.private_setup(this, ocicursor, connection, ociconn, maxfieldsize);
      current = (java.sql.ResultSet)rs;
    } else {
      updateCount = ocicursor.getRowsProcessed();
    }
    return select;
  }

  private void runText(String sql) throws SQLException {
    if (parsed) throw new SQLException("A prepared statement runs its own SQL");
    ocicursor.parse(((Connection)connection).nativeSQL(sql), false);
  }

  // ---- java.sql.Statement

  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      runText(sql);
      if (!run()) throw new SQLException("The statement does not return a result set: " + sql);
      return current;
    }
  }

  public int executeUpdate(String sql) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      runText(sql);
      if (run()) throw new SQLException("The statement returns a result set: " + sql);
      return updateCount;
    }
  }

  public boolean execute(String sql) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      runText(sql);
      return run();
    }
  }

  public void close() throws SQLException {
    if (closed) return;
    closed = true;
    if (ocicursor != null) ocicursor.close();
  }

  public int getMaxFieldSize() throws SQLException { checkIfClosed(); return maxfieldsize; }
  public void setMaxFieldSize(int max) throws SQLException { checkIfClosed(); maxfieldsize = max; }
  public int getMaxRows() throws SQLException { checkIfClosed(); return maxrows; }
  public void setMaxRows(int max) throws SQLException { checkIfClosed(); maxrows = max; }
  public void setEscapeProcessing(boolean enable) throws SQLException { checkIfClosed(); }
  public int getQueryTimeout() throws SQLException { checkIfClosed(); return querytimeout; }
  public void setQueryTimeout(int seconds) throws SQLException { checkIfClosed(); querytimeout = seconds; }
  public void cancel() throws SQLException { ocicursor.cancel(); }
  public SQLWarning getWarnings() throws SQLException { checkIfClosed(); return null; }
  public void clearWarnings() throws SQLException { checkIfClosed(); }
  public void setCursorName(String name) throws SQLException { throw new SQLException("Cursor names are not supported"); }
  public java.sql.ResultSet getResultSet() throws SQLException { checkIfClosed(); return current; }
  public int getUpdateCount() throws SQLException { checkIfClosed(); return updateCount; }
  public boolean getMoreResults() throws SQLException {
    checkIfClosed();
    if (current != null) current.close();
    current = null;
    updateCount = -1;
    return false;
  }

  // ---- java.sql.PreparedStatement

  public java.sql.ResultSet executeQuery() throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      if (!run()) throw new SQLException("The statement does not return a result set");
      return current;
    }
  }

  public int executeUpdate() throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      if (run()) throw new SQLException("The statement returns a result set");
      return updateCount;
    }
  }

  public boolean execute() throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      return run();
    }
  }

  public void clearParameters() throws SQLException {
    checkIfClosed();
    ocicursor.clearBinds();
  }

  public abstract void setNull(int pidx, int sqlType) throws SQLException;

  public void setBoolean(int i, boolean x) throws SQLException { setInt(i, x ? 1 : 0); }
  public void setByte(int i, byte x) throws SQLException { setInt(i, x); }
  public void setShort(int i, short x) throws SQLException { setInt(i, x); }
  public void setInt(int i, int x) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x, false, Types.INTEGER, true); }
  }
  public void setLong(int i, long x) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x, false, Types.BIGINT, true); }
  }
  public void setFloat(int i, float x) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x, false, Types.FLOAT, true); }
  }
  public void setDouble(int i, double x) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x, false, Types.DOUBLE, true); }
  }
  public void setBigDecimal(int i, BigDecimal x) throws SQLException {
    if (x == null) { setNull(i, Types.NUMERIC); return; }
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x.toString(), false, Types.NUMERIC, true); }
  }
  public void setString(int i, String x) throws SQLException {
    if (x == null) { setNull(i, Types.VARCHAR); return; }
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x, false, Types.VARCHAR, true); }
  }
  public void setBytes(int i, byte[] x) throws SQLException {
    if (x == null) { setNull(i, Types.VARBINARY); return; }
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x, false, false, Types.VARBINARY, true); }
  }
  public void setDate(int i, java.sql.Date x) throws SQLException {
    if (x == null) { setNull(i, Types.DATE); return; }
    setTimestamp(i, new java.sql.Timestamp(x.getTime()));
  }
  public void setTime(int i, java.sql.Time x) throws SQLException {
    if (x == null) { setNull(i, Types.TIME); return; }
    setTimestamp(i, new java.sql.Timestamp(x.getTime()));
  }
  public void setTimestamp(int i, java.sql.Timestamp x) throws SQLException {
    if (x == null) { setNull(i, Types.TIMESTAMP); return; }
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, new DateHolder(x), false, Types.TIMESTAMP, true); }
  }

  private byte[] readAll(InputStream in, int length) throws SQLException {
    byte[] b = new byte[length];
    int n = 0;
    try {
      while (n < length) {
        int r = in.read(b, n, length - n);
        if (r < 0) break;
        n += r;
      }
    } catch (IOException e) {
      throw new SQLException("Read failed on input stream: " + e.getMessage());
    }
    if (n < length) throw new SQLException("Only " + n + " bytes could be read out of " + length + " expected.");
    return b;
  }

  public void setAsciiStream(int i, InputStream x, int length) throws SQLException {
    if (x == null) { setNull(i, Types.LONGVARCHAR); return; }
    setString(i, new String(readAll(x, length)));
  }
  public void setUnicodeStream(int i, InputStream x, int length) throws SQLException {
    if (x == null) { setNull(i, Types.LONGVARCHAR); return; }
    try {
      setString(i, new String(readAll(x, length), "UTF-16BE"));
    } catch (java.io.UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }
  public void setBinaryStream(int i, InputStream x, int length) throws SQLException {
    if (x == null) { setNull(i, Types.LONGVARBINARY); return; }
    setBytes(i, readAll(x, length));
  }

  /**
   * Binds the characters of a reader; pieceSize is the size of the pieces in
   * which they are read.
   */
  protected void setReader(int i, Reader reader, int length, int pieceSize, int type) throws SQLException {
    StringBuffer sb = new StringBuffer(length);
    char[] buf = new char[Math.max(pieceSize, 1)];
    try {
      while (sb.length() < length) {
        int r = reader.read(buf, 0, Math.min(buf.length, length - sb.length()));
        if (r < 0) break;
        sb.append(buf, 0, r);
      }
    } catch (IOException e) {
      throw new SQLException("Read failed on Reader: " + e.getMessage());
    }
    if (sb.length() < length)
      throw new SQLException("Only " + sb.length() + " chars could be read out of " + length + " expected.");
    setString(i, sb.toString());
  }

  public void setObject(int i, Object x, int targetSqlType, int scale) throws SQLException {
    setObject(i, x, targetSqlType);
  }
  public void setObject(int i, Object x, int targetSqlType) throws SQLException {
    if (x == null) { setNull(i, targetSqlType); return; }
    if (x instanceof byte[]) { setBytes(i, (byte[])x); return; }
    checkIfClosed();
    synchronized (ociconn) { ocicursor.bindVariableByPosition(i, x.toString(), false, targetSqlType, true); }
  }
  public void setObject(int i, Object x) throws SQLException {
    if (x == null) throw new SQLException("setObject with a null value needs a type");
    if (x instanceof String) setString(i, (String)x);
    else if (x instanceof Integer || x instanceof Short || x instanceof Byte) setInt(i, ((Number)x).intValue());
    else if (x instanceof Long) setLong(i, ((Long)x).longValue());
    else if (x instanceof Float) setFloat(i, ((Float)x).floatValue());
    else if (x instanceof Double) setDouble(i, ((Double)x).doubleValue());
    else if (x instanceof BigDecimal) setBigDecimal(i, (BigDecimal)x);
    else if (x instanceof Boolean) setBoolean(i, ((Boolean)x).booleanValue());
    else if (x instanceof byte[]) setBytes(i, (byte[])x);
    else if (x instanceof java.sql.Timestamp) setTimestamp(i, (java.sql.Timestamp)x);
    else if (x instanceof java.sql.Date) setDate(i, (java.sql.Date)x);
    else if (x instanceof java.sql.Time) setTime(i, (java.sql.Time)x);
    else throw new SQLException("Cannot bind an object of " + x.getClass().getName());
  }

  // ---- java.sql.CallableStatement

  public void registerOutParameter(int i, int sqlType, int scale) throws SQLException {
    throw new SQLException("Not a procedure call");
  }

  public void registerOutParameter(int i, int sqlType) throws SQLException {
    registerOutParameter(i, sqlType, 0);
  }

  public boolean wasNull() throws SQLException {
    if (!nullvalid) throw new SQLException("wasNull() called before a value was read");
    return lastvalnull;
  }

  protected OciValue outValue(int i) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      OciValue v = ocicursor.getBindValue(i);
      nullvalid = true;
      lastvalnull = v.isNull();
      return v;
    }
  }

  public String getString(int i) throws SQLException { return outValue(i).toString(maxfieldsize); }
  public boolean getBoolean(int i) throws SQLException { OciValue v = outValue(i); return !v.isNull() && v.asBoolean(); }
  public byte getByte(int i) throws SQLException { return (byte)outValue(i).asInt(); }
  public short getShort(int i) throws SQLException { return (short)outValue(i).asInt(); }
  public int getInt(int i) throws SQLException { return outValue(i).asInt(); }
  public long getLong(int i) throws SQLException { return outValue(i).asLong(); }
  public float getFloat(int i) throws SQLException { return (float)outValue(i).asDouble(); }
  public double getDouble(int i) throws SQLException { return outValue(i).asDouble(); }
  public BigDecimal getBigDecimal(int i, int scale) throws SQLException {
    BigDecimal b = outValue(i).asBigDecimal();
    return b == null ? null : b.setScale(scale, BigDecimal.ROUND_HALF_UP);
  }
  public byte[] getBytes(int i) throws SQLException { return outValue(i).asBytes(); }
  public java.sql.Date getDate(int i) throws SQLException { return outValue(i).asDate(); }
  public java.sql.Time getTime(int i) throws SQLException { return outValue(i).asTime(); }
  public java.sql.Timestamp getTimestamp(int i) throws SQLException { return outValue(i).asTimestamp(); }
  public Object getObject(int i) throws SQLException { return outValue(i).asObject(maxfieldsize); }

  /**
   * The rows of an out parameter that returns a cursor.
   */
  public java.sql.ResultSet getResultSet(int parameterIndex) throws SQLException {
    checkIfClosed();
    OciCursor cur = cursorparams == null ? null : (OciCursor)cursorparams.get(new Integer(parameterIndex));
    if (cur == null) throw new SQLException("Parameter " + parameterIndex + " is not a cursor");
    ResultSet rs = (ResultSet)makeNewResultSet();
    rs.private_setup(this, cur, connection, ociconn, maxfieldsize);
    return (java.sql.ResultSet)rs;
  }
  public void addBatch(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void clearBatch() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void closeOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int[] executeBatch() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getResultSetHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isClosed() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isPoolable() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
