package weblogic.jdbc.rmi.internal;

/**
 * Server-side wrapper around a driver's result set metadata, called remotely.
 */
public class ResultSetMetaDataImpl implements ResultSetMetaData
{
  private java.sql.ResultSetMetaData rsmd = null;
  private boolean verbose = false;

  public ResultSetMetaDataImpl(java.sql.ResultSetMetaData rsmd, boolean verbose) {
    this.rsmd = rsmd;
    this.verbose = verbose;
  }

  public java.lang.String getCatalogName(int a0) throws java.sql.SQLException { return rsmd.getCatalogName(a0); }
  public java.lang.String getColumnClassName(int a0) throws java.sql.SQLException { return rsmd.getColumnClassName(a0); }
  public int getColumnCount() throws java.sql.SQLException { return rsmd.getColumnCount(); }
  public int getColumnDisplaySize(int a0) throws java.sql.SQLException { return rsmd.getColumnDisplaySize(a0); }
  public java.lang.String getColumnLabel(int a0) throws java.sql.SQLException { return rsmd.getColumnLabel(a0); }
  public java.lang.String getColumnName(int a0) throws java.sql.SQLException { return rsmd.getColumnName(a0); }
  public java.lang.String getColumnTypeName(int a0) throws java.sql.SQLException { return rsmd.getColumnTypeName(a0); }
  public int getColumnType(int a0) throws java.sql.SQLException { return rsmd.getColumnType(a0); }
  public int getPrecision(int a0) throws java.sql.SQLException { return rsmd.getPrecision(a0); }
  public int getScale(int a0) throws java.sql.SQLException { return rsmd.getScale(a0); }
  public java.lang.String getSchemaName(int a0) throws java.sql.SQLException { return rsmd.getSchemaName(a0); }
  public java.lang.String getTableName(int a0) throws java.sql.SQLException { return rsmd.getTableName(a0); }
  public boolean isAutoIncrement(int a0) throws java.sql.SQLException { return rsmd.isAutoIncrement(a0); }
  public boolean isCaseSensitive(int a0) throws java.sql.SQLException { return rsmd.isCaseSensitive(a0); }
  public boolean isCurrency(int a0) throws java.sql.SQLException { return rsmd.isCurrency(a0); }
  public boolean isDefinitelyWritable(int a0) throws java.sql.SQLException { return rsmd.isDefinitelyWritable(a0); }
  public int isNullable(int a0) throws java.sql.SQLException { return rsmd.isNullable(a0); }
  public boolean isReadOnly(int a0) throws java.sql.SQLException { return rsmd.isReadOnly(a0); }
  public boolean isSearchable(int a0) throws java.sql.SQLException { return rsmd.isSearchable(a0); }
  public boolean isSigned(int a0) throws java.sql.SQLException { return rsmd.isSigned(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return rsmd.isWrapperFor(a0); }
  public boolean isWritable(int a0) throws java.sql.SQLException { return rsmd.isWritable(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return rsmd.unwrap(a0); }
}
