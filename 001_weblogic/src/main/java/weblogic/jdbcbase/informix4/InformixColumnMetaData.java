/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * The database's names of its column types, by SQL type, read from the
 * server once a connection has logged in.
 */
public class InformixColumnMetaData {

  private static final Hashtable typeNames = new Hashtable();

  public static void updateTypes(Connection conn) throws SQLException {
    java.sql.ResultSet rs = conn.standInConn().getMetaData().getTypeInfo();
    try {
      while (rs.next()) {
        Integer t = new Integer(rs.getInt("DATA_TYPE"));
        if (!typeNames.containsKey(t)) typeNames.put(t, rs.getString("TYPE_NAME"));
      }
    } finally {
      rs.close();
    }
  }

  public static String getTypeName(int sqlType) {
    return (String)typeNames.get(new Integer(sqlType));
  }
}
