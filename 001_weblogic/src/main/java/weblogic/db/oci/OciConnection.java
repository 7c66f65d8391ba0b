/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

/**
 * A session with the database: here a connection to the test database.
 */
public class OciConnection {

  public String jdk_codeset;
  private final java.sql.Connection conn;
  private int minBindSize = 0;

  public OciConnection(java.sql.Connection conn, String jdk_codeset) {
    this.conn = conn;
    this.jdk_codeset = jdk_codeset;
  }

  public java.sql.Connection getConnection() {
    return conn;
  }

  /**
   * Sets the smallest buffer bound for a string variable; returns the old.
   */
  public synchronized int setMinBindSize(int size) {
    int old = minBindSize;
    minBindSize = size;
    return old;
  }

  public synchronized int getMinBindSize() {
    return minBindSize;
  }
}
