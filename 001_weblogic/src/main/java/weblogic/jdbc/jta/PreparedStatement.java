/*
 * Wraps a driver PreparedStatement, held in the inherited rmStmt field, and forwards every JDBC
 * call to it after checkIfClosed(). The three execute methods also call checkIfLocalTxSupported()
 * and then conn.getXAConnAndEnlist() before delegating, so the driver runs the statement only
 * after both steps return without throwing. executeQuery wraps a non-null driver result in a
 * ResultSet bound to the same connection and to this wrapper. executeQuery and executeUpdate log
 * entry, exit and SQLException at debug level 10 on the data source and rethrow the exception
 * unchanged. Every parameter setter passes its index and value through untouched, so index checks
 * and type conversion are left to the driver.
 */
package weblogic.jdbc.jta;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * PreparedStatement wrapper.
 */
class PreparedStatement extends Statement implements java.sql.PreparedStatement {

  String sql;

  /**
   * The stmt given here must really be a java.sql.PreparedStatement, because every later call
   * casts rmStmt to that type; any other Statement would fail with ClassCastException at the first
   * call, not here.
   */
  PreparedStatement(Connection conn, java.sql.Statement stmt) {
    super(conn, stmt);
  }

  /**
   * Only the execute methods enlist the connection; adding to the batch just records the current
   * parameters in the driver statement.
   */
  public void addBatch() throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().addBatch();
  }

  public void clearParameters() throws SQLException  {
    checkIfClosed();
    getRMPreparedStmt().clearParameters();
  }

  /**
   * The closed check comes first so that a closed wrapper fails before any transaction check or
   * enlistment is attempted; the driver's boolean result is returned as is.
   */
  public boolean execute() throws SQLException {
    checkIfClosed();
    checkIfLocalTxSupported();
    conn.getXAConnAndEnlist();
    return getRMPreparedStmt().execute();
  }

  /**
   * Any SQLException from the checks, the enlistment or the driver reaches the catch block, is
   * logged when debugging is on, and is rethrown; other exceptions pass through without being
   * logged.
   */
  public java.sql.ResultSet executeQuery() throws SQLException {
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet jdbcResult = null;
    ResultSet localResult = null;
    try {
      checkIfClosed();
      checkIfLocalTxSupported();
      conn.getXAConnAndEnlist();
      stmt = getRMPreparedStmt();
      // The isEnabled guard keeps the message string, which includes this wrapper and the driver
      // statement, from being built when debugging is off.
      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug.enter(ds, "PreparedStatement.executeQuery " + this
            + ", stmt:" + stmt);
      jdbcResult = stmt.executeQuery();
      // A null driver result leads to a null return rather than a wrapper; otherwise the caller
      // always gets the wrapping ResultSet, never the driver's own object.
      if (jdbcResult != null)
        localResult = new ResultSet(conn, this, jdbcResult);

      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug.leave(ds, "PreparedStatement.executeQuery");
      return localResult;
    } catch (SQLException e) {
      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug.err(ds, "PreparedStatement.executeQuery", e);
      throw e;
    }
  }

  /**
   * returnValue is only returned after the driver call succeeds, so its initial 0 never reaches a
   * caller; a failure always ends in the rethrown SQLException.
   */
  public int executeUpdate() throws SQLException {
    int returnValue = 0;
    java.sql.PreparedStatement stmt = null;
    try {
      checkIfClosed();
      checkIfLocalTxSupported();
      conn.getXAConnAndEnlist();

      stmt = getRMPreparedStmt();
      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug.enter(ds, "PreparedStatement.executeUpdate " + this
            + ", stmt:" + stmt);
      returnValue = stmt.executeUpdate();

      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug.leave(ds, "PreparedStatement.executeUpdate");
      return returnValue;
    } catch (SQLException e) {
      if (JdbcDebug.isEnabled(ds, 10))
        JdbcDebug.err(ds, "PreparedStatement.executeUpdate", e);
      throw e;
    }
  }

  /**
   * Metadata is read without enlisting the connection, so it can be called before any execute.
   */
  public ResultSetMetaData getMetaData() throws SQLException {
    checkIfClosed();
    return getRMPreparedStmt().getMetaData();
  }

  /**
   * Casts the statement stored by the Statement superclass; the declared-type setters use this
   * helper, while the one-line methods at the end cast rmStmt inline to the same effect.
   */
  private java.sql.PreparedStatement getRMPreparedStmt() {
    return (java.sql.PreparedStatement) rmStmt;
  }

  public void setArray(int param, Array array) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setArray(param, array);
  }

  /**
   * The length here is an int; the overloads taking a long length or no length appear among the
   * one-line methods below.
   */
  public void setAsciiStream(int param, InputStream in, int len)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setAsciiStream(param, in, len);
  }

  public void setBigDecimal(int param, BigDecimal value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setBigDecimal(param, value);
  }

  public void setBinaryStream(int param, InputStream in, int len)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setBinaryStream(param, in, len);
  }

  public void setBlob(int param, Blob val) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setBlob(param, val);
  }

  public void setBoolean(int param, boolean val) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setBoolean(param, val);
  }

  public void setByte(int param, byte value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setByte(param, value);
  }

  public void setBytes(int param, byte[] value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setBytes(param, value);
  }

  public void setCharacterStream(int param, Reader reader, int len)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setCharacterStream(param, reader, len);
  }

  public void setClob(int param, Clob val) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setClob(param, val);
  }

  /**
   * Without a Calendar the driver picks the time zone; the overload below passes the caller's
   * Calendar through for that.
   */
  public void setDate(int param, Date value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setDate(param, value);
  }

  public void setDate(int param, Date value, Calendar cal)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setDate(param, value, cal);
  }

  public void setDouble(int param, double value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setDouble(param, value);
  }

  public void setFloat(int param, float value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setFloat(param, value);
  }

  public void setInt(int param, int value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setInt(param, value);
  }

  public void setLong(int param, long value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setLong(param, value);
  }

  /**
   * sqlType is a java.sql.Types code and is handed to the driver unchecked; the overload below
   * also forwards a type name.
   */
  public void setNull(int param, int sqlType) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setNull(param, sqlType);
  }

  public void setNull(int param, int sqlType, String typeName)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setNull(param, sqlType, typeName);
  }

  public void setObject(int param, Object val) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setObject(param, val);
  }

  public void setObject(int param, Object val, int targetSqlType)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setObject(param, val, targetSqlType);
  }

  /**
   * scale is forwarded with targetSqlType exactly as given, leaving its meaning for decimal and
   * numeric types to the driver.
   */
  public void setObject(int param, Object val, int targetSqlType,
      int scale) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setObject(param, val, targetSqlType, scale);
  }

  public void setRef(int param, Ref ref) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setRef(param, ref);
  }

  public void setShort(int param, short value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setShort(param, value);
  }

  public void setString(int param, String value) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setString(param, value);
  }

  public void setTime(int param, Time time) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setTime(param, time);
  }

  public void setTime(int param, Time value, Calendar cal)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setTime(param, value, cal);
  }

  public void setTimestamp(int param, Timestamp tstamp) throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setTimestamp(param, tstamp);
  }

  public void setTimestamp(int param, Timestamp value, Calendar cal)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setTimestamp(param, value, cal);
  }

  public void setUnicodeStream(int param, InputStream in, int len)
      throws SQLException {
    checkIfClosed();
    getRMPreparedStmt().setUnicodeStream(param, in, len);
  }


  /**
   * Like getMetaData, this only checks for closure and does not enlist the connection before
   * asking the driver.
   */
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { checkIfClosed(); return ((java.sql.PreparedStatement)rmStmt).getParameterMetaData(); }
  /**
   * From here on, each one-line method repeats the same pattern: closed check first, then a direct
   * call on the cast driver statement with unchanged arguments.
   */
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setAsciiStream(a0, a1); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setBinaryStream(a0, a1); }
  /**
   * The Blob content comes from a stream here rather than a Blob object; with the long length, the
   * driver is told how many bytes to read.
   */
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setBlob(a0, a1, a2); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setBlob(a0, a1); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setCharacterStream(a0, a1); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setClob(a0, a1, a2); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setClob(a0, a1); }
  /**
   * The national character variants follow the same forwarding rule; arguments are passed
   * unchanged to the driver without any check in this class.
   */
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setNCharacterStream(a0, a1); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setNClob(a0, a1, a2); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setNClob(a0, a1); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setNClob(a0, a1); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setNString(a0, a1); }
  /**
   * RowId values come from the driver and are passed back to it unchanged.
   */
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setRowId(a0, a1); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setSQLXML(a0, a1); }
  /**
   * The URL object is forwarded unchanged; whether the driver supports it is decided by the
   * driver, not here.
   */
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.PreparedStatement)rmStmt).setURL(a0, a1); }
}
