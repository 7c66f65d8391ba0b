/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.sql.SQLException;

/**
 * A statement of the driver: it makes the driver's result sets and their
 * metadata from the server's answers.
 */
public interface IStatement {

  public int getSerialNumber();

  public IResultSet makeResultSet(IResultSetMetaData colMetaData, SimpleOutputStream commo,
    SimpleInputStream commi, int rsIndex, Connection conn, String enc) throws SQLException;

  public IResultSetMetaData makeResultSetMetaData(SimpleInputStream commi, int rsindex, String encoding)
    throws SQLException;
}
