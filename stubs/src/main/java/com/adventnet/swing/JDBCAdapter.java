package com.adventnet.swing;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): runs statements on a
 * database through JDBC and keeps the rows of the last query.
 * It reaches java.sql by reflection through the thread's context class loader, because the
 * stand-ins sit on the boot class path, where the java.sql module and the drivers are not seen.
 */
public class JDBCAdapter {

  private String[] urlList;
  private String driverName;
  private String userName;
  private String password;
  private Object connection;
  private Vector rows = new Vector();

  public String[] getUrlList() { return urlList; }
  public void setUrlList(String[] urls) { urlList = urls; close(); }
  public String getDriverName() { return driverName; }
  public void setDriverName(String name) { driverName = name; }
  public String getUserName() { return userName; }
  public void setUserName(String user) { userName = user; close(); }
  public String getPassword() { return password; }
  public void setPassword(String pwd) { password = pwd; close(); }

  private static ClassLoader loader() {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? cl : ClassLoader.getSystemClassLoader();
  }

  /** Calls a public method of a java.sql type on target (a static one when target is null). */
  private static Object call(String type, Object target, String method, Class[] types, Object[] args) throws Exception {
    try {
      return Class.forName(type, true, loader()).getMethod(method, types).invoke(target, args);
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof Exception) throw (Exception) t;
      throw (Error) t;
    }
  }

  /** Connects to the first URL of the list that answers. */
  private Object connection() throws Exception {
    if (connection != null) return connection;
    if (driverName != null) Class.forName(driverName, true, loader());
    Exception last = new IllegalStateException("No database URL set");
    for (int i = 0; urlList != null && i < urlList.length; i++) {
      try {
        return connection = call("java.sql.DriverManager", null, "getConnection",
            new Class[] { String.class, String.class, String.class }, new Object[] { urlList[i], userName, password });
      } catch (Exception e) {
        last = e;
      }
    }
    throw last;
  }

  /** Runs a statement; the rows of a query (each a Vector of its column values) are kept for getRows. */
  public void executeQuery(String sql) throws Exception {
    Object st = call("java.sql.Connection", connection(), "createStatement", new Class[0], new Object[0]);
    try {
      Vector r = new Vector();
      if (((Boolean) call("java.sql.Statement", st, "execute", new Class[] { String.class }, new Object[] { sql })).booleanValue()) {
        Object rs = call("java.sql.Statement", st, "getResultSet", new Class[0], new Object[0]);
        Object md = call("java.sql.ResultSet", rs, "getMetaData", new Class[0], new Object[0]);
        int n = ((Integer) call("java.sql.ResultSetMetaData", md, "getColumnCount", new Class[0], new Object[0])).intValue();
        while (((Boolean) call("java.sql.ResultSet", rs, "next", new Class[0], new Object[0])).booleanValue()) {
          Vector row = new Vector();
          for (int i = 1; i <= n; i++)
            row.addElement(call("java.sql.ResultSet", rs, "getObject", new Class[] { int.class }, new Object[] { Integer.valueOf(i) }));
          r.addElement(row);
        }
      }
      rows = r;
    } finally {
      call("java.sql.Statement", st, "close", new Class[0], new Object[0]);
    }
  }

  public Vector getRows() { return rows; }

  public void close() {
    if (connection != null) {
      try { call("java.sql.Connection", connection, "close", new Class[0], new Object[0]); } catch (Exception e) { }
      connection = null;
    }
  }
}
