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

import weblogic.jdbcbase.StandInResultSetMetaData;

/**
 * The column descriptions of a result set, read from the server's answer.
 */
public abstract class ResultSetMetaData extends StandInResultSetMetaData {

  public ResultSetMetaData(SimpleInputStream in, int rsidx, String enc) throws IOException, SQLException {
    standInMd = in.getResultSet().getMetaData();
  }
}
