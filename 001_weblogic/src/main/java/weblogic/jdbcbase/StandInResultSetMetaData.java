/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase;

/**
 * The result set metadata layer of the stand-in: the database's metadata.
 */
public abstract class StandInResultSetMetaData {

  protected java.sql.ResultSetMetaData standInMd = null;

  public java.lang.String getCatalogName(int a0) throws java.sql.SQLException { return standInMd.getCatalogName(a0); }
  public java.lang.String getColumnClassName(int a0) throws java.sql.SQLException { return standInMd.getColumnClassName(a0); }
  public int getColumnCount() throws java.sql.SQLException { return standInMd.getColumnCount(); }
  public int getColumnDisplaySize(int a0) throws java.sql.SQLException { return standInMd.getColumnDisplaySize(a0); }
  public java.lang.String getColumnLabel(int a0) throws java.sql.SQLException { return standInMd.getColumnLabel(a0); }
  public java.lang.String getColumnName(int a0) throws java.sql.SQLException { return standInMd.getColumnName(a0); }
  public java.lang.String getColumnTypeName(int a0) throws java.sql.SQLException { return standInMd.getColumnTypeName(a0); }
  public int getColumnType(int a0) throws java.sql.SQLException { return standInMd.getColumnType(a0); }
  public int getPrecision(int a0) throws java.sql.SQLException { return standInMd.getPrecision(a0); }
  public int getScale(int a0) throws java.sql.SQLException { return standInMd.getScale(a0); }
  public java.lang.String getSchemaName(int a0) throws java.sql.SQLException { return standInMd.getSchemaName(a0); }
  public java.lang.String getTableName(int a0) throws java.sql.SQLException { return standInMd.getTableName(a0); }
  public boolean isAutoIncrement(int a0) throws java.sql.SQLException { return standInMd.isAutoIncrement(a0); }
  public boolean isCaseSensitive(int a0) throws java.sql.SQLException { return standInMd.isCaseSensitive(a0); }
  public boolean isCurrency(int a0) throws java.sql.SQLException { return standInMd.isCurrency(a0); }
  public boolean isDefinitelyWritable(int a0) throws java.sql.SQLException { return standInMd.isDefinitelyWritable(a0); }
  public int isNullable(int a0) throws java.sql.SQLException { return standInMd.isNullable(a0); }
  public boolean isReadOnly(int a0) throws java.sql.SQLException { return standInMd.isReadOnly(a0); }
  public boolean isSearchable(int a0) throws java.sql.SQLException { return standInMd.isSearchable(a0); }
  public boolean isSigned(int a0) throws java.sql.SQLException { return standInMd.isSigned(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return standInMd.isWrapperFor(a0); }
  public boolean isWritable(int a0) throws java.sql.SQLException { return standInMd.isWritable(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return standInMd.unwrap(a0); }
}
