/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

/**
 * The OCI driver for connections taking part in distributed transactions:
 * it accepts jdbc:weblogic:xa:oracle[:server].
 */
public abstract class XADriver extends Driver {

  protected String urlBase() {
    return "jdbc:weblogic:xa:oracle";
  }
}
