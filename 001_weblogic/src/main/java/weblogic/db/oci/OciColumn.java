/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

import java.sql.Types;

/**
 * A select-list column of a cursor.
 */
public class OciColumn {

  private final String name;
  private final int sqlType;

  public OciColumn(String name, int sqlType) {
    this.name = name;
    this.sqlType = sqlType;
  }

  public String getName() {
    return name;
  }

  public int getSqlType() {
    return sqlType;
  }

  /**
   * The external data type code of the column (3 integer, 4 float, 5 string,
   * 12 date, 23 raw, 24 long raw, 112 character lob, 113 binary lob).
   */
  public int externalType() {
    switch (sqlType) {
    case Types.BIT: case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BOOLEAN: return 3;
    case Types.FLOAT: case Types.REAL: case Types.DOUBLE: return 4;
    case Types.DATE: case Types.TIME: case Types.TIMESTAMP: return 12;
    case Types.BINARY: case Types.VARBINARY: return 23;
    case Types.LONGVARBINARY: return 24;
    case Types.CLOB: return 112;
    case Types.BLOB: return 113;
    default: return 5;
    }
  }
}
