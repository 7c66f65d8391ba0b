/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import weblogic.jdbcbase.StandInDatabaseMetaData;

/**
 * The metadata of an Informix driver connection. The driver's own facts come
 * from the driver; the list of table types is made by the driver as a manual
 * result set.
 */
public abstract class DatabaseMetaData extends StandInDatabaseMetaData implements java.sql.DatabaseMetaData {

  protected Connection connection;
  protected BaseDriver driver;

  public DatabaseMetaData(Connection connection, BaseDriver driver) throws SQLException {
    this.connection = connection;
    this.driver = driver;
    this.standInDbmd = connection.standInConn().getMetaData();
  }

  public abstract java.sql.ResultSet makeManualResultSet(ManualColumnEntry[] ars, ManualEntry[][] af,
    int resultSetType, int resultSetConcurrency);

  public String getDriverName() throws SQLException {
    return driver.getClass().getName();
  }

  public String getDriverVersion() throws SQLException {
    return driver.getMajorVersion() + "." + driver.getMinorVersion();
  }

  public int getDriverMajorVersion() {
    return driver.getMajorVersion();
  }

  public int getDriverMinorVersion() {
    return driver.getMinorVersion();
  }

  public String getURL() throws SQLException {
    return connection.getInfo().getURL();
  }

  public String getUserName() throws SQLException {
    return connection.getInfo().getUser();
  }

  public java.sql.ResultSet getTableTypes() throws SQLException {
    java.sql.ResultSet rs = standInDbmd.getTableTypes();
    ArrayList rows = new ArrayList();
    try {
      while (rs.next()) rows.add(new ManualEntry[] { new ManualEntry(rs.getString(1)) });
    } finally {
      rs.close();
    }
    ManualColumnEntry[] cols = { new ManualColumnEntry("TABLE_TYPE", Types.VARCHAR) };
    return makeManualResultSet(cols, (ManualEntry[][])rows.toArray(new ManualEntry[rows.size()][]),
      java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
  }
}
