package weblogic.jdbc.t3;

import java.sql.SQLException;
import java.util.Map;

/**
 * An array of the t3 driver: the server's array registered under code in the
 * connection context; each call goes to it.
 */
public class Array implements java.sql.Array {
  private static final Class[] NONE = new Class[0];
  private static final Class[] MAP = { Map.class };
  private static final Class[] RANGE = { long.class, int.class };
  private static final Class[] RANGE_MAP = { long.class, int.class, Map.class };

  private final Connection conn;
  private final String conncontextid;
  private final String code;

  public Array(Connection conn, String conncontextid, String code) {
    this.conn = conn;
    this.conncontextid = conncontextid;
    this.code = code;
  }

  private Object call(String method, Class[] types, Object[] args) throws SQLException {
    return conn.call(code, method, types, args);
  }

  public String getBaseTypeName() throws SQLException { return (String) call("getBaseTypeName", NONE, null); }
  public int getBaseType() throws SQLException { return ((Integer) call("getBaseType", NONE, null)).intValue(); }
  public Object getArray() throws SQLException { return call("getArray", NONE, null); }
  public Object getArray(Map map) throws SQLException { return call("getArray", MAP, new Object[] { map }); }
  public Object getArray(long index, int count) throws SQLException { return call("getArray", RANGE, new Object[] { new Long(index), new Integer(count) }); }
  public Object getArray(long index, int count, Map map) throws SQLException { return call("getArray", RANGE_MAP, new Object[] { new Long(index), new Integer(count), map }); }
  public java.sql.ResultSet getResultSet() throws SQLException { return (java.sql.ResultSet) call("getResultSet", NONE, null); }
  public java.sql.ResultSet getResultSet(Map map) throws SQLException { return (java.sql.ResultSet) call("getResultSet", MAP, new Object[] { map }); }
  public java.sql.ResultSet getResultSet(long index, int count) throws SQLException { return (java.sql.ResultSet) call("getResultSet", RANGE, new Object[] { new Long(index), new Integer(count) }); }
  public java.sql.ResultSet getResultSet(long index, int count, Map map) throws SQLException { return (java.sql.ResultSet) call("getResultSet", RANGE_MAP, new Object[] { new Long(index), new Integer(count), map }); }
  public void free() throws SQLException { call("free", NONE, null); }
}
