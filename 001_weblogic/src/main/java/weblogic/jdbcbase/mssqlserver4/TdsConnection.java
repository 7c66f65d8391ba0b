/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.sql.SQLException;

/**
 * A connection of the SQL Server (TDS) driver: it logs in when made, through
 * the login statement of the driver's connection class.
 */
public abstract class TdsConnection extends BaseConnection implements java.sql.Connection {

  protected ConnectDriver driver;
  protected ConnectionInfo info;
  protected java.sql.DatabaseMetaData metadata = null;
  protected int subPacketSize = 512;
  private String encoding;

  public TdsConnection(ConnectDriver driver, ConnectionInfo info) throws SQLException {
    this.driver = driver;
    this.info = info;
    this.encoding = info.getProperties().getProperty("charset");
    login(this, info);
  }

  protected void login(BaseConnection conn, ConnectionInfo connectionInfo) throws SQLException {
    beginLogin(connectionInfo);
  }

  protected abstract void beginLogin(ConnectionInfo connectionInfo) throws SQLException;

  /**
   * "SY" for Sybase, "MS" for Microsoft.
   */
  protected String getProductCode() {
    return "SY";
  }

  void open(ConnectionInfo connectionInfo) throws SQLException {
    standInConnect(connectionInfo.getHost(), connectionInfo.getPort(), connectionInfo.getDatabase(),
      connectionInfo.getProperties());
  }

  /**
   * Readies a logged-in connection for use: auto-commit on.
   */
  public void prepareConnection() throws SQLException {
    standInConn().setAutoCommit(true);
  }

  public ConnectionInfo getInfo() {
    return info;
  }

  public String getEncoding() {
    return encoding;
  }

  public int getPacketSize() {
    return subPacketSize;
  }

  public void complainIfClosed() throws SQLException {
    if (isClosed()) throw new SQLException("Connection has been closed");
  }

  protected void setMSTransactionIsolation(int level) throws SQLException {
    complainIfClosed();
    standInConn().setTransactionIsolation(level);
  }
}
