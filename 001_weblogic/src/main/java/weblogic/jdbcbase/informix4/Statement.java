/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.io.IOException;
import java.sql.SQLException;

import weblogic.jdbcbase.StandInStatement;

/**
 * A statement of the Informix driver: plain (class 0), prepared (1) or
 * callable (2). Before a prepared statement runs, its request header (the
 * statement type and the number of parameters) is written as the driver does.
 */
public abstract class Statement extends StandInStatement {

  public static final int InformixStatement = 0x10;
  public static final int InformixPreparedStatement = 0x11;

  private static int serials = 0;

  protected Connection connection;
  protected String encoding;
  protected int majorDBMSVersion;
  protected String pStmtSql;
  protected boolean escQuotes;
  private int protocol;
  private int stmtClass = 0;
  private final int serialNumber;
  private byte[] lastRequest;

  protected Statement() {
    synchronized (Statement.class) {
      serialNumber = ++serials;
    }
  }

  public abstract IResultSet makeResultSet(IResultSetMetaData colMetaData, SimpleOutputStream commo,
    SimpleInputStream commi, int rsIndex, Connection conn, String enc) throws SQLException;

  public abstract IResultSetMetaData makeResultSetMetaData(SimpleInputStream commi, int rsindex, String encoding)
    throws SQLException;

  public int getSerialNumber() {
    return serialNumber;
  }

  public void setProtocol(int protocol) {
    this.protocol = protocol;
  }

  public int getProtocol() {
    return protocol;
  }

  public void setStmtClass(int c) {
    stmtClass = c;
    if (c > 0) standInPrepare(pStmtSql, c == 1 ? PREPARED : CALLABLE);
  }

  /**
   * Logs the connection in: opens its database connection.
   */
  public void informixLogin(Connection conn, ConnectionInfo info) throws SQLException {
    conn.open(info);
  }

  public String getServerVersion() throws SQLException {
    java.sql.DatabaseMetaData md = connection.standInConn().getMetaData();
    return md.getDatabaseProductName() + " " + md.getDatabaseProductVersion();
  }

  /**
   * The number of parameter markers of the prepared SQL (outside quotes).
   */
  protected int countPrepParams(SimpleOutputStream out, SimpleInputStream in, Connection conn) {
    int n = 0;
    char quote = 0;
    for (int i = 0; pStmtSql != null && i < pStmtSql.length(); i++) {
      char c = pStmtSql.charAt(i);
      if (quote != 0) {
        if (c == quote) quote = 0;
      } else if (c == '\'' || c == '"') {
        quote = c;
      } else if (c == '?') {
        n++;
      }
    }
    return n;
  }

  protected void writeStatementType(SimpleOutputStream out, SimpleInputStream in, Connection conn)
    throws IOException, SQLException
  {
    out.write(InformixStatement);
  }

  /**
   * The last request header written.
   */
  public byte[] getLastRequest() {
    return lastRequest;
  }

  protected java.sql.Statement st() throws SQLException {
    if (standInConn == null) {
      standInOpen(connection.standInConn());
      SimpleOutputStream out = new SimpleOutputStream();
      try {
        writeStatementType(out, null, connection);
      } catch (IOException e) {
        throw new SQLException(e.toString());
      }
      lastRequest = out.toByteArray();
    }
    return super.st();
  }

  protected java.sql.ResultSet standInWrap(java.sql.ResultSet rs) throws SQLException {
    SimpleInputStream in = new SimpleInputStream(rs);
    return makeResultSet(makeResultSetMetaData(in, 0, encoding), new SimpleOutputStream(), in, 0, connection, encoding);
  }

  public void close() throws SQLException {
    super.close();
    connection.removeStatement(this);
  }
}
