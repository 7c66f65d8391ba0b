package weblogic.jdbc.rmi.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub of a CallableStatementImpl: each call goes through the remote
 * reference as the method number that CallableStatementImpl_WLSkel dispatches on, its
 * arguments written by their declared types and the result read back by the
 * return type. The methods that the skeleton does not serve are refused.
 */
public final class CallableStatementImpl_WLStub extends AbstractStub implements CallableStatement, java.rmi.Remote, java.io.Externalizable, Stub
{
  private static final Method[] methods = methods();

  private static Method[] methods() {
    Method[] m = new Method[93];
    try {
      m[45] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("addBatch", new Class[] {});
      m[44] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("addBatch", new Class[] {java.lang.String.class});
      m[46] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("cancel", new Class[] {});
      m[47] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("clearBatch", new Class[] {});
      m[48] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("clearParameters", new Class[] {});
      m[49] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("clearWarnings", new Class[] {});
      m[50] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("close", new Class[] {});
      m[7] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("executeBatch", new Class[] {});
      m[39] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("executeQuery", new Class[] {});
      m[38] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("executeQuery", new Class[] {java.lang.String.class});
      m[23] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("executeUpdate", new Class[] {});
      m[22] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("executeUpdate", new Class[] {java.lang.String.class});
      m[1] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("execute", new Class[] {});
      m[0] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("execute", new Class[] {java.lang.String.class});
      m[33] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getArray", new Class[] {int.class});
      m[12] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getBigDecimal", new Class[] {int.class, int.class});
      m[11] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getBigDecimal", new Class[] {int.class});
      m[34] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getBlob", new Class[] {int.class});
      m[2] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getBoolean", new Class[] {int.class});
      m[5] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getByte", new Class[] {int.class});
      m[6] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getBytes", new Class[] {int.class});
      m[35] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getClob", new Class[] {int.class});
      m[36] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getConnection", new Class[] {});
      m[14] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getDate", new Class[] {int.class, java.util.Calendar.class});
      m[13] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getDate", new Class[] {int.class});
      m[20] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getDouble", new Class[] {int.class});
      m[24] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getFetchDirection", new Class[] {});
      m[25] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getFetchSize", new Class[] {});
      m[21] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getFloat", new Class[] {int.class});
      m[26] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getInt", new Class[] {int.class});
      m[42] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getLong", new Class[] {int.class});
      m[27] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getMaxFieldSize", new Class[] {});
      m[28] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getMaxRows", new Class[] {});
      m[41] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getMetaData", new Class[] {});
      m[3] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getMoreResults", new Class[] {});
      m[9] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getObject", new Class[] {int.class, java.util.Map.class});
      m[8] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getObject", new Class[] {int.class});
      m[29] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getQueryTimeout", new Class[] {});
      m[37] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getRef", new Class[] {int.class});
      m[30] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getResultSetConcurrency", new Class[] {});
      m[31] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getResultSetType", new Class[] {});
      m[40] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getResultSet", new Class[] {});
      m[43] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getShort", new Class[] {int.class});
      m[10] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getString", new Class[] {int.class});
      m[17] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getTime", new Class[] {int.class, java.util.Calendar.class});
      m[16] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getTime", new Class[] {int.class});
      m[19] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getTimestamp", new Class[] {int.class, java.util.Calendar.class});
      m[18] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getTimestamp", new Class[] {int.class});
      m[32] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getUpdateCount", new Class[] {});
      m[15] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("getWarnings", new Class[] {});
      m[53] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("registerOutParameter", new Class[] {int.class, int.class, java.lang.String.class});
      m[52] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("registerOutParameter", new Class[] {int.class, int.class, int.class});
      m[51] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("registerOutParameter", new Class[] {int.class, int.class});
      m[54] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setArray", new Class[] {int.class, java.sql.Array.class});
      m[55] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setAsciiStream", new Class[] {int.class, java.io.InputStream.class, int.class});
      m[56] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setAsciiStream", new Class[] {int.class, weblogic.jdbc.common.internal.BlockGetter.class, int.class, int.class});
      m[57] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setBigDecimal", new Class[] {int.class, java.math.BigDecimal.class});
      m[58] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setBinaryStream", new Class[] {int.class, java.io.InputStream.class, int.class});
      m[59] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setBinaryStream", new Class[] {int.class, weblogic.jdbc.common.internal.BlockGetter.class, int.class, int.class});
      m[60] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setBlob", new Class[] {int.class, java.sql.Blob.class});
      m[61] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setBoolean", new Class[] {int.class, boolean.class});
      m[62] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setByte", new Class[] {int.class, byte.class});
      m[63] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setBytes", new Class[] {int.class, byte[].class});
      m[64] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setCharacterStream", new Class[] {int.class, java.io.Reader.class, int.class});
      m[65] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setClob", new Class[] {int.class, java.sql.Clob.class});
      m[66] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setCursorName", new Class[] {java.lang.String.class});
      m[68] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setDate", new Class[] {int.class, java.sql.Date.class, java.util.Calendar.class});
      m[67] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setDate", new Class[] {int.class, java.sql.Date.class});
      m[69] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setDouble", new Class[] {int.class, double.class});
      m[70] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setEscapeProcessing", new Class[] {boolean.class});
      m[71] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setFetchDirection", new Class[] {int.class});
      m[72] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setFetchSize", new Class[] {int.class});
      m[73] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setFloat", new Class[] {int.class, float.class});
      m[74] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setInt", new Class[] {int.class, int.class});
      m[75] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setLong", new Class[] {int.class, long.class});
      m[76] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setMaxFieldSize", new Class[] {int.class});
      m[77] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setMaxRows", new Class[] {int.class});
      m[79] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setNull", new Class[] {int.class, int.class, java.lang.String.class});
      m[78] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setNull", new Class[] {int.class, int.class});
      m[82] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setObject", new Class[] {int.class, java.lang.Object.class, int.class, int.class});
      m[81] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setObject", new Class[] {int.class, java.lang.Object.class, int.class});
      m[80] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setObject", new Class[] {int.class, java.lang.Object.class});
      m[83] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setQueryTimeout", new Class[] {int.class});
      m[84] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setRef", new Class[] {int.class, java.sql.Ref.class});
      m[85] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setShort", new Class[] {int.class, short.class});
      m[86] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setString", new Class[] {int.class, java.lang.String.class});
      m[88] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setTime", new Class[] {int.class, java.sql.Time.class, java.util.Calendar.class});
      m[87] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setTime", new Class[] {int.class, java.sql.Time.class});
      m[90] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setTimestamp", new Class[] {int.class, java.sql.Timestamp.class, java.util.Calendar.class});
      m[89] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setTimestamp", new Class[] {int.class, java.sql.Timestamp.class});
      m[91] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setUnicodeStream", new Class[] {int.class, java.io.InputStream.class, int.class});
      m[92] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("setUnicodeStream", new Class[] {int.class, weblogic.jdbc.common.internal.BlockGetter.class, int.class, int.class});
      m[4] = weblogic.jdbc.rmi.internal.CallableStatement.class.getMethod("wasNull", new Class[] {});
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError(e.getMessage());
    }
    return m;
  }

  public CallableStatementImpl_WLStub() {
  }

  public CallableStatementImpl_WLStub(RemoteReference ror) throws RemoteException {
    super(ror);
  }

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  private Object call(int index, Object[] args) throws java.sql.SQLException {
    try {
      return ror.invoke(this, methods[index], args, index);
    } catch (java.sql.SQLException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable t) {
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  public void addBatch() throws java.sql.SQLException { call(45, new Object[] {}); }
  public void addBatch(java.lang.String a0) throws java.sql.SQLException { call(44, new Object[] {a0}); }
  public void cancel() throws java.sql.SQLException { call(46, new Object[] {}); }
  public void clearBatch() throws java.sql.SQLException { call(47, new Object[] {}); }
  public void clearParameters() throws java.sql.SQLException { call(48, new Object[] {}); }
  public void clearWarnings() throws java.sql.SQLException { call(49, new Object[] {}); }
  public void closeOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void close() throws java.sql.SQLException { call(50, new Object[] {}); }
  public int[] executeBatch() throws java.sql.SQLException { return (int[])call(7, new Object[] {}); }
  public java.sql.ResultSet executeQuery() throws java.sql.SQLException { return (java.sql.ResultSet)call(39, new Object[] {}); }
  public java.sql.ResultSet executeQuery(java.lang.String a0) throws java.sql.SQLException { return (java.sql.ResultSet)call(38, new Object[] {a0}); }
  public int executeUpdate() throws java.sql.SQLException { return ((Integer)call(23, new Object[] {})).intValue(); }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { return ((Integer)call(22, new Object[] {a0})).intValue(); }
  public boolean execute() throws java.sql.SQLException { return ((Boolean)call(1, new Object[] {})).booleanValue(); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean execute(java.lang.String a0) throws java.sql.SQLException { return ((Boolean)call(0, new Object[] {a0})).booleanValue(); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { return (java.sql.Array)call(33, new Object[] {Integer.valueOf(a0)}); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return (java.math.BigDecimal)call(12, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)}); }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return (java.math.BigDecimal)call(11, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { return (java.sql.Blob)call(34, new Object[] {Integer.valueOf(a0)}); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean getBoolean(int a0) throws java.sql.SQLException { return ((Boolean)call(2, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public byte getByte(int a0) throws java.sql.SQLException { return ((Byte)call(5, new Object[] {Integer.valueOf(a0)})).byteValue(); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public byte[] getBytes(int a0) throws java.sql.SQLException { return (byte[])call(6, new Object[] {Integer.valueOf(a0)}); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Clob getClob(int a0) throws java.sql.SQLException { return (java.sql.Clob)call(35, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Connection getConnection() throws java.sql.SQLException { return (java.sql.Connection)call(36, new Object[] {}); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Date)call(14, new Object[] {Integer.valueOf(a0), a1}); }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { return (java.sql.Date)call(13, new Object[] {Integer.valueOf(a0)}); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public double getDouble(int a0) throws java.sql.SQLException { return ((Double)call(20, new Object[] {Integer.valueOf(a0)})).doubleValue(); }
  public int getFetchDirection() throws java.sql.SQLException { return ((Integer)call(24, new Object[] {})).intValue(); }
  public int getFetchSize() throws java.sql.SQLException { return ((Integer)call(25, new Object[] {})).intValue(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public float getFloat(int a0) throws java.sql.SQLException { return ((Float)call(21, new Object[] {Integer.valueOf(a0)})).floatValue(); }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getInt(int a0) throws java.sql.SQLException { return ((Integer)call(26, new Object[] {Integer.valueOf(a0)})).intValue(); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public long getLong(int a0) throws java.sql.SQLException { return ((Long)call(42, new Object[] {Integer.valueOf(a0)})).longValue(); }
  public int getMaxFieldSize() throws java.sql.SQLException { return ((Integer)call(27, new Object[] {})).intValue(); }
  public int getMaxRows() throws java.sql.SQLException { return ((Integer)call(28, new Object[] {})).intValue(); }
  public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { return (java.sql.ResultSetMetaData)call(41, new Object[] {}); }
  public boolean getMoreResults() throws java.sql.SQLException { return ((Boolean)call(3, new Object[] {})).booleanValue(); }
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
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return call(9, new Object[] {Integer.valueOf(a0), a1}); }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { return call(8, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getQueryTimeout() throws java.sql.SQLException { return ((Integer)call(29, new Object[] {})).intValue(); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return (java.sql.Ref)call(37, new Object[] {Integer.valueOf(a0)}); }
  public int getResultSetConcurrency() throws java.sql.SQLException { return ((Integer)call(30, new Object[] {})).intValue(); }
  public int getResultSetHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getResultSetType() throws java.sql.SQLException { return ((Integer)call(31, new Object[] {})).intValue(); }
  public java.sql.ResultSet getResultSet() throws java.sql.SQLException { return (java.sql.ResultSet)call(40, new Object[] {}); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public short getShort(int a0) throws java.sql.SQLException { return ((Short)call(43, new Object[] {Integer.valueOf(a0)})).shortValue(); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getString(int a0) throws java.sql.SQLException { return (java.lang.String)call(10, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Time)call(17, new Object[] {Integer.valueOf(a0), a1}); }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { return (java.sql.Time)call(16, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Timestamp)call(19, new Object[] {Integer.valueOf(a0), a1}); }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return (java.sql.Timestamp)call(18, new Object[] {Integer.valueOf(a0)}); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getUpdateCount() throws java.sql.SQLException { return ((Integer)call(32, new Object[] {})).intValue(); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return (java.sql.SQLWarning)call(15, new Object[] {}); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isClosed() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isPoolable() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void registerOutParameter(int a0, int a1, java.lang.String a2) throws java.sql.SQLException { call(53, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1), a2}); }
  public void registerOutParameter(int a0, int a1, int a2) throws java.sql.SQLException { call(52, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1), Integer.valueOf(a2)}); }
  public void registerOutParameter(int a0, int a1) throws java.sql.SQLException { call(51, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)}); }
  public void setArray(int a0, java.sql.Array a1) throws java.sql.SQLException { call(54, new Object[] {Integer.valueOf(a0), a1}); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(55, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setAsciiStream(int a0, weblogic.jdbc.common.internal.BlockGetter a1, int a2, int a3) throws java.sql.SQLException { call(56, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2), Integer.valueOf(a3)}); }
  public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { call(57, new Object[] {Integer.valueOf(a0), a1}); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(58, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBinaryStream(int a0, weblogic.jdbc.common.internal.BlockGetter a1, int a2, int a3) throws java.sql.SQLException { call(59, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2), Integer.valueOf(a3)}); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { call(60, new Object[] {Integer.valueOf(a0), a1}); }
  public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBoolean(int a0, boolean a1) throws java.sql.SQLException { call(61, new Object[] {Integer.valueOf(a0), Boolean.valueOf(a1)}); }
  public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setByte(int a0, byte a1) throws java.sql.SQLException { call(62, new Object[] {Integer.valueOf(a0), Byte.valueOf(a1)}); }
  public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setBytes(int a0, byte[] a1) throws java.sql.SQLException { call(63, new Object[] {Integer.valueOf(a0), a1}); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { call(64, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { call(65, new Object[] {Integer.valueOf(a0), a1}); }
  public void setCursorName(java.lang.String a0) throws java.sql.SQLException { call(66, new Object[] {a0}); }
  public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { call(68, new Object[] {Integer.valueOf(a0), a1, a2}); }
  public void setDate(int a0, java.sql.Date a1) throws java.sql.SQLException { call(67, new Object[] {Integer.valueOf(a0), a1}); }
  public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setDouble(int a0, double a1) throws java.sql.SQLException { call(69, new Object[] {Integer.valueOf(a0), Double.valueOf(a1)}); }
  public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { call(70, new Object[] {Boolean.valueOf(a0)}); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { call(71, new Object[] {Integer.valueOf(a0)}); }
  public void setFetchSize(int a0) throws java.sql.SQLException { call(72, new Object[] {Integer.valueOf(a0)}); }
  public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setFloat(int a0, float a1) throws java.sql.SQLException { call(73, new Object[] {Integer.valueOf(a0), Float.valueOf(a1)}); }
  public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setInt(int a0, int a1) throws java.sql.SQLException { call(74, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)}); }
  public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setLong(int a0, long a1) throws java.sql.SQLException { call(75, new Object[] {Integer.valueOf(a0), Long.valueOf(a1)}); }
  public void setMaxFieldSize(int a0) throws java.sql.SQLException { call(76, new Object[] {Integer.valueOf(a0)}); }
  public void setMaxRows(int a0) throws java.sql.SQLException { call(77, new Object[] {Integer.valueOf(a0)}); }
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
  public void setNull(int a0, int a1, java.lang.String a2) throws java.sql.SQLException { call(79, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1), a2}); }
  public void setNull(int a0, int a1) throws java.sql.SQLException { call(78, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)}); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setObject(int a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { call(82, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2), Integer.valueOf(a3)}); }
  public void setObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { call(81, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException { call(80, new Object[] {Integer.valueOf(a0), a1}); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setQueryTimeout(int a0) throws java.sql.SQLException { call(83, new Object[] {Integer.valueOf(a0)}); }
  public void setRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { call(84, new Object[] {Integer.valueOf(a0), a1}); }
  public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setShort(int a0, short a1) throws java.sql.SQLException { call(85, new Object[] {Integer.valueOf(a0), Short.valueOf(a1)}); }
  public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setString(int a0, java.lang.String a1) throws java.sql.SQLException { call(86, new Object[] {Integer.valueOf(a0), a1}); }
  public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { call(88, new Object[] {Integer.valueOf(a0), a1, a2}); }
  public void setTime(int a0, java.sql.Time a1) throws java.sql.SQLException { call(87, new Object[] {Integer.valueOf(a0), a1}); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { call(90, new Object[] {Integer.valueOf(a0), a1, a2}); }
  public void setTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { call(89, new Object[] {Integer.valueOf(a0), a1}); }
  public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void setUnicodeStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(91, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void setUnicodeStream(int a0, weblogic.jdbc.common.internal.BlockGetter a1, int a2, int a3) throws java.sql.SQLException { call(92, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2), Integer.valueOf(a3)}); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean wasNull() throws java.sql.SQLException { return ((Boolean)call(4, new Object[] {})).booleanValue(); }
}
