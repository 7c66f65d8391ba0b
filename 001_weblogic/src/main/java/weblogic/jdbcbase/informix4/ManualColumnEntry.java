/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

/**
 * A column of a result set that the driver makes itself: name and SQL type.
 */
public class ManualColumnEntry {

  private final String name;
  private final int type;

  public ManualColumnEntry(String name, int type) {
    this.name = name;
    this.type = type;
  }

  public String getName() { return name; }
  public int getType() { return type; }
}
