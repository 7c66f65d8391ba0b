package weblogic.jdbc.mssqlserver4;

import java.sql.ResultSet;
import java.sql.SQLException;

import weblogic.jdbcbase.mssqlserver4.ConnectDriver;

/**
 * Metadata for the Microsoft dialect. Each override routes to the inherited MS-prefixed variant,
 * so the query text and the result shape come from there.
 */
public class MicrosoftDatabaseMetaData extends TdsDatabaseMetaData {

    /**
     * This constructor is package-private, so only code in this package creates the object.
     * MicrosoftConnection does so and caches the instance.
     */
    MicrosoftDatabaseMetaData(weblogic.jdbcbase.mssqlserver4.TdsConnection conn, ConnectDriver driver)
      throws SQLException { super(conn, driver); }

    protected String getBestRowIdentiferQueryStr(String catalog,
      String schema, String table, int scope, boolean nullable) {
	return getMSBestRowIdentiferQueryStr(
	  catalog, schema, table, scope, nullable);
    }

    /**
     * JDBC 1.0.
     * Get descriptions of table columns available in a schema catalog.
     * @param catalog A catalog name; must match the catalog name as 
     *  it is stored in a database; "" retrieves those without a catalog; 
     *  null means that the catalog name should not be used to narrow the search
     * @param schemaPattern A schema name pattern; must match the schema name 
     *  as it is stored in a database; "" retrieves those without a schema; 
     *  null means that the schema name should not be used to narrow the search
     * @param tableNamePattern A table name pattern; must match the table name 
     *  as it is stored in a database
     * @param columnNamePattern A column name pattern; must match the column 
     *  name as stored in a database
     * @exception SQLException Thrown on unexpected errors
     */
    public ResultSet getColumns(String catalog, String schemaPattern, 
      String tableNamePattern, String columnNamePattern) throws SQLException {
	// Catalog and pattern arguments are passed through untouched, null and empty values included.
	return getMSColumns(
	  catalog, schemaPattern, tableNamePattern, columnNamePattern);
    }

    /**
     * This method is not declared by java.sql.DatabaseMetaData and simply delegates to the MS
     * variant.
     */
    public String getDefaultCharset() throws SQLException {
	return getMSDefaultCharset();
    }

    protected String getIndexInfoQueryStr(String catalog, String schema,
      String table, boolean unique, boolean approximate) {
	return getMSIndexInfoQueryStr(
	  catalog, schema, table, unique, approximate);
    }

    /**
     * JDBC 1.0.
     * Get a description of all the standard SQL types supported by 
     * this database.
     * @return A result set with a row describing a SQL type; the columns are:<br>
     *  <li> 1.TYPE_NAME</li>
     *  <li> 2.DATA_TYPE</li>
     *  <li> 3.PRECISION</li>
     *  <li> 4.LITERAL_PREFIX</li>
     *  <li> 5.LITERAL_SUFFIX</li>
     *  <li> 6.CREATE_PARAMS</li>
     *  <li> 7.NULLABLE</li>
     *  <li> 8.CASE_SENSITIVE</li>
     *  <li> 9.SEARCHABLE</li>
     *  <li>10.UNSIGNED_ATTRIBUTE</li>
     *  <li>11.FIXED_PREC_SCALE</li>
     *  <li>12.AUTO_INCREMENT</li>
     *  <li>13.LOCAL_TYPE_NAME</li>
     *  <li>14.MINIMUM_SCALE</li>
     *  <li>15.MAXIMUM_SCALE</li>
     *  <li>16.SQL_DATA_TYPE</li>
     *  <li>17.SQL_DATETIME_SUB</li>
     *  <li>18.NUM_PREC_RADIX</li>
     * @exception SQLException Thrown on unexpected errors
     */
    public ResultSet getTypeInfo() throws SQLException {
	// The row layout listed above is whatever getMSTypeInfo produces; nothing is reordered here.
	return getMSTypeInfo();
    }

    protected String getVersionColumnsQueryStr(String catalog, String schema,
      String table) {
	return getMSVersionColumnsQueryStr(catalog, schema, table);
    }
}
