/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

/**
 * A value of a result set that the driver makes itself.
 */
public class ManualEntry {

  private final Object value;

  public ManualEntry(Object value) {
    this.value = value;
  }

  public Object getValue() { return value; }

  public String toString() { return value == null ? null : value.toString(); }
}
