/*
 * Wraps a driver PreparedStatement for the pool. Every method first runs conn.checkIfClosed() and
 * cc.checkIfEnabled(), then casts the inherited stmt field to java.sql.PreparedStatement and
 * forwards. Query results are wrapped in this package's ResultSet after a ResultSetHolder is
 * registered with cc, which hands back the key the wrapper carries; result-set metadata is wrapped
 * without a key. Instances come from Connection.prepareStatement, and CallableStatement builds on
 * this class through the no-arg constructor.
 */
package weblogic.jdbc.pool;

import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * Extends Statement for the shared wrapper fields and adds index-based parameter binding;
 * CallableStatement extends this class in turn.
 */
public class PreparedStatement
     extends Statement
     implements java.sql.PreparedStatement
{

  /**
   * Leaves the inherited fields for a subclass to set; CallableStatement's constructor reaches it
   * through its implicit super call.
   */
  public PreparedStatement() { }

  /**
   * Stores the driver statement, the ConnectionEnv, the key from cc.addStatement in
   * Connection.prepareStatement, and the pooled connection. The parameter type ensures that later
   * casts of stmt to java.sql.PreparedStatement succeed for objects built this way.
   */
  public PreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc,
    String key, weblogic.jdbcbase.pool.Connection conn) {
    this.cc = cc;
    this.stmt = s;
    this.key = key;
    this.conn = conn;
  }


  /**
   * Adds the currently bound parameter values to the driver statement's batch. Under JDBC the
   * bindings stay in force for the next row until they are replaced or cleared.
   */
  public void addBatch() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement)stmt).addBatch();
  }


  /**
   * Returns true when the first result is a result set; that result is neither wrapped nor
   * registered here, because only the flag comes back.
   */
  public boolean execute() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(((java.sql.PreparedStatement)stmt).execute());
  }


  public boolean execute(String sql) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(((java.sql.PreparedStatement)stmt).execute(sql));
  }


  /**
   * Runs the prepared query. For a non-null driver result, it registers a ResultSetHolder with cc
   * and returns a pooled ResultSet under the key cc gives back. The local key shadows the
   * statement's own key field.
   */
  public java.sql.ResultSet executeQuery() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    java.sql.ResultSet rsj =
      ((java.sql.PreparedStatement)stmt).executeQuery();
    // A null from the driver is returned as null before any holder is created, so cc records only
    // result sets that exist.
    if (rsj == null)
      return(null);

    ResultSetHolder rsh = new ResultSetHolder(rsj);
    String key = cc.addResultSet(rsh);
    return(new ResultSet(rsj, cc, key, conn));
  }


  /**
   * Follows the same null check and registration path as executeQuery(), with the SQL text passed
   * to the driver.
   */
  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    java.sql.ResultSet rsj =
      ((java.sql.PreparedStatement)stmt).executeQuery(sql);
    if (rsj == null) {
      return(null);
    }
    
    ResultSetHolder rsh = new ResultSetHolder(rsj);
    String key = cc.addResultSet(rsh);
    return(new ResultSet(rsj, cc, key, conn));
  }


  /**
   * Returns the driver's update count, for example 3 for an UPDATE touching three rows, or 0 for
   * statements that return nothing.
   */
  public int executeUpdate() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(((java.sql.PreparedStatement)stmt).executeUpdate());
  }


  public int executeUpdate(String sql) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(((java.sql.PreparedStatement)stmt).executeUpdate(sql));
  }


  /**
   * Wraps the driver's result-set metadata with cc and conn; no key is issued, since nothing is
   * added to cc.
   */
  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(new ResultSetMetaData(
      ((java.sql.PreparedStatement)stmt).getMetaData(), cc, conn));
  }


  /**
   * Binds the Array object exactly as passed; nothing here converts or unwraps it.
   */
  public void setArray(int parameterIndex, java.sql.Array value)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setArray(parameterIndex, value);
  }

  public void setBlob(int parameterIndex, java.sql.Blob value)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setBlob(parameterIndex, value);
  }

  /**
   * Binds a character stream with an int length; the long and no-length forms appear among the
   * single-line methods below.
   */
  public void setCharacterStream(int parameterIndex, Reader reader, int length)
  throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setCharacterStream(parameterIndex, reader, length);
  }


  public void setClob(int parameterIndex, java.sql.Clob value)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setClob(parameterIndex, value);
  }


  /**
   * The Calendar tells the driver which time zone to use when turning the Date into an SQL DATE.
   * Without it, as in setDate(int, Date), the JVM default zone applies.
   */
  public void setDate(int parameterIndex, java.sql.Date value, Calendar cal)
    throws SQLException
  {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setDate(parameterIndex, value, cal);
  }


  /**
   * Binds SQL NULL to a user-defined or REF parameter, which needs typeName as well as the
   * java.sql.Types code. CallableStatement repeats this method with its own cast.
   */
  public void setNull(int paramIndex, int sqlType, String typeName)
    throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement)stmt).setNull(paramIndex, sqlType, typeName);
  }


  public void setRef(int parameterIndex, java.sql.Ref value)
    throws SQLException
  {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setRef(parameterIndex, value);
  }


  public void setTime(int parameterIndex, java.sql.Time value, Calendar cal)
    throws SQLException
  {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setTime(parameterIndex, value, cal);
  }
  

  public void setTimestamp(int parameterIndex, java.sql.Timestamp value,
    Calendar cal) throws SQLException
  {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    ((java.sql.PreparedStatement) stmt).setTimestamp(parameterIndex, value,
      cal);
  }


  /**
   * The single-line methods below apply the same check-then-forward pattern. clearParameters drops
   * every binding held by the driver statement; otherwise bindings persist across executions.
   */
  public void clearParameters() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).clearParameters(); }
  /**
   * Parameter metadata comes back from the driver unwrapped and without a key, unlike getMetaData,
   * which wraps its result.
   */
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return ((java.sql.PreparedStatement)stmt).getParameterMetaData(); }
  /**
   * Stream setters take an int length, a long length for sizes past Integer.MAX_VALUE, or no
   * length, in which case the driver reads to end of stream. The driver reads the stream when the
   * statement executes, so it has to stay open until then.
   */
  public void setAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1); }
  public void setBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBigDecimal(a0, a1); }
  public void setBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1); }
  /**
   * The stream form of setBlob tells the driver to send the bytes as a BLOB, with the long giving
   * their exact count; setBinaryStream lets the driver choose the SQL type.
   */
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBlob(a0, a1, a2); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBlob(a0, a1); }
  public void setBoolean(int a0, boolean a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBoolean(a0, a1); }
  public void setByte(int a0, byte a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setByte(a0, a1); }
  public void setBytes(int a0, byte[] a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBytes(a0, a1); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setClob(a0, a1, a2); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setClob(a0, a1); }
  public void setDate(int a0, java.sql.Date a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setDate(a0, a1); }
  public void setDouble(int a0, double a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setDouble(a0, a1); }
  public void setFloat(int a0, float a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setFloat(a0, a1); }
  public void setInt(int a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setInt(a0, a1); }
  public void setLong(int a0, long a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setLong(a0, a1); }
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNCharacterStream(a0, a1); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNClob(a0, a1, a2); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNClob(a0, a1); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNClob(a0, a1); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNString(a0, a1); }
  /**
   * Binds SQL NULL by java.sql.Types code alone, for example Types.INTEGER for an INTEGER column.
   */
  public void setNull(int a0, int a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNull(a0, a1); }
  /**
   * a2 is the java.sql.Types code the driver converts to, and a3 is the scale for DECIMAL or
   * NUMERIC or the length for streams and readers. For example, a3 = 2 with Types.DECIMAL keeps
   * two digits after the point.
   */
  public void setObject(int a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setObject(a0, a1, a2, a3); }
  public void setObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setObject(a0, a1, a2); }
  public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setObject(a0, a1); }
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setRowId(a0, a1); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setSQLXML(a0, a1); }
  public void setShort(int a0, short a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setShort(a0, a1); }
  public void setString(int a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setString(a0, a1); }
  public void setTime(int a0, java.sql.Time a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setTime(a0, a1); }
  public void setTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setTimestamp(a0, a1); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setURL(a0, a1); }
  /**
   * setUnicodeStream is a deprecated JDBC form in which a2 counts bytes of the stream; it is
   * forwarded like the rest.
   */
  public void setUnicodeStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setUnicodeStream(a0, a1, a2); }
}
