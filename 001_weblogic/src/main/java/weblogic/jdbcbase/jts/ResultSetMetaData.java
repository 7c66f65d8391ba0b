package weblogic.jdbcbase.jts;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * The part of JTS result set metadata that every JTS driver shares: each call
 * checks that the transaction is still active and the pool's connection
 * enabled, then goes to the driver's metadata.
 */
public abstract class ResultSetMetaData {

  protected java.sql.ResultSetMetaData rsmd = null;
  protected ConnectionEnv cc = null;
  protected Connection conn = null;

  public java.lang.String getCatalogName(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getCatalogName(a0); }
  public java.lang.String getColumnClassName(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnClassName(a0); }
  public int getColumnCount() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnCount(); }
  public int getColumnDisplaySize(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnDisplaySize(a0); }
  public java.lang.String getColumnLabel(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnLabel(a0); }
  public java.lang.String getColumnName(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnName(a0); }
  public java.lang.String getColumnTypeName(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnTypeName(a0); }
  public int getColumnType(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getColumnType(a0); }
  public int getPrecision(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getPrecision(a0); }
  public int getScale(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getScale(a0); }
  public java.lang.String getSchemaName(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getSchemaName(a0); }
  public java.lang.String getTableName(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.getTableName(a0); }
  public boolean isAutoIncrement(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isAutoIncrement(a0); }
  public boolean isCaseSensitive(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isCaseSensitive(a0); }
  public boolean isCurrency(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isCurrency(a0); }
  public boolean isDefinitelyWritable(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isDefinitelyWritable(a0); }
  public int isNullable(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isNullable(a0); }
  public boolean isReadOnly(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isReadOnly(a0); }
  public boolean isSearchable(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isSearchable(a0); }
  public boolean isSigned(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isSigned(a0); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isWrapperFor(a0); }
  public boolean isWritable(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.isWritable(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return rsmd.unwrap(a0); }
}
