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
 * A statement of the driver: it makes the driver's result sets from the
 * server's answers, and for a procedure call knows whether it returns a value
 * and where its out parameters go.
 */
public interface ITdsStatement {

  public void setNeedsResult(boolean b);

  public void setOutResults(ITdsResultSet rs);

  public ITdsResultSet makeResultSet(ITdsResultSetMetaData rsmeta, TdsInputStream stream, int type) throws SQLException;

  public ITdsResultSetMetaData makeResultSetMetaData(TdsInputStream stream, String encoding) throws SQLException;
}
