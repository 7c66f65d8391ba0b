package weblogic.jdbc.rmi.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub of a ResultSetImpl: each call goes through the remote
 * reference as the method number that ResultSetImpl_WLSkel dispatches on, its
 * arguments written by their declared types and the result read back by the
 * return type. The methods that the skeleton does not serve are refused.
 */
public final class ResultSetImpl_WLStub extends AbstractStub implements ResultSet, java.rmi.Remote, java.io.Externalizable, Stub
{
  private static final Method[] methods = methods();

  private static Method[] methods() {
    Method[] m = new Method[132];
    try {
      m[0] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("absolute", new Class[] {int.class});
      m[81] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("afterLast", new Class[] {});
      m[82] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("beforeFirst", new Class[] {});
      m[83] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("cancelRowUpdates", new Class[] {});
      m[84] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("clearWarnings", new Class[] {});
      m[85] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("close", new Class[] {});
      m[86] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("deleteRow", new Class[] {});
      m[56] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("findColumn", new Class[] {java.lang.String.class});
      m[1] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("first", new Class[] {});
      m[67] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getArray", new Class[] {java.lang.String.class});
      m[66] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getArray", new Class[] {int.class});
      m[21] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getAsciiStream", new Class[] {java.lang.String.class});
      m[20] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getAsciiStream", new Class[] {int.class});
      m[38] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBigDecimal", new Class[] {java.lang.String.class, int.class});
      m[37] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBigDecimal", new Class[] {java.lang.String.class});
      m[36] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBigDecimal", new Class[] {int.class, int.class});
      m[35] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBigDecimal", new Class[] {int.class});
      m[23] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBinaryStream", new Class[] {java.lang.String.class});
      m[22] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBinaryStream", new Class[] {int.class});
      m[69] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBlob", new Class[] {java.lang.String.class});
      m[68] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBlob", new Class[] {int.class});
      m[76] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBlockGetter", new Class[] {});
      m[3] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBoolean", new Class[] {java.lang.String.class});
      m[2] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBoolean", new Class[] {int.class});
      m[17] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getByte", new Class[] {java.lang.String.class});
      m[16] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getByte", new Class[] {int.class});
      m[19] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBytes", new Class[] {java.lang.String.class});
      m[18] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getBytes", new Class[] {int.class});
      m[27] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getCharacterStream", new Class[] {java.lang.String.class});
      m[26] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getCharacterStream", new Class[] {int.class});
      m[71] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getClob", new Class[] {java.lang.String.class});
      m[70] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getClob", new Class[] {int.class});
      m[57] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getConcurrency", new Class[] {});
      m[32] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getCursorName", new Class[] {});
      m[42] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getDate", new Class[] {java.lang.String.class, java.util.Calendar.class});
      m[41] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getDate", new Class[] {java.lang.String.class});
      m[40] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getDate", new Class[] {int.class, java.util.Calendar.class});
      m[39] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getDate", new Class[] {int.class});
      m[53] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getDouble", new Class[] {java.lang.String.class});
      m[52] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getDouble", new Class[] {int.class});
      m[58] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getFetchDirection", new Class[] {});
      m[59] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getFetchSize", new Class[] {});
      m[55] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getFloat", new Class[] {java.lang.String.class});
      m[54] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getFloat", new Class[] {int.class});
      m[61] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getInt", new Class[] {java.lang.String.class});
      m[60] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getInt", new Class[] {int.class});
      m[78] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getLong", new Class[] {java.lang.String.class});
      m[77] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getLong", new Class[] {int.class});
      m[74] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getMetaData", new Class[] {});
      m[31] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getObject", new Class[] {java.lang.String.class, java.util.Map.class});
      m[30] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getObject", new Class[] {java.lang.String.class});
      m[29] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getObject", new Class[] {int.class, java.util.Map.class});
      m[28] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getObject", new Class[] {int.class});
      m[73] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getRef", new Class[] {java.lang.String.class});
      m[72] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getRef", new Class[] {int.class});
      m[62] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getRow", new Class[] {});
      m[80] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getShort", new Class[] {java.lang.String.class});
      m[79] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getShort", new Class[] {int.class});
      m[75] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getStatement", new Class[] {});
      m[34] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getString", new Class[] {java.lang.String.class});
      m[33] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getString", new Class[] {int.class});
      m[47] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTime", new Class[] {java.lang.String.class, java.util.Calendar.class});
      m[46] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTime", new Class[] {java.lang.String.class});
      m[45] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTime", new Class[] {int.class, java.util.Calendar.class});
      m[44] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTime", new Class[] {int.class});
      m[51] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTimestamp", new Class[] {java.lang.String.class, java.util.Calendar.class});
      m[50] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTimestamp", new Class[] {java.lang.String.class});
      m[49] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTimestamp", new Class[] {int.class, java.util.Calendar.class});
      m[48] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getTimestamp", new Class[] {int.class});
      m[63] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getType", new Class[] {});
      m[25] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getUnicodeStream", new Class[] {java.lang.String.class});
      m[24] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getUnicodeStream", new Class[] {int.class});
      m[43] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("getWarnings", new Class[] {});
      m[87] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("insertRow", new Class[] {});
      m[4] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("isAfterLast", new Class[] {});
      m[5] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("isBeforeFirst", new Class[] {});
      m[6] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("isFirst", new Class[] {});
      m[7] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("isLast", new Class[] {});
      m[8] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("last", new Class[] {});
      m[88] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("moveToCurrentRow", new Class[] {});
      m[89] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("moveToInsertRow", new Class[] {});
      m[9] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("next", new Class[] {});
      m[10] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("previous", new Class[] {});
      m[90] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("refreshRow", new Class[] {});
      m[65] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("registerStream", new Class[] {java.lang.String.class, int.class});
      m[64] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("registerStream", new Class[] {int.class, int.class});
      m[11] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("relative", new Class[] {int.class});
      m[12] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("rowDeleted", new Class[] {});
      m[13] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("rowInserted", new Class[] {});
      m[14] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("rowUpdated", new Class[] {});
      m[91] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("setFetchDirection", new Class[] {int.class});
      m[92] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("setFetchSize", new Class[] {int.class});
      m[94] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateAsciiStream", new Class[] {java.lang.String.class, java.io.InputStream.class, int.class});
      m[93] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateAsciiStream", new Class[] {int.class, java.io.InputStream.class, int.class});
      m[96] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBigDecimal", new Class[] {java.lang.String.class, java.math.BigDecimal.class});
      m[95] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBigDecimal", new Class[] {int.class, java.math.BigDecimal.class});
      m[98] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBinaryStream", new Class[] {java.lang.String.class, java.io.InputStream.class, int.class});
      m[97] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBinaryStream", new Class[] {int.class, java.io.InputStream.class, int.class});
      m[100] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBoolean", new Class[] {java.lang.String.class, boolean.class});
      m[99] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBoolean", new Class[] {int.class, boolean.class});
      m[102] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateByte", new Class[] {java.lang.String.class, byte.class});
      m[101] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateByte", new Class[] {int.class, byte.class});
      m[104] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBytes", new Class[] {java.lang.String.class, byte[].class});
      m[103] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateBytes", new Class[] {int.class, byte[].class});
      m[106] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateCharacterStream", new Class[] {java.lang.String.class, java.io.Reader.class, int.class});
      m[105] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateCharacterStream", new Class[] {int.class, java.io.Reader.class, int.class});
      m[108] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateDate", new Class[] {java.lang.String.class, java.sql.Date.class});
      m[107] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateDate", new Class[] {int.class, java.sql.Date.class});
      m[110] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateDouble", new Class[] {java.lang.String.class, double.class});
      m[109] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateDouble", new Class[] {int.class, double.class});
      m[112] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateFloat", new Class[] {java.lang.String.class, float.class});
      m[111] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateFloat", new Class[] {int.class, float.class});
      m[114] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateInt", new Class[] {java.lang.String.class, int.class});
      m[113] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateInt", new Class[] {int.class, int.class});
      m[116] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateLong", new Class[] {java.lang.String.class, long.class});
      m[115] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateLong", new Class[] {int.class, long.class});
      m[118] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateNull", new Class[] {java.lang.String.class});
      m[117] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateNull", new Class[] {int.class});
      m[122] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateObject", new Class[] {java.lang.String.class, java.lang.Object.class, int.class});
      m[121] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateObject", new Class[] {java.lang.String.class, java.lang.Object.class});
      m[120] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateObject", new Class[] {int.class, java.lang.Object.class, int.class});
      m[119] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateObject", new Class[] {int.class, java.lang.Object.class});
      m[123] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateRow", new Class[] {});
      m[125] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateShort", new Class[] {java.lang.String.class, short.class});
      m[124] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateShort", new Class[] {int.class, short.class});
      m[127] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateString", new Class[] {java.lang.String.class, java.lang.String.class});
      m[126] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateString", new Class[] {int.class, java.lang.String.class});
      m[129] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateTime", new Class[] {java.lang.String.class, java.sql.Time.class});
      m[128] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateTime", new Class[] {int.class, java.sql.Time.class});
      m[131] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateTimestamp", new Class[] {java.lang.String.class, java.sql.Timestamp.class});
      m[130] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("updateTimestamp", new Class[] {int.class, java.sql.Timestamp.class});
      m[15] = weblogic.jdbc.rmi.internal.ResultSet.class.getMethod("wasNull", new Class[] {});
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError(e.getMessage());
    }
    return m;
  }

  public ResultSetImpl_WLStub() {
  }

  public ResultSetImpl_WLStub(RemoteReference ror) throws RemoteException {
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

  public boolean absolute(int a0) throws java.sql.SQLException { return ((Boolean)call(0, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public void afterLast() throws java.sql.SQLException { call(81, new Object[] {}); }
  public void beforeFirst() throws java.sql.SQLException { call(82, new Object[] {}); }
  public void cancelRowUpdates() throws java.sql.SQLException { call(83, new Object[] {}); }
  public void clearWarnings() throws java.sql.SQLException { call(84, new Object[] {}); }
  public void close() throws java.sql.SQLException { call(85, new Object[] {}); }
  public void deleteRow() throws java.sql.SQLException { call(86, new Object[] {}); }
  public int findColumn(java.lang.String a0) throws java.sql.SQLException { return ((Integer)call(56, new Object[] {a0})).intValue(); }
  public boolean first() throws java.sql.SQLException { return ((Boolean)call(1, new Object[] {})).booleanValue(); }
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Array)call(67, new Object[] {a0}); }
  public java.sql.Array getArray(int a0) throws java.sql.SQLException { return (java.sql.Array)call(66, new Object[] {Integer.valueOf(a0)}); }
  public java.io.InputStream getAsciiStream(java.lang.String a0) throws java.sql.SQLException { return (java.io.InputStream)call(21, new Object[] {a0}); }
  public java.io.InputStream getAsciiStream(int a0) throws java.sql.SQLException { return (java.io.InputStream)call(20, new Object[] {Integer.valueOf(a0)}); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws java.sql.SQLException { return (java.math.BigDecimal)call(38, new Object[] {a0, Integer.valueOf(a1)}); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return (java.math.BigDecimal)call(37, new Object[] {a0}); }
  public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return (java.math.BigDecimal)call(36, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)}); }
  public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return (java.math.BigDecimal)call(35, new Object[] {Integer.valueOf(a0)}); }
  public java.io.InputStream getBinaryStream(java.lang.String a0) throws java.sql.SQLException { return (java.io.InputStream)call(23, new Object[] {a0}); }
  public java.io.InputStream getBinaryStream(int a0) throws java.sql.SQLException { return (java.io.InputStream)call(22, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Blob)call(69, new Object[] {a0}); }
  public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { return (java.sql.Blob)call(68, new Object[] {Integer.valueOf(a0)}); }
  public weblogic.jdbc.common.internal.BlockGetter getBlockGetter() throws java.sql.SQLException { return (weblogic.jdbc.common.internal.BlockGetter)call(76, new Object[] {}); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return ((Boolean)call(3, new Object[] {a0})).booleanValue(); }
  public boolean getBoolean(int a0) throws java.sql.SQLException { return ((Boolean)call(2, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { return ((Byte)call(17, new Object[] {a0})).byteValue(); }
  public byte getByte(int a0) throws java.sql.SQLException { return ((Byte)call(16, new Object[] {Integer.valueOf(a0)})).byteValue(); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return (byte[])call(19, new Object[] {a0}); }
  public byte[] getBytes(int a0) throws java.sql.SQLException { return (byte[])call(18, new Object[] {Integer.valueOf(a0)}); }
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return (java.io.Reader)call(27, new Object[] {a0}); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return (java.io.Reader)call(26, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Clob)call(71, new Object[] {a0}); }
  public java.sql.Clob getClob(int a0) throws java.sql.SQLException { return (java.sql.Clob)call(70, new Object[] {Integer.valueOf(a0)}); }
  public int getConcurrency() throws java.sql.SQLException { return ((Integer)call(57, new Object[] {})).intValue(); }
  public java.lang.String getCursorName() throws java.sql.SQLException { return (java.lang.String)call(32, new Object[] {}); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Date)call(42, new Object[] {a0, a1}); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Date)call(41, new Object[] {a0}); }
  public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Date)call(40, new Object[] {Integer.valueOf(a0), a1}); }
  public java.sql.Date getDate(int a0) throws java.sql.SQLException { return (java.sql.Date)call(39, new Object[] {Integer.valueOf(a0)}); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { return ((Double)call(53, new Object[] {a0})).doubleValue(); }
  public double getDouble(int a0) throws java.sql.SQLException { return ((Double)call(52, new Object[] {Integer.valueOf(a0)})).doubleValue(); }
  public int getFetchDirection() throws java.sql.SQLException { return ((Integer)call(58, new Object[] {})).intValue(); }
  public int getFetchSize() throws java.sql.SQLException { return ((Integer)call(59, new Object[] {})).intValue(); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { return ((Float)call(55, new Object[] {a0})).floatValue(); }
  public float getFloat(int a0) throws java.sql.SQLException { return ((Float)call(54, new Object[] {Integer.valueOf(a0)})).floatValue(); }
  public int getHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { return ((Integer)call(61, new Object[] {a0})).intValue(); }
  public int getInt(int a0) throws java.sql.SQLException { return ((Integer)call(60, new Object[] {Integer.valueOf(a0)})).intValue(); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { return ((Long)call(78, new Object[] {a0})).longValue(); }
  public long getLong(int a0) throws java.sql.SQLException { return ((Long)call(77, new Object[] {Integer.valueOf(a0)})).longValue(); }
  public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { return (java.sql.ResultSetMetaData)call(74, new Object[] {}); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return call(31, new Object[] {a0, a1}); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return call(30, new Object[] {a0}); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return call(29, new Object[] {Integer.valueOf(a0), a1}); }
  public java.lang.Object getObject(int a0) throws java.sql.SQLException { return call(28, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Ref)call(73, new Object[] {a0}); }
  public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return (java.sql.Ref)call(72, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getRow() throws java.sql.SQLException { return ((Integer)call(62, new Object[] {})).intValue(); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { return ((Short)call(80, new Object[] {a0})).shortValue(); }
  public short getShort(int a0) throws java.sql.SQLException { return ((Short)call(79, new Object[] {Integer.valueOf(a0)})).shortValue(); }
  public java.sql.Statement getStatement() throws java.sql.SQLException { return (java.sql.Statement)call(75, new Object[] {}); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return (java.lang.String)call(34, new Object[] {a0}); }
  public java.lang.String getString(int a0) throws java.sql.SQLException { return (java.lang.String)call(33, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Time)call(47, new Object[] {a0, a1}); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Time)call(46, new Object[] {a0}); }
  public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Time)call(45, new Object[] {Integer.valueOf(a0), a1}); }
  public java.sql.Time getTime(int a0) throws java.sql.SQLException { return (java.sql.Time)call(44, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Timestamp)call(51, new Object[] {a0, a1}); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return (java.sql.Timestamp)call(50, new Object[] {a0}); }
  public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return (java.sql.Timestamp)call(49, new Object[] {Integer.valueOf(a0), a1}); }
  public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return (java.sql.Timestamp)call(48, new Object[] {Integer.valueOf(a0)}); }
  public int getType() throws java.sql.SQLException { return ((Integer)call(63, new Object[] {})).intValue(); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.InputStream getUnicodeStream(java.lang.String a0) throws java.sql.SQLException { return (java.io.InputStream)call(25, new Object[] {a0}); }
  public java.io.InputStream getUnicodeStream(int a0) throws java.sql.SQLException { return (java.io.InputStream)call(24, new Object[] {Integer.valueOf(a0)}); }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return (java.sql.SQLWarning)call(43, new Object[] {}); }
  public void insertRow() throws java.sql.SQLException { call(87, new Object[] {}); }
  public boolean isAfterLast() throws java.sql.SQLException { return ((Boolean)call(4, new Object[] {})).booleanValue(); }
  public boolean isBeforeFirst() throws java.sql.SQLException { return ((Boolean)call(5, new Object[] {})).booleanValue(); }
  public boolean isClosed() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isFirst() throws java.sql.SQLException { return ((Boolean)call(6, new Object[] {})).booleanValue(); }
  public boolean isLast() throws java.sql.SQLException { return ((Boolean)call(7, new Object[] {})).booleanValue(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean last() throws java.sql.SQLException { return ((Boolean)call(8, new Object[] {})).booleanValue(); }
  public void moveToCurrentRow() throws java.sql.SQLException { call(88, new Object[] {}); }
  public void moveToInsertRow() throws java.sql.SQLException { call(89, new Object[] {}); }
  public boolean next() throws java.sql.SQLException { return ((Boolean)call(9, new Object[] {})).booleanValue(); }
  public boolean previous() throws java.sql.SQLException { return ((Boolean)call(10, new Object[] {})).booleanValue(); }
  public void refreshRow() throws java.sql.SQLException { call(90, new Object[] {}); }
  public int registerStream(java.lang.String a0, int a1) throws java.sql.SQLException { return ((Integer)call(65, new Object[] {a0, Integer.valueOf(a1)})).intValue(); }
  public int registerStream(int a0, int a1) throws java.sql.SQLException { return ((Integer)call(64, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)})).intValue(); }
  public boolean relative(int a0) throws java.sql.SQLException { return ((Boolean)call(11, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean rowDeleted() throws java.sql.SQLException { return ((Boolean)call(12, new Object[] {})).booleanValue(); }
  public boolean rowInserted() throws java.sql.SQLException { return ((Boolean)call(13, new Object[] {})).booleanValue(); }
  public boolean rowUpdated() throws java.sql.SQLException { return ((Boolean)call(14, new Object[] {})).booleanValue(); }
  public void setFetchDirection(int a0) throws java.sql.SQLException { call(91, new Object[] {Integer.valueOf(a0)}); }
  public void setFetchSize(int a0) throws java.sql.SQLException { call(92, new Object[] {Integer.valueOf(a0)}); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(94, new Object[] {a0, a1, Integer.valueOf(a2)}); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(93, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { call(96, new Object[] {a0, a1}); }
  public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { call(95, new Object[] {Integer.valueOf(a0), a1}); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(98, new Object[] {a0, a1, Integer.valueOf(a2)}); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { call(97, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { call(100, new Object[] {a0, Boolean.valueOf(a1)}); }
  public void updateBoolean(int a0, boolean a1) throws java.sql.SQLException { call(99, new Object[] {Integer.valueOf(a0), Boolean.valueOf(a1)}); }
  public void updateByte(java.lang.String a0, byte a1) throws java.sql.SQLException { call(102, new Object[] {a0, Byte.valueOf(a1)}); }
  public void updateByte(int a0, byte a1) throws java.sql.SQLException { call(101, new Object[] {Integer.valueOf(a0), Byte.valueOf(a1)}); }
  public void updateBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { call(104, new Object[] {a0, a1}); }
  public void updateBytes(int a0, byte[] a1) throws java.sql.SQLException { call(103, new Object[] {Integer.valueOf(a0), a1}); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { call(106, new Object[] {a0, a1, Integer.valueOf(a2)}); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { call(105, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { call(108, new Object[] {a0, a1}); }
  public void updateDate(int a0, java.sql.Date a1) throws java.sql.SQLException { call(107, new Object[] {Integer.valueOf(a0), a1}); }
  public void updateDouble(java.lang.String a0, double a1) throws java.sql.SQLException { call(110, new Object[] {a0, Double.valueOf(a1)}); }
  public void updateDouble(int a0, double a1) throws java.sql.SQLException { call(109, new Object[] {Integer.valueOf(a0), Double.valueOf(a1)}); }
  public void updateFloat(java.lang.String a0, float a1) throws java.sql.SQLException { call(112, new Object[] {a0, Float.valueOf(a1)}); }
  public void updateFloat(int a0, float a1) throws java.sql.SQLException { call(111, new Object[] {Integer.valueOf(a0), Float.valueOf(a1)}); }
  public void updateInt(java.lang.String a0, int a1) throws java.sql.SQLException { call(114, new Object[] {a0, Integer.valueOf(a1)}); }
  public void updateInt(int a0, int a1) throws java.sql.SQLException { call(113, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)}); }
  public void updateLong(java.lang.String a0, long a1) throws java.sql.SQLException { call(116, new Object[] {a0, Long.valueOf(a1)}); }
  public void updateLong(int a0, long a1) throws java.sql.SQLException { call(115, new Object[] {Integer.valueOf(a0), Long.valueOf(a1)}); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateNull(java.lang.String a0) throws java.sql.SQLException { call(118, new Object[] {a0}); }
  public void updateNull(int a0) throws java.sql.SQLException { call(117, new Object[] {Integer.valueOf(a0)}); }
  public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { call(122, new Object[] {a0, a1, Integer.valueOf(a2)}); }
  public void updateObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { call(121, new Object[] {a0, a1}); }
  public void updateObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { call(120, new Object[] {Integer.valueOf(a0), a1, Integer.valueOf(a2)}); }
  public void updateObject(int a0, java.lang.Object a1) throws java.sql.SQLException { call(119, new Object[] {Integer.valueOf(a0), a1}); }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateRow() throws java.sql.SQLException { call(123, new Object[] {}); }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void updateShort(java.lang.String a0, short a1) throws java.sql.SQLException { call(125, new Object[] {a0, Short.valueOf(a1)}); }
  public void updateShort(int a0, short a1) throws java.sql.SQLException { call(124, new Object[] {Integer.valueOf(a0), Short.valueOf(a1)}); }
  public void updateString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { call(127, new Object[] {a0, a1}); }
  public void updateString(int a0, java.lang.String a1) throws java.sql.SQLException { call(126, new Object[] {Integer.valueOf(a0), a1}); }
  public void updateTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { call(129, new Object[] {a0, a1}); }
  public void updateTime(int a0, java.sql.Time a1) throws java.sql.SQLException { call(128, new Object[] {Integer.valueOf(a0), a1}); }
  public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { call(131, new Object[] {a0, a1}); }
  public void updateTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { call(130, new Object[] {Integer.valueOf(a0), a1}); }
  public boolean wasNull() throws java.sql.SQLException { return ((Boolean)call(15, new Object[] {})).booleanValue(); }
}
