/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.sql.SQLException;

import weblogic.jdbcbase.StandInDatabaseMetaData;

/**
 * The metadata of a SQL Server (TDS) driver connection. Best row identifier,
 * index and version column lists are read with the queries that the driver's
 * classes pick (their parameters: schema, then table); the driver's own facts
 * come from the driver.
 */
public abstract class TdsDatabaseMetaData extends StandInDatabaseMetaData implements java.sql.DatabaseMetaData {

  protected TdsConnection connection;
  protected ConnectDriver driver;

  public TdsDatabaseMetaData(TdsConnection conn, ConnectDriver driver) throws SQLException {
    this.connection = conn;
    this.driver = driver;
    this.standInDbmd = conn.standInConn().getMetaData();
  }

  private java.sql.ResultSet query(String sql, String schema, String table) throws SQLException {
    java.sql.PreparedStatement ps = connection.standInConn().prepareStatement(sql);
    ps.setString(1, schema);
    ps.setString(2, table);
    ps.closeOnCompletion();
    return ps.executeQuery();
  }

  private String show(String what) throws SQLException {
    java.sql.Statement s = connection.standInConn().createStatement();
    try {
      java.sql.ResultSet rs = s.executeQuery("show " + what);
      rs.next();
      return rs.getString(1);
    } finally {
      s.close();
    }
  }

  protected String getMSBestRowIdentiferQueryStr(String catalog, String schema, String table, int scope, boolean nullable) {
    return "select " + scope + " as scope, k.column_name, 0 as data_type, c.data_type as type_name,"
      + " c.character_maximum_length as column_size, null as buffer_length, c.numeric_scale as decimal_digits,"
      + " 1 as pseudo_column"
      + " from information_schema.table_constraints t"
      + " join information_schema.key_column_usage k on k.constraint_name = t.constraint_name and k.table_schema = t.table_schema"
      + " join information_schema.columns c on c.table_schema = k.table_schema and c.table_name = k.table_name and c.column_name = k.column_name"
      + " where t.constraint_type = 'PRIMARY KEY' and k.table_schema = coalesce(?, k.table_schema) and k.table_name = ?"
      + (nullable ? "" : " and c.is_nullable = 'NO'")
      + " order by k.ordinal_position";
  }

  protected String getMSIndexInfoQueryStr(String catalog, String schema, String table, boolean unique, boolean approximate) {
    return "select null as table_cat, n.nspname as table_schem, t.relname as table_name, not i.indisunique as non_unique,"
      + " null as index_qualifier, ix.relname as index_name, 3 as type, array_position(i.indkey::int2[], a.attnum) + 1 as ordinal_position,"
      + " a.attname as column_name, 'A' as asc_or_desc, 0 as cardinality, 0 as pages, null as filter_condition"
      + " from pg_index i join pg_class t on t.oid = i.indrelid join pg_class ix on ix.oid = i.indexrelid"
      + " join pg_namespace n on n.oid = t.relnamespace"
      + " join pg_attribute a on a.attrelid = t.oid and a.attnum = any(i.indkey)"
      + " where n.nspname = coalesce(?, n.nspname) and t.relname = ?"
      + (unique ? " and i.indisunique" : "")
      + " order by non_unique, index_name, ordinal_position";
  }

  protected String getMSVersionColumnsQueryStr(String catalog, String schema, String table) {
    return "select null as scope, 'xmin' as column_name, 1111 as data_type, 'xid' as type_name, 4 as column_size,"
      + " 4 as buffer_length, null as decimal_digits, 2 as pseudo_column"
      + " from information_schema.tables where table_schema = coalesce(?, table_schema) and table_name = ?";
  }

  protected java.sql.ResultSet getMSColumns(String catalog, String schemaPattern, String tableNamePattern,
    String columnNamePattern) throws SQLException
  {
    return standInDbmd.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
  }

  protected java.sql.ResultSet getMSTypeInfo() throws SQLException {
    return standInDbmd.getTypeInfo();
  }

  protected String getMSDefaultCharset() throws SQLException {
    return show("server_encoding");
  }

  protected String getBestRowIdentiferQueryStr(String catalog, String schema, String table, int scope, boolean nullable) {
    return getMSBestRowIdentiferQueryStr(catalog, schema, table, scope, nullable);
  }

  protected String getIndexInfoQueryStr(String catalog, String schema, String table, boolean unique, boolean approximate) {
    return getMSIndexInfoQueryStr(catalog, schema, table, unique, approximate);
  }

  protected String getVersionColumnsQueryStr(String catalog, String schema, String table) {
    return getMSVersionColumnsQueryStr(catalog, schema, table);
  }

  /**
   * The character set of the connection.
   */
  public String getDefaultCharset() throws SQLException {
    return show("client_encoding");
  }

  public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable)
    throws SQLException
  {
    return query(getBestRowIdentiferQueryStr(catalog, schema, table, scope, nullable), schema, table);
  }

  public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate)
    throws SQLException
  {
    return query(getIndexInfoQueryStr(catalog, schema, table, unique, approximate), schema, table);
  }

  public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
    return query(getVersionColumnsQueryStr(catalog, schema, table), schema, table);
  }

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
}
