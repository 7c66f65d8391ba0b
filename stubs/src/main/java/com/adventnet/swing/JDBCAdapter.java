package com.adventnet.swing;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): runs statements on a
 * database through JDBC and keeps the rows of the last query.
 */
public class JDBCAdapter {

  private String[] urlList;
  private String driverName;
  private String userName;
  private String password;
  private Connection connection;
  private Vector rows = new Vector();

  public String[] getUrlList() { return urlList; }
  public void setUrlList(String[] urls) { urlList = urls; close(); }
  public String getDriverName() { return driverName; }
  public void setDriverName(String name) { driverName = name; }
  public String getUserName() { return userName; }
  public void setUserName(String user) { userName = user; close(); }
  public String getPassword() { return password; }
  public void setPassword(String pwd) { password = pwd; close(); }

  /** Connects to the first URL of the list that answers. */
  private Connection connection() throws Exception {
    if (connection != null) return connection;
    if (driverName != null) Class.forName(driverName);
    Exception last = new IllegalStateException("No database URL set");
    for (int i = 0; urlList != null && i < urlList.length; i++) {
      try {
        return connection = DriverManager.getConnection(urlList[i], userName, password);
      } catch (SQLException e) {
        last = e;
      }
    }
    throw last;
  }

  /** Runs a statement; the rows of a query (each a Vector of its column values) are kept for getRows. */
  public void executeQuery(String sql) throws Exception {
    Statement st = connection().createStatement();
    try {
      Vector r = new Vector();
      if (st.execute(sql)) {
        ResultSet rs = st.getResultSet();
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
          Vector row = new Vector();
          for (int i = 1; i <= n; i++) row.addElement(rs.getObject(i));
          r.addElement(row);
        }
      }
      rows = r;
    } finally {
      st.close();
    }
  }

  public Vector getRows() { return rows; }

  public void close() {
    if (connection != null) {
      try { connection.close(); } catch (SQLException e) { }
      connection = null;
    }
  }
}
