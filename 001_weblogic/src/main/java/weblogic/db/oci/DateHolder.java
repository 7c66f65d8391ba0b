/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

/**
 * A date value bound to or read from a cursor.
 */
public class DateHolder {

  private final java.sql.Timestamp ts;

  public DateHolder(java.sql.Timestamp ts) {
    this.ts = ts;
  }

  public java.sql.Timestamp getTimestamp() {
    return ts;
  }
}
