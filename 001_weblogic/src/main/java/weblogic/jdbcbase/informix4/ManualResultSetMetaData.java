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

/**
 * The column descriptions of a result set that the driver makes itself.
 */
public abstract class ManualResultSetMetaData {

  protected ManualColumnEntry[] cols;

  public ManualResultSetMetaData(ManualColumnEntry[] ars) {
    cols = ars;
  }

  private ManualColumnEntry col(int i) throws SQLException {
    if (i < 1 || i > cols.length) throw new SQLException("No column " + i);
    return cols[i - 1];
  }

  public int getColumnCount() throws SQLException { return cols.length; }
  public String getColumnName(int i) throws SQLException { return col(i).getName(); }
  public String getColumnLabel(int i) throws SQLException { return col(i).getName(); }
  public int getColumnType(int i) throws SQLException { return col(i).getType(); }
  public String getColumnTypeName(int i) throws SQLException {
    switch (col(i).getType()) {
    case Types.INTEGER: return "integer";
    case Types.SMALLINT: return "smallint";
    default: return "char";
    }
  }
  public boolean isAutoIncrement(int i) throws SQLException { col(i); return false; }
  public boolean isCaseSensitive(int i) throws SQLException { return col(i).getType() == Types.VARCHAR; }
  public boolean isSearchable(int i) throws SQLException { col(i); return false; }
  public boolean isCurrency(int i) throws SQLException { col(i); return false; }
  public int isNullable(int i) throws SQLException { col(i); return java.sql.ResultSetMetaData.columnNullable; }
  public boolean isSigned(int i) throws SQLException { int t = col(i).getType(); return t == Types.INTEGER || t == Types.SMALLINT; }
  public int getColumnDisplaySize(int i) throws SQLException { col(i); return 128; }
  public String getSchemaName(int i) throws SQLException { col(i); return ""; }
  public int getPrecision(int i) throws SQLException { col(i); return 0; }
  public int getScale(int i) throws SQLException { col(i); return 0; }
  public String getTableName(int i) throws SQLException { col(i); return ""; }
  public String getCatalogName(int i) throws SQLException { col(i); return ""; }
  public boolean isReadOnly(int i) throws SQLException { col(i); return true; }
  public boolean isWritable(int i) throws SQLException { col(i); return false; }
  public boolean isDefinitelyWritable(int i) throws SQLException { col(i); return false; }
  public <T> T unwrap(Class<T> iface) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return false; }
}
