/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A connection of the Informix driver: it logs in when made, keeps the
 * statements made on it and closes them with it.
 */
public abstract class Connection extends BaseConnection implements java.sql.Connection {

  protected BaseDriver driver;
  protected ConnectionInfo info;
  protected java.sql.DatabaseMetaData metadata = null;
  protected Hashtable stmtTable = new Hashtable();
  protected String serverVersion = null;
  public int majorDBMSVersion = 0;
  private String encoding = null;

  public Connection(BaseDriver driver, ConnectionInfo info) throws SQLException {
    this.driver = driver;
    this.info = info;
    this.encoding = info.getProperties().getProperty("weblogic.codeset");
    login(this, info);
  }

  protected abstract void login(BaseConnection baseConnection, ConnectionInfo conInfo) throws SQLException;

  /**
   * Opens the database connection; the login statement calls this.
   */
  void open(ConnectionInfo conInfo) throws SQLException {
    standInConnect(conInfo.getHost(), conInfo.getPort(), conInfo.getDatabase(), conInfo.getProperties());
    majorDBMSVersion = standInConn().getMetaData().getDatabaseMajorVersion();
  }

  public ConnectionInfo getInfo() {
    return info;
  }

  public String getEncoding() {
    return encoding;
  }

  public String getServerVersion() {
    return serverVersion;
  }

  public void complainIfClosed() throws SQLException {
    if (isClosed()) throw new SQLException("Connection has been closed");
  }

  /**
   * Finds out the kind of database; false if that cannot be told.
   */
  public boolean findDBType() {
    try {
      return standInConn().getMetaData().getDatabaseProductName() != null;
    } catch (SQLException e) {
      return false;
    }
  }

  /**
   * Puts the connection in auto-commit mode; false if that failed.
   */
  public boolean initAutoCommit() {
    try {
      standInConn().setAutoCommit(true);
      return standInConn().getAutoCommit();
    } catch (SQLException e) {
      return false;
    }
  }

  public void close() throws SQLException {
    for (Enumeration e = stmtTable.elements(); e.hasMoreElements(); ) {
      try {
        ((java.sql.Statement)e.nextElement()).close();
      } catch (SQLException ignore) {
      }
    }
    stmtTable.clear();
    super.close();
  }

  void removeStatement(Object stmt) {
    stmtTable.remove(stmt);
  }
}
