/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.oci;

import java.sql.SQLException;

import weblogic.db.oci.OciCursor;
import weblogic.jdbcbase.StandInResultSetMetaData;

/**
 * The select list of a cursor, described.
 */
public abstract class ResultSetMetaData extends StandInResultSetMetaData implements java.sql.ResultSetMetaData {

  protected OciCursor cursor;
  protected int datewid;

  public void private_setup(OciCursor cursor, int datewid) throws SQLException {
    this.cursor = cursor;
    this.datewid = datewid;
    standInMd = cursor.getSelectMetaData();
  }
}
