package weblogic.jdbcbase.t3;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * The columns of a t3 result set, as the server described them: for each
 * column its label, type, type name, class name, display size, precision,
 * scale, nullability, the flags auto increment, case sensitive, currency,
 * signed, searchable, read only, writable, definitely writable, then schema,
 * table, catalog and column name.
 */
public abstract class ResultSetMetaData implements java.sql.ResultSetMetaData {
  protected Object[][] columns;

  private Object get(int col, int i) throws SQLException {
    if (col < 1 || col > columns.length) throw new SQLException("Column index " + col + " out of range");
    return columns[col - 1][i];
  }

  private int getInt(int col, int i) throws SQLException {
    return ((Integer) get(col, i)).intValue();
  }

  private boolean is(int col, int i) throws SQLException {
    return ((Boolean) get(col, i)).booleanValue();
  }

  public int getColumnCount() throws SQLException { return columns.length; }
  public String getColumnLabel(int col) throws SQLException { return (String) get(col, 0); }
  public int getColumnType(int col) throws SQLException { return getInt(col, 1); }
  public String getColumnTypeName(int col) throws SQLException { return (String) get(col, 2); }
  public String getColumnClassName(int col) throws SQLException { return (String) get(col, 3); }
  public int getColumnDisplaySize(int col) throws SQLException { return getInt(col, 4); }
  public int getPrecision(int col) throws SQLException { return getInt(col, 5); }
  public int getScale(int col) throws SQLException { return getInt(col, 6); }
  public int isNullable(int col) throws SQLException { return getInt(col, 7); }
  public boolean isAutoIncrement(int col) throws SQLException { return is(col, 8); }
  public boolean isCaseSensitive(int col) throws SQLException { return is(col, 9); }
  public boolean isCurrency(int col) throws SQLException { return is(col, 10); }
  public boolean isSigned(int col) throws SQLException { return is(col, 11); }
  public boolean isSearchable(int col) throws SQLException { return is(col, 12); }
  public boolean isReadOnly(int col) throws SQLException { return is(col, 13); }
  public boolean isWritable(int col) throws SQLException { return is(col, 14); }
  public boolean isDefinitelyWritable(int col) throws SQLException { return is(col, 15); }
  public String getSchemaName(int col) throws SQLException { return (String) get(col, 16); }
  public String getTableName(int col) throws SQLException { return (String) get(col, 17); }
  public String getCatalogName(int col) throws SQLException { return (String) get(col, 18); }
  public String getColumnName(int col) throws SQLException { return (String) get(col, 19); }
  public <T> T unwrap(Class<T> a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
