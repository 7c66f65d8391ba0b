package weblogic.jdbcbase.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * A <code>DatabaseMetaData</code> object returns information about various
 * aspects of a database.
 *
 * <p>
 * <code>java.sql.DatabaseMetaData</code> is used by an application to get
 * information about the capabilities of a particular DBMS.
 */
public abstract class DatabaseMetaData {

    /**
     * Written out in full because this class is itself named DatabaseMetaData, which hides the
     * java.sql type inside this file. dbmd is the driver-level object that every method forwards
     * to. Nothing is cached here, so every call reaches the driver.
     */
    protected java.sql.DatabaseMetaData dbmd = null;
    /**
     * Handed unchanged to makeResultSet. Every result set returned by this class is registered
     * here through addResultSet before it is wrapped.
     */
    protected ConnectionEnv cc = null;
    /**
     * Connection is not imported from java.sql, so this name resolves to the Connection class in
     * this package, not to java.sql.Connection. Its checkIfClosed() guards nearly every method
     * below, and it is also passed to makeResultSet.
     */
    protected Connection conn = null;

    /**
     * Leaves dbmd, cc and conn null. A subclass that uses this constructor has to assign all three
     * before any method runs, or the first dereference throws NullPointerException.
     */
    public DatabaseMetaData()
    {
    }
    /**
     * Stores the three references as given, with no null checks. A null here surfaces later as a
     * NullPointerException on the first call that uses it.
     */
    public DatabaseMetaData(java.sql.DatabaseMetaData dbmd, ConnectionEnv cc,
                            Connection conn)
    {
	this.dbmd = dbmd;
	this.cc = cc;
	this.conn = conn;
    }

    /**
     * Can all the procedures returned by getProcedures be called by the
     * current user?
     *
     * @return true if so
     */
    public boolean allProceduresAreCallable() throws SQLException {
	// Every checked method follows the same order: conn.checkIfClosed() first, then
	// cc.checkIfEnabled(), and only then a call on dbmd. If either check throws, the driver is
	// never reached. Keep this order in any new method so that a closed connection is reported the
	// same way from every entry point, before any enabled check.
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.allProceduresAreCallable();

    }

    /**
     * Can all the tables returned by getTable be SELECTed by
     * the current user?
     *
     * @return true if so
     */
    public boolean allTablesAreSelectable() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.allTablesAreSelectable();

    }

    /**
     * Does a data definition statement within a transaction force the
     * transaction to commit?
     *
     * @return true if so
     */
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.dataDefinitionCausesTransactionCommit();

    }

    /**
     * Is a data definition statement within a transaction ignored?
     *
     * @return true if so
     */
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.dataDefinitionIgnoredInTransactions();

    }

    /**
     * Does getMaxRowSize() include LONGVARCHAR and LONGVARBINARY blobs?
     *
     * @return true if so
     */
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.doesMaxRowSizeIncludeBlobs();

    }

    /**
     * Get a description of a table's optimal set of columns that
     * uniquely identifies a row. They are ordered by SCOPE.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>SCOPE</B> short => actual scope of result
     *		<UL>
     *		<LI> bestRowTemporary - very temporary, while using row
     *		<LI> bestRowTransaction - valid for remainder of current transaction
     *		<LI> bestRowSession - valid for remainder of current session
     *		</UL>
     *  <LI><B>COLUMN_NAME</B> String => column name
     *  <LI><B>DATA_TYPE</B> int => SQL data type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI><B>COLUMN_SIZE</B> int => precision
     *  <LI><B>BUFFER_LENGTH</B> int => not used
     *  <LI><B>DECIMAL_DIGITS</B> short	=> scale
     *  <LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column
     *		like an Oracle ROWID
     *		<UL>
     *		<LI> bestRowUnknown - may or may not be pseudo column
     *		<LI> bestRowNotPseudo - is NOT a pseudo column
     *		<LI> bestRowPseudo - is a pseudo column
     *		</UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @param scope the scope of interest; use same values as SCOPE
     * @param nullable included columns that are nullable?
     * @return ResultSet each row is a column description
     */
    public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema,
					String table, int scope,
					boolean nullable) throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// catalog, schema, table, scope and nullable reach the driver unchanged. No escaping, case
	// folding or range check on scope happens here.
	java.sql.ResultSet rset = dbmd.getBestRowIdentifier(catalog, schema,table,
								scope,
								nullable);
	// A null from the driver is returned as null. Nothing is wrapped and nothing is registered
	// with cc, so no id is used up. Every method below that returns a ResultSet follows this rule.
	if (rset == null)
	    return null;
	// The holder must be registered first, because the id that addResultSet returns is an argument
	// to makeResultSet. The holder wraps the raw driver result set, and makeResultSet receives
	// that same raw rset rather than the holder.
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	// The caller gets whatever the subclass builds from the raw set, the id, cc and conn. The
	// driver's object is never returned directly.
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * What is the separator between catalog and table name?
     *
     * @return the separator string
     */
    public String getCatalogSeparator() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getCatalogSeparator();

    }

  /**
     * What is the database vendor's preferred term for "catalog"?
     *
     * @return the vendor term
     */
    public String getCatalogTerm() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getCatalogTerm();

    }

  /**
     * Get the catalog names available in this database.  The results
     * are ordered by catalog name.
     *
     *  Each catalog description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => catalog name
     *  </OL>
     */
    public java.sql.ResultSet getCatalogs() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	java.sql.ResultSet rset = dbmd.getCatalogs();
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get a description of the access rights for a table's columns.
     *
     * <P>Each privilege description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> String => table name
     *  <LI><B>COLUMN_NAME</B> String => column name
     *  <LI><B>GRANTOR</B> => grantor of access (may be null)
     *  <LI><B>GRANTEE</B> String => grantee of access
     *  <LI><B>PRIVILEGE</B> String => name of access (SELECT,
     *		INSERT, UPDATE, REFRRENCES, ...)
     *  <LI><B>IS_GRANTABLE</B> String => "YES" if grantee is permitted
     *		to grant to others; "NO" if not; null if unknown
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @param columnNamePattern a column name pattern
     * @return ResultSet each row is a column privilege description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getColumnPrivileges(String catalog, String schema,
					String table, String columnNamePattern)
					throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	java.sql.ResultSet rset = dbmd.getColumnPrivileges(catalog, schema, table,
							  columnNamePattern);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get a description of table columns available in a catalog.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> String => table name
     *  <LI><B>COLUMN_NAME</B> String => column name
     *  <LI><B>DATA_TYPE</B> short => SQL type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI><B>COLUMN_SIZE</B> int => column size.  For char or date
     *	    types this is the maximum number of characters, for numeric or
     *	    decimal types this is precision.
     *  <LI><B>BUFFER_LENGTH</B> is not used.
     *  <LI><B>DECIMAL_DIGITS</B> int => the number of fractional digits
     *  <LI><B>NUM_PREC_RADIX</B> int => Radix (typically either 10 or 2)
     *  <LI><B>NULLABLE</B> int => is NULL allowed?
     *      <UL>
     *      <LI> columnNoNulls - might not allow NULL values
     *      <LI> columnNullable - definitely allows NULL values
     *      <LI> columnNullableUnknown - nullability unknown
     *      </UL>
     *  <LI><B>REMARKS</B> String => comment describing column (may be null)
     *  <LI><B>COLUMN_DEF</B> String => default value (may be null)
     *  <LI><B>SQL_DATA_TYPE</B> int => unused
     *  <LI><B>SQL_DATETIME_SUB</B> int => unused
     *  <LI><B>CHAR_OCTET_LENGTH</B> int => for char types the
     *       maximum number of bytes in the column
     *  <LI><B>ORDINAL_POSITION</B> int	=> index of column in table
     *      (starting at 1)
     *  <LI><B>IS_NULLABLE</B> String  => "NO" means column definitely
     *      does not allow NULL values; "YES" means the column might
     *      allow NULL values.  An empty
     *	    string means nobody knows.
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schemaPattern a schema name pattern; "" retrieves those
     *        without a schema
     * @param tableNamePattern a table name pattern
     * @param columnNamePattern a column name pattern
     * @return ResultSet each row is a column description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getColumns(String catalog, String schemaPattern,
			      String tableNamePattern, String columnNamePattern)
			      throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Pattern arguments are passed through untouched. '_' and '%' in them are wildcards for the
	// driver, so a literal underscore in a name must already be escaped by the caller with
	// getSearchStringEscape().
	java.sql.ResultSet rset = dbmd.getColumns(catalog, schemaPattern,
						  tableNamePattern,
						  columnNamePattern);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get a description of the foreign key columns in the foreign key
     * table that reference the primary key columns of the primary key
     * table.
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
     *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
     *  <LI><B>PKTABLE_NAME</B> String => primary key table name
     *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
     *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
     *	      being exported (may be null)
     *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
     *	      being exported (may be null)
     *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
     *	      being exported
     *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
     *	      being exported
     *  <LI><B>KEY_SQ</B> short	=> sequence number within foreign key
     *  <LI><B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated:
     *      <UL>
     *      <LI> importedKeyCascade - change imported key to agree
     *		       with primary key update
     *      <LI> importedKeyRestrict - do not allow update of primary
     *		       key if it has been imported
     *      <LI> importedKeySetNull - change imported key to NULL if
     *		       its primary key has been updated
     *      </UL>
     *  <LI><B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeyRestrict - do not allow delete of primary
     *		    key if it has been imported
     *      <LI> importedKeySetNull - change imported key to NULL if
     *		    its primary key has been deleted
     *      </UL>
     *  <LI><B>FK_NAME</B> String => foreign key name (may be null)
     *  <LI><B>PK_NAME</B> String => primary key name (may be null)
     *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign
     *	      key constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param parentCatalog a catalog name of the primary key table;
     *        "" retrieves those without a catalog
     * @param parentSchema a schema name of the primary key table;
     *        "" retrieves those without a schema
     * @param parentTable the table name that exports the key
     * @param foreignCatalog a catalog name of the foreign key table;
     *        "" retrieves those without a catalog
     * @param foreignSchema a schema name of the foreign key table;
     *        "" retrieves those without a schema
     * @param foreignTable the table name that imports the key
     * @return ResultSet each row is a foreign key column description
     */
    public java.sql.ResultSet getCrossReference(String parentCatalog,
				     String parentSchema, String parentTable,
				     String foreignCatalog,
				     String foreignSchema, String foreignTable)
				     throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// All six arguments are Strings, so swapping the parent (primary key table) and foreign
	// (foreign key table) triples would compile silently. They must stay in this order to match
	// the driver's signature.
	java.sql.ResultSet rset = dbmd.getCrossReference(parentCatalog, parentSchema,
						   parentTable, foreignCatalog,
						   foreignSchema,
						   foreignTable);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * What's the database's product name?
     *
     * @return the database product name
     */
    public String getDatabaseProductName() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getDatabaseProductName();

    }

    /**
     * What's the version of this database product?
     *
     * @return the database version
     */
    public String getDatabaseProductVersion() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getDatabaseProductVersion();

    }

    /**
     * What's the database's default transaction isolation level?  The
     * values are defined in java.sql.Connection.
     *
     * @return the default isolation level
     * @see java.sql.Connection
     */
    public int getDefaultTransactionIsolation() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getDefaultTransactionIsolation();

    }

    /**
     * What's this JDBC driver's major version number?
     *
     * @return the JDBC driver major version
     */
    public int getDriverMajorVersion() {
	// Unlike the other methods, this one runs neither check and declares no SQLException, matching
	// the signature of getDriverMajorVersion in java.sql.DatabaseMetaData. It still answers after
	// conn is closed. It throws NullPointerException only if dbmd was never set.
	return dbmd.getDriverMajorVersion();
    }

    /**
     * What's this JDBC driver's minor version number?
     *
     * @return the JDBC driver minor version number
     */
    public int getDriverMinorVersion() {
	// Same as getDriverMajorVersion: it runs no checks, declares no SQLException, and still
	// answers after conn is closed.
	return dbmd.getDriverMinorVersion();
    }

    /**
     * What's the name of this JDBC driver?
     *
     * @return JDBC driver name
     */
    public String getDriverName() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getDriverName();

    }

    /**
     * What's the version of this JDBC driver?
     *
     * @return JDBC driver version
     */
    public String getDriverVersion() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getDriverVersion();

    }

    /**
     * Get a description of the foreign key columns that reference a
     * table's primary key columns (the foreign keys exported by a
     * table).
     *
     * <P>Each foreign key column description has the following columns:
     *  <OL>
     *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog
     *	      being exported (may be null)
     *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema
     *	      being exported (may be null)
     *  <LI><B>PKTABLE_NAME</B> String => primary key table name
     *	      being exported
     *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
     *	      being exported
     *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
     *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
     *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
     *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
     *  <LI><B>KEY_SQ</B> short => sequence number within foreign key
     *  <LI><B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated:
     *      <UL>
     *      <LI> importedKeyCascade - change imported key to agree
     *		       with primary key update
     *      <LI> importedKeyRestrict - do not allow update of primary
     *		       key if it has been imported
     *      <LI> importedKeySetNull - change imported key to NULL if
     *		       its primary key has been updated
     *      </UL>
     *  <LI><B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeyRestrict - do not allow delete of primary
     *		    key if it has been imported
     *      <LI> importedKeySetNull - change imported key to NULL if
     *		    its primary key has been deleted
     *      </UL>
     *  <LI><B>FK_NAME</B> String => foreign key name (may be null)
     *  <LI><B>PK_NAME</B> String => primary key name (may be null)
     *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign
     *	      key constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return ResultSet each row is a foreign key column description
     */
    public java.sql.ResultSet getExportedKeys(String catalog, String schema,
					String table) throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	java.sql.ResultSet rset = dbmd.getExportedKeys(catalog, schema, table);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * What are the extra characters that can be used in unquoted
     * identifier names (those beyond a-z, 0-9 and _)?
     *
     * @return the string containing the extra characters
     */
    public String getExtraNameCharacters() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getExtraNameCharacters();

    }

    /**
     * What's the string used to quote SQL identifiers?
     * This returns a space " " if identifier quoting isn't supported.
     *
     * @return the quoting string
     */
    public String getIdentifierQuoteString() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// The driver's string is returned as is, including the single space that signals identifier
	// quoting is unsupported. Callers must test for that space rather than for null or empty.
	return dbmd.getIdentifierQuoteString();

    }

    /**
     * Get a description of the primary key columns that are referenced
     * by a table's foreign key columns (the primary keys imported by a
     * table).
     *
     * <P>Each primary key column description has the following columns:
     *  <OL>
     *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
     *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
     *  <LI><B>PKTABLE_NAME</B> String => primary key table name
     *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
     *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
     *	      being exported (may be null)
     *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
     *	      being exported (may be null)
     *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
     *	      being exported
     *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
     *	      being exported
     *  <LI><B>KEY_SQ</B> short	=> sequence number within foreign key
     *  <LI><B>UPDATE_RULE</B> short => What happens to
     *       foreign key when primary is updated:
     *      <UL>
     *      <LI> importedKeyCascade - change imported key to agree
     *		       with primary key update
     *      <LI> importedKeyRestrict - do not allow update of primary
     *		       key if it has been imported
     *      <LI> importedKeySetNull - change imported key to NULL if
     *		       its primary key has been updated
     *      </UL>
     *  <LI><B>DELETE_RULE</B> short => What happens to
     *      the foreign key when primary is deleted.
     *      <UL>
     *      <LI> importedKeyCascade - delete rows that import a deleted key
     *      <LI> importedKeyRestrict - do not allow delete of primary
     *		    key if it has been imported
     *      <LI> importedKeySetNull - change imported key to NULL if
     *		    its primary key has been deleted
     *      </UL>
     *  <LI><B>FK_NAME</B> String => foreign key name (may be null)
     *  <LI><B>PK_NAME</B> String => primary key name (may be null)
     *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign
     *	      key constraints be deferred until commit
     *      <UL>
     *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
     *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition
     *      <LI> importedKeyNotDeferrable - see SQL92 for definition
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return ResultSet each row is a primary key column description
     */
    public java.sql.ResultSet getImportedKeys(String catalog, String schema,
					String table) throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	java.sql.ResultSet rset = dbmd.getImportedKeys(catalog, schema, table);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get a description of a table's  indices and statistics. They are
     * ordered by NON_UNIQUE, TYPE, INDEX_NAME, SEQ_IN_INDEX.
     *
     * <P>Each index column description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> String => table name
     *  <LI><B>NON_UNIQUE</B> boolean => Can index values be non-unique?
     *	    false when TYPE is tableIndexStatistic
     *  <LI><B>INDEX_QUALIFIER</B> String => index catalog (may be null);
     *      null when TYPE is tableIndexStatistic
     *  <LI><B>INDEX_NAME</B> String => index name; null when TYPE is
     *      tableIndexStatistic
     *  <LI><B>TYPE</B> short => index type:
     *      <UL>
     *      <LI> tableIndexStatistic - this identifies table statistics that are
     *	       returned in conjuction with a table's index descriptions
     *      <LI> tableIndexClustered - this is a clustered index
     *      <LI> tableIndexHashed - this is a hashed index
     *      <LI> tableIndexOther - this is some other style of index
     *      </UL>
     *  <LI><B>SEQ_IN_INDEX</B> short => column sequence number
     *      within index; zero when TYPE is tableIndexStatistic
     *  <LI><B>COLUMN_NAME</B> String => column name; null when TYPE is
     *      tableIndexStatistic
     *  <LI><B>ASC_OR_DESC</B> String => column sort sequence, "A" => ascending
     *	    "D" => descending, may be null if sort sequence is not supported;
     *      null when TYPE is tableIndexStatistic
     *  <LI><B>CARDINALITY</B> int => When TYPE is tableIndexStatisic then
     *      this is the number of rows in the table; otherwise it is the
     *      number of unique values in the index.
     *  <LI><B>PAGES</B> int => When TYPE is  tableIndexStatisic then
     *      this is the number of pages used for the table, otherwise it
     *      is the number of pages used for the current index.
     *  <LI><B>FILTER_CONDITION</B> String => Filter condition, if any.
     *      (may be null)
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @param unique when true, return only indices for unique values;
     *     when false, return indices regardless of whether unique or not
     * @param approximate when true, result is allowed to reflect approximate
     *     or out of data values; when false, results are requested to be
     *     accurate
     * @return ResultSet each row is an index column description
     */
    public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table,
				boolean unique, boolean approximate)
				throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// unique and approximate go to the driver as given. With approximate true, the CARDINALITY and
	// PAGES columns may be out of date.
	java.sql.ResultSet rset = dbmd.getIndexInfo(catalog, schema, table, unique,
					   approximate);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * How many hex characters can you have in an inline binary literal?
     *
     * @return max binary literal length in hex characters; 0 means no limit
     * or the limit isn't known
     */
    public int getMaxBinaryLiteralLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxBinaryLiteralLength();

    }

    /**
     * What's the max length for a catalog name; 0 means no limit or
     * the limit isn't known
     *
     * @return max name length in characters
     */
    public int getMaxCatalogNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxCatalogNameLength();

    }

    /**
     * How many characters in an inline character literal?
     *
     * @return max literal length in characters;
     * 0 means no limit or the limit isn't known
     */
    public int getMaxCharLiteralLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxCharLiteralLength();

    }

    /**
     * What's the limit on column name length?
     *
     * @return max column name length in characters;
     * 0 means no limit or the limit isn't known
     */
    public int getMaxColumnNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxColumnNameLength();

    }

    /**
     * What's the maximum number of columns in a "GROUP BY" clause?
     *
     * @return max number of columns; 0 means no limit or the limit
     * isn't known
     */
    public int getMaxColumnsInGroupBy() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInGroupBy();

    }

    /**
     * What's the maximum number of columns allowed in an index?
     *
     * @return max columns; 0 means no limit or the limit isn't known
     */
    public int getMaxColumnsInIndex() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInIndex();

    }

    /**
     * What's the maximum number of columns in an "ORDER BY clause?
     *
     * @return max number of columns; 0 means no limit or the limit
     * isn't known
     */
    public int getMaxColumnsInOrderBy() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInOrderBy();

    }

    /**
     * What's the maximum number of columns in a "SELECT" list?
     *
     * @return max number of columns; 0 means no limit or the limit
     * isn't known
     */
    public int getMaxColumnsInSelect() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInSelect();

    }

    /**
     * What's the maximum number of columns in a table?
     *
     * @return max number of columns; 0 means no limit or the limit
     * isn't known
     */
    public int getMaxColumnsInTable() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInTable();

    }

    /**
     * How many active connections can we have at a time to this database?
     *
     * @return max number of active connections; 0 means no limit or the
     * limit isn't known
     */
    public int getMaxConnections() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxConnections();

    }

    /**
     * What's the maximum cursor name length?
     *
     * @return max cursor name length in characters; 0 means no limit
     * or the limit isn't known
     */
    public int getMaxCursorNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxCursorNameLength();

    }

    /**
     * Retrieves the maximum number of bytes for an index, including all of
     * the parts of the index.
     *
     * @return max index length in bytes, which includes the composite of all
     *        the constituent parts of the index;
     * 0 means no limit or the limit isn't known
     */
    public int getMaxIndexLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxIndexLength();

    }

    /**
     * What's the maximum length of a procedure name?
     *
     * @return max name length in characters; 0 means no limit or the
     * limit isn't known
     */
    public int getMaxProcedureNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxProcedureNameLength();

    }

    /**
     * What's the maximum length of a single row?
     *
     * @return max row size in bytes; 0 means no limit or the
     * limit isn't known
     */
    public int getMaxRowSize() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxRowSize();

    }

    /**
     * What's the maximum length allowed for a schema name?
     *
     * @return max name length in characters; 0 means no limit or the
     * limit isn't known
     */
    public int getMaxSchemaNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxSchemaNameLength();

    }

    /**
     * What's the maximum length of an SQL statement?
     *
     * @return max length in bytes; 0 means no limit or the limit
     * isn't known
     */
    public int getMaxStatementLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxStatementLength();

    }

    /**
     * How many active statements can we have open at one time
     * to this database?
     *
     * @return the maximum of active statements;  0 means no limit or the
     * limit isn't known
     */
    public int getMaxStatements() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxStatements();

    }

    /**
     * What's the maximum length of a table name?
     *
     * @return max name length in characters; 0 means no limit or the
     * limit isn't known
     */
    public int getMaxTableNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxTableNameLength();

    }

    /**
     * What's the maximum number of tables in a "SELECT" list?
     *
     * @return number of tables; 0 means no limit or the limit isn't
     * known
     */
    public int getMaxTablesInSelect() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxTablesInSelect();

    }

    /**
     * What's the maximum length of a user name?
     *
     * @return max name length in characters; 0 means no limit or the
     * limit isn't known
     */
    public int getMaxUserNameLength() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getMaxUserNameLength();

    }

    /**
     * Get a comma separated list of math functions available
     * with this database.
     *
     * @return the list of math functions
     */
    public String getNumericFunctions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getNumericFunctions();

    }

    /**
     * Get a description of a table's primary key columns.
     *
     * <P>Each primary key column description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> String => table name
     *  <LI><B>COLUMN_NAME</B> String => column name
     *  <LI><B>KEY_SQ</B> short	=> sequence number within primary key
     *  <LI><B>PK_NAME</B> String => primary key name (may be null)
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return ResultSet each row is a primary key column description
     */
    public java.sql.ResultSet getPrimaryKeys(String catalog, String schema,
				  String table) throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	java.sql.ResultSet rset = dbmd.getPrimaryKeys(catalog, schema, table);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);


    }

    /**
     * Get a description of a catalog's stored procedure parameters
     * and result columns.
     *
     * <P>Only descriptions matching the schema, procedure and
     * parameter name criteria are returned.  They are ordered by
     * PROCEDURE_SCHEM and PROCEDURE_NAME. Within this, the return
     * value, if any, is first. Next are the parameter descriptions in
     * call order. The column descriptions follow in column number
     * order.
     *
     * <P>Each row in the ResultSet is a parameter description or column
     * description with the following fields:
     *  <OL>
     *  <LI><B>PROCEDURE_CAT</B> String => procedure catalog (may be null)
     *  <LI><B>PROCEDURE_SCHEM</B> String => procedure schema (may be null)
     *  <LI><B>PROCEDURE_NAME</B> String => procedure name
     *  <LI><B>COLUMN_NAME</B> String => column/parameter name
     *  <LI><B>COLUMN_TYPE</B> Short => kind of column/parameter:
     *      <UL>
     *      <LI> procedureColumnUnknown - nobody knows
     *      <LI> procedureColumnIn - IN parameter
     *      <LI> procedureColumnInOut - INOUT parameter
     *      <LI> procedureColumnOut - OUT parameter
     *      <LI> procedureColumnReturn - procedure return value
     *      <LI> procedureColumnResult - result column in ResultSet
     *      </UL>
     *  <LI><B>DATA_TYPE</B> short => SQL type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => SQL type name
     *  <LI><B>PRECISION</B> int => precision
     *  <LI><B>LENGTH</B> int => length in bytes of data
     *  <LI><B>SCALE</B> short => scale
     *  <LI><B>RADIX</B> short => radix
     *  <LI><B>NULLABLE</B> short => can it contain NULL?
     *      <UL>
     *      <LI> procedureNoNulls - does not allow NULL values
     *      <LI> procedureNullable - allows NULL values
     *      <LI> procedureNullableUnknown - nullability unknown
     *      </UL>
     *  <LI><B>REMARKS</B> String => comment describing parameter/column
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param procedureNamePattern a procedure name pattern
     * @param columnNamePattern a column name pattern
     * @return ResultSet each row is a stored procedure parameter or
     *      column description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getProcedureColumns(String catalog,
					String schemaPattern,
					String procedureNamePattern,
					String columnNamePattern)
					throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Same null rule and registration order as getBestRowIdentifier. The three pattern arguments
	// follow the same wildcard rules as in getColumns.
	java.sql.ResultSet rset = dbmd.getProcedureColumns(catalog, schemaPattern,
						  procedureNamePattern,
						  columnNamePattern);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);


    }

    /**
     * What's the database vendor's preferred term for "procedure"?
     *
     * @return the vendor term
     */
    public String getProcedureTerm() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getProcedureTerm();

    }

  /**
     * Get a description of stored procedures available in a
     * catalog.
     *
     * <P>Only procedure descriptions matching the schema and
     * procedure name criteria are returned.  They are ordered by
     * PROCEDURE_SCHEM, and PROCEDURE_NAME.
     *
     * <P>Each row in the ResultSet is a procedure description with
     * the following fields:
     *  <OL>
     *  <LI><B>PROCEDURE_CAT</B> String => procedure catalog (may be null)
     *  <LI><B>PROCEDURE_SCHEM</B> String => procedure schema (may be null)
     *  <LI><B>PROCEDURE_NAME</B> String => procedure name
     *  <LI><B>Field 4</B> reserved (make it null)
     *  <LI><B>Field 5</B> reserved (make it null)
     *  <LI><B>Field 6</B> reserved (make it null)
     *  <LI><B>REMARKS</B> String => explanatory comment on the procedure
     *  <LI><B>PROCEDURE_TYPE</B> short => kind of procedure:
     *      <UL>
     *      <LI> procedureResultUnknown - May return a result
     *      <LI> procedureNoResult - Does not return a result
     *      <LI> procedureReturnsResult - Returns a result
     *      </UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param procedureNamePattern a procedure name pattern
     * @return ResultSet each row is a procedure description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getProcedures(String catalog, String schemaPattern,
				String procedureNamePattern)
				throws SQLException  {

	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Same null rule and registration order as getBestRowIdentifier. schemaPattern and
	// procedureNamePattern are passed through unescaped.
	java.sql.ResultSet rset = dbmd.getProcedures(catalog, schemaPattern,
					    procedureNamePattern);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

  /**
     * What's the database's native SQL keywords?
     *
     * @return the keywords
     */
    public String getSQLKeywords() throws SQLException  {

	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getSQLKeywords();

    }

    /**
     * What's the database vendor's preferred term for "schema"?
     *
     * @return the vendor term
     */
    public String getSchemaTerm() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getSchemaTerm();

    }

    /**
     * Get the schema names available in this database.  The results
     * are ordered by schema name.
     *
     * <P>The schema column is:
     *  <OL>
     *  <LI><B>TABLE_SCHEM</B> String => schema name
     *  </OL>
     *
     * @return ResultSet each row has a single String column that is a
     * schema name
     */
    public java.sql.ResultSet getSchemas() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Takes no arguments, but the result is still registered with cc and wrapped like every other
	// result set, so it needs the same handling when the caller closes it.
	java.sql.ResultSet rset = dbmd.getSchemas();
	if (rset == null)
	    return null;

	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * What's the string used to escape wildcard characters?
     * This is the string that can be used to escape '_' or '%' in
     * the string pattern style catalog search parameters.
     *
     * <P>The '_' character represents any single character.
     * <P>The '%' character represents any sequence of zero or
     * more characters.
     *
     * @return the string used to escape wildcard characters
     */
    public String getSearchStringEscape() throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getSearchStringEscape();

    }

    /**
     * Get a comma separated list of string functions available
     * with this database.
     *
     * @return the list of string functions
     */
    public String getStringFunctions() throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getStringFunctions();

    }

    /**
     * Get a comma separated list of system functions available
     * with this database.
     *
     * @return the list of system functions
     */
    public String getSystemFunctions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getSystemFunctions();

    }

    /**
     * Get a description of the access rights for each table available
     * in a catalog.
     *
     * <P>Only privileges matching the catalog, schema and table name
     * criteria are returned.  They are ordered by TABLE_SCHEM,
     * TABLE_NAME and PRIVILEGE.
     *
     * <P>Each privilege description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> String => table name
     *  <LI><B>GRANTOR</B> => grantor of access (may be null)
     *  <LI><B>GRANTEE</B> String => grantee of access
     *  <LI><B>PRIVILEGE</B> String => name of access (SELECT,
     *		INSERT, UPDATE, REFRRENCES, ...)
     *  <LI><B>IS_GRANTABLE</B> String => "YES" if grantee is permitted
     *		to grant to others; "NO" if not; null if unknown
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param tableNamePattern a table name pattern
     * @return ResultSet each row is a table privilege description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getTablePrivileges(String catalog,
				      String schemaPattern,
				      String tableNamePattern)
				      throws SQLException {

	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Same null rule and registration order as getBestRowIdentifier. schemaPattern and
	// tableNamePattern are passed through unescaped.
	java.sql.ResultSet rset = dbmd.getTablePrivileges(catalog, schemaPattern,
						 tableNamePattern);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get the table types available in this database.  The results
     * are ordered by table type.
     *
     * <P>The table type is:
     *  <OL>
     *  <LI><B>TABLE_TYPE</B> String => table type.  Typical types are "TABLE",
     *			"VIEW",	"SYSTEM TABLE", "GLOBAL TEMPORARY",
     *			"LOCAL TEMPORARY", "ALIAS", "SYNONYM".
     *  </OL>
     *
     * @return ResultSet each row has a single String column that is a
     * table type
     */
    public java.sql.ResultSet getTableTypes() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Same as getSchemas: even this fixed, argument-free list is registered with cc before it is
	// returned.
	java.sql.ResultSet rset = dbmd.getTableTypes();
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get a description of tables available in a catalog.
     *
     * <P>Only table descriptions matching the catalog, schema, table
     * name and type criteria are returned.  They are ordered by
     * TABLE_TYPE, TABLE_SCHEM and TABLE_NAME.
     *
     * <P>Each table description has the following columns:
     *  <OL>
     *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
     *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
     *  <LI><B>TABLE_NAME</B> String => table name
     *  <LI><B>TABLE_TYPE</B> String => table type.  Typical types are "TABLE",
     *			"VIEW",	"SYSTEM TABLE", "GLOBAL TEMPORARY",
     *			"LOCAL TEMPORARY", "ALIAS", "SYNONYM".
     *  <LI><B>REMARKS</B> String => explanatory comment on the table
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schemaPattern a schema name pattern; "" retrieves those
     * without a schema
     * @param tableNamePattern a table name pattern
     * @param types a list of table types to include; null returns
     * all types
     * @return ResultSet each row is a table description
     * @see #getSearchStringEscape
     */
    public java.sql.ResultSet getTables(String catalog, String schemaPattern,
			     String tableNamePattern, String types[])
			     throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// types may be null, which asks the driver for all table types. The caller's array itself is
	// passed on without a copy.
	java.sql.ResultSet rset = dbmd.getTables(catalog, schemaPattern,
					tableNamePattern, types);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Get a comma separated list of time and date functions.
     *
     * @return the list of time and date functions
     */
    public String getTimeDateFunctions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getTimeDateFunctions();

    }

    /**
     * Get a description of all the standard SQL types supported by
     * this database. They are ordered by DATA_TYPE and then by how
     * closely the data type maps to the corresponding JDBC SQL type.
     *
     * <P>Each type description has the following columns:
     *  <OL>
     *  <LI><B>TYPE_NAME</B> String => Type name
     *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
     *  <LI><B>PRECISION</B> int => maximum precision
     *  <LI><B>LITERAL_PREFIX</B> String => prefix used to quote a literal
     *	(may be null)
     *  <LI><B>LITERAL_SUFFIX</B> String => suffix used to quote a literal
     *	(may be null)
     *  <LI><B>CREATE_PARAMS</B> String => parameters used in creating
     *	the type (may be null)
     *  <LI><B>NULLABLE</B> short => can you use NULL for this type?
     *      <UL>
     *      <LI> typeNoNulls - does not allow NULL values
     *      <LI> typeNullable - allows NULL values
     *      <LI> typeNullableUnknown - nullability unknown
     *      </UL>
     *  <LI><B>CASE_SENSITIVE</B> boolean=> is it case sensitive?
     *  <LI><B>SEARCHABLE</B> short => can you use "WHERE" based on this type:
     *      <UL>
     *      <LI> typePredNone - No support
     *      <LI> typePredChar - Only supported with WHERE .. LIKE
     *      <LI> typePredBasic - Supported except for WHERE .. LIKE
     *      <LI> typeSearchable - Supported for all WHERE ..
     *      </UL>
     *  <LI><B>UNSIGNED_ATTRIBUTE</B> boolean => is it unsigned?
     *  <LI><B>FIXED_PREC_SCALE</B> boolean => can it be a money value?
     *  <LI><B>AUTO_INCREMENT</B> boolean => can it be used for an
     *      auto-increment value?
     *  <LI><B>LOCAL_TYPE_NAME</B> String => localized version of type name
     *	(may be null)
     *  <LI><B>MINIMUM_SCALE</B> short => minimum scale supported
     *  <LI><B>MAXIMUM_SCALE</B> short => maximum scale supported
     *  <LI><B>SQL_DATA_TYPE</B> int => unused
     *  <LI><B>SQL_DATETIME_SUB</B> int => unused
     *  <LI><B>NUM_PREC_RADIX</B> int => usually 2 or 10
     *  </OL>
     *
     * @return ResultSet each row is a SQL type description
     */
    public java.sql.ResultSet getTypeInfo() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// Same as getSchemas: registered with cc and wrapped, and a null from the driver comes back as
	// null.
	java.sql.ResultSet rset = dbmd.getTypeInfo();
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * What's the url for this database?
     *
     * @return the url or null if it can't be generated
     */
    public String getURL() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getURL();

    }

    /**
     * What's our user name as known to the database?
     *
     * @return our database user name
     */
    public String getUserName() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.getUserName();

    }

    /**
     * Get a description of a table's columns that are automatically
     * updated when any value in a row is updated. They are
     * unordered.
     *
     * <P>Each column description has the following columns:
     *  <OL>
     *  <LI><B>SCOPE</B> short => is not used
     *  <LI><B>COLUMN_NAME</B> String => column name
     *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
     *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
     *  <LI><B>COLUMN_SIZE</B> int => precision
     *  <LI><B>BUFFER_LENGTH</B> int => length of column value in bytes
     *  <LI><B>DECIMAL_DIGITS</B> short	=> scale
     *  <LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column
     *		like an Oracle ROWID
     *		<UL>
     *		<LI> versionColumnUnknown - may or may not be pseudo column
     *		<LI> versionColumnNotPseudo - is NOT a pseudo column
     *		<LI> versionColumnPseudo - is a pseudo column
     *		</UL>
     *  </OL>
     *
     * @param catalog a catalog name; "" retrieves those without a catalog
     * @param schema a schema name; "" retrieves those without a schema
     * @param table a table name
     * @return ResultSet each row is a column description
     */
    public java.sql.ResultSet getVersionColumns(String catalog, String schema,
				     String table) throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	java.sql.ResultSet rset = dbmd.getVersionColumns(catalog, schema, table);
	if (rset == null)
	    return null;
	ResultSetHolder rsHolder = new ResultSetHolder(rset);
	String resultSetId = cc.addResultSet(rsHolder);
	return makeResultSet(rset, cc, resultSetId, conn);

    }

    /**
     * Is the catalog name returned from getTables at the start of the
     * full table name?
     *
     * @return true if so, false otherwise
     */
    public boolean isCatalogAtStart() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.isCatalogAtStart();

    }

    /**
     * Is the database in read-only mode?
     *
     * @return true if so
     */
    public boolean isReadOnly() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.isReadOnly();

    }

  /**
     * Return an <code>ResultSet</code> object
     *
     */
    protected abstract java.sql.ResultSet makeResultSet(java.sql.ResultSet rs,
			 			   ConnectionEnv cc,
		           		   String id,
					   Connection conn) throws SQLException;

    /**
     * Does concatenating a NULL and non-NULL in a String yield a NULL?
     *
     * @return true if so
     */
    public boolean nullPlusNonNullIsNull() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.nullPlusNonNullIsNull();

    }

    /**
     * Are NULL values sorted at the end by default?
     *
     * @return true if so
     */
    public boolean nullsAreSortedAtEnd() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.nullsAreSortedAtEnd();

    }

    /**
     * Are NULL values sorted at the start regardless of sort order?
     *
     * @return true if so
     */
    public boolean nullsAreSortedAtStart() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.nullsAreSortedAtStart();

    }

    /**
     * Are NULL values sorted high?
     * @return true if so
     */
    public boolean nullsAreSortedHigh() throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.nullsAreSortedHigh();

    }

    /**
     * Are NULL values sorted low?
     * @return true if so
     */
    public boolean nullsAreSortedLow() throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.nullsAreSortedLow();

    }

    /**
     * Does the database treat mixed case unquoted SQL identifiers as
     * case insensitive and store them in lower case?
     *
     * @return true if so
     */
    public boolean storesLowerCaseIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.storesLowerCaseIdentifiers();

    }

    /**
     * Does the database treat mixed case quoted SQL identifiers as
     * case insensitive and store them in lower case?
     *
     * @return true if so
     */
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.storesLowerCaseQuotedIdentifiers();

    }

    /**
     * Does the database treat mixed case unquoted SQL identifiers as
     * case insensitive and store them in mixed case?
     *
     * @return true if so
     */
    public boolean storesMixedCaseIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.storesMixedCaseIdentifiers();

    }

    /**
     * Does the database treat mixed case quoted SQL identifiers as
     * case insensitive and store them in mixed case?
     *
     * @return true if so
     */
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.storesMixedCaseQuotedIdentifiers();

    }

    /**
     * Does the database treat mixed case unquoted SQL identifiers as
     * case insensitive and store them in upper case?
     *
     * @return true if so
     */
    public boolean storesUpperCaseIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.storesUpperCaseIdentifiers();

    }

    /**
     * Does the database treat mixed case quoted SQL identifiers as
     * case insensitive and store them in upper case?
     *
     * @return true if so
     */
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.storesUpperCaseQuotedIdentifiers();

    }

    /**
     * Is the ANSI92 entry level SQL grammar supported?
     * All JDBC Compliant <SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsANSI92EntryLevelSQL() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsANSI92EntryLevelSQL();

    }

    /**
     * Is the ANSI92 full SQL grammar supported?
     *
     * @return true if so
     */
    public boolean supportsANSI92FullSQL() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsANSI92FullSQL();

    }

    /**
     * Is the ANSI92 intermediate SQL grammar supported?
     *
     * @return true if so
     */
    public boolean supportsANSI92IntermediateSQL() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsANSI92IntermediateSQL();

    }

    /**
     * Is "ALTER TABLE" with add column supported?
     *
     * @return true if so
     */
    public boolean supportsAlterTableWithAddColumn() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsAlterTableWithAddColumn();

    }

    /**
     * Is "ALTER TABLE" with drop column supported?
     *
     * @return true if so
     */
    public boolean supportsAlterTableWithDropColumn() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsAlterTableWithDropColumn();

    }

    /**
     * Can a catalog name be used in a data manipulation statement?
     *
     * @return true if so
     */
    public boolean supportsCatalogsInDataManipulation() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInDataManipulation();

    }

    /**
     * Can a catalog name be used in an index definition statement?
     *
     * @return true if so
     */
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInIndexDefinitions();

    }

    /**
     * Can a catalog name be used in a privilege definition statement?
     *
     * @return true if so
     */
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInPrivilegeDefinitions();

    }

    /**
     * Can a catalog name be used in a procedure call statement?
     *
     * @return true if so
     */
    public boolean supportsCatalogsInProcedureCalls() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInProcedureCalls();

    }

    /**
     * Can a catalog name be used in a table definition statement?
     *
     * @return true if so
     */
    public boolean supportsCatalogsInTableDefinitions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInTableDefinitions();

    }

    /**
     * Is column aliasing supported?
     *
     * <P>If so, the SQL AS clause can be used to provide names for
     * computed columns or to provide alias names for columns as
     * required.
     *
     * @return true if so
     */
    public boolean supportsColumnAliasing() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsColumnAliasing();

    }

    /**
     * Is the CONVERT function between SQL types supported?
     *
     * @return true if so
     */
    public boolean supportsConvert() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsConvert();

    }

    /**
     * Is CONVERT between the given SQL types supported?
     *
     * @param fromType the type to convert from
     * @param toType the type to convert to
     * @return true if so
     * @see java.sql.Types
     */
    public boolean supportsConvert(int fromType, int toType) throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// fromType and toType go to the driver without validation. Values that are not java.sql.Types
	// codes are left for the driver to judge.
	return dbmd.supportsConvert(fromType, toType);

    }

    /**
     * Is the ODBC Core SQL grammar supported?
     *
     * <P>All JDBC Compliant <SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsCoreSQLGrammar() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCoreSQLGrammar();

    }

    /**
     * Are correlated subqueries supported?  A JDBC Compliant<SUP>TM</SUP>
     * driver always returns true.
     *
     * @return true if so
     */
    public boolean supportsCorrelatedSubqueries() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsCorrelatedSubqueries();

    }

    /**
     * Are both data definition and data manipulation statements
     * within a transaction supported?
     *
     * @return true if so
     */
    public boolean supportsDataDefinitionAndDataManipulationTransactions()
					throws SQLException {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsDataDefinitionAndDataManipulationTransactions();

    }

    /**
     * Are only data manipulation statements within a transaction
     * supported?
     *
     * @return true if so
     */
    public boolean supportsDataManipulationTransactionsOnly()
					throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsDataManipulationTransactionsOnly();

    }

    /**
     * Are different table correlation names supported?
     *
     * <P>If they are, the table correlation names are supposed
     * to be unique for each table.
     *
     * @return true if so
     */
    public boolean supportsDifferentTableCorrelationNames()
				    throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsDifferentTableCorrelationNames();

    }

    /**
     * Are expressions in "ORDER BY" lists supported?
     *
     * @return true if so
     */
    public boolean supportsExpressionsInOrderBy() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsExpressionsInOrderBy();

    }

    /**
     * Is the ODBC Extended SQL grammar supported?
     *
     * <P>All JDBC Compliant<SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsExtendedSQLGrammar() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsExtendedSQLGrammar();

    }

    /**
     * Are full nested outer joins supported?
     *
     * @return true if so
     */
    public boolean supportsFullOuterJoins() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsFullOuterJoins();

    }

    /**
     * Is some form of "GROUP BY" clause supported?
     *
     * @return true if so
     */
    public boolean supportsGroupBy() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsGroupBy();

    }

    /**
     * Can a "GROUP BY" clause add columns not in the SELECT
     * provided it specifies all the columns in the SELECT?
     *
     * @return true if so
     */
    public boolean supportsGroupByBeyondSelect() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsGroupByBeyondSelect();

    }

    /**
     * Can a "GROUP BY" clause use columns not in the SELECT?
     *
     * @return true if so
     */
    public boolean supportsGroupByUnrelated() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsGroupByUnrelated();

    }

    /**
     * Is the SQL Integrity Enhancement Facility supported?
     *
     * @return true if so
     */
    public boolean supportsIntegrityEnhancementFacility() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsIntegrityEnhancementFacility();

    }

    /**
     * Is the escape character in "LIKE" clauses supported?
     *
     * @return true if so
     */
    public boolean supportsLikeEscapeClause() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsLikeEscapeClause();

    }

    /**
     * Is there limited support for outer joins?  (This will be true
     * if supportFullOuterJoins is true.)
     *
     * @return true if so
     */
    public boolean supportsLimitedOuterJoins() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsLimitedOuterJoins();

    }

    /**
     * Is the ODBC Minimum SQL grammar supported?
     *
     * <P>All JDBC Compliant<SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsMinimumSQLGrammar() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsMinimumSQLGrammar();

    }

    /**
     * Does this database treat mixed case unquoted SQL identifiers as
     * case sensitive and as a result store them in mixed case?
     *
     * @return true if so
     */
    public boolean supportsMixedCaseIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsMixedCaseIdentifiers();

    }

    /**
     * Does this database treat mixed case quoted SQL identifiers as
     * case sensitive and as a result store them in mixed case?
     *
     * @return true if so
     */
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsMixedCaseQuotedIdentifiers();

    }

    /**
     * Are multiple ResultSets from a single execute supported?
     *
     * @return true if so
     */
    public boolean supportsMultipleResultSets() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsMultipleResultSets();

    }

    /**
     * Can we have multiple transactions open at once (on different
     * connections)?
     *
     * @return true if so
     */
    public boolean supportsMultipleTransactions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsMultipleTransactions();

    }

    /**
     * Can columns be defined as non-nullable?
     *
     * <P>All JDBC Compliant<SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsNonNullableColumns() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsNonNullableColumns();

    }

    /**
     * Can cursors remain open across commits?
     *
     * @return true if so
     */
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsOpenCursorsAcrossCommit();

    }

    /**
     * Can cursors remain open across rollbacks?
     *
     * @return true if so
     */
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsOpenCursorsAcrossRollback();

    }

    /**
     * Can statements remain open across commits?
     *
     * @return true if so
     */
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsOpenStatementsAcrossCommit();

    }

    /**
     * Can statements remain open across rollbacks?
     *
     * @return true if they always remain open; false if they might not remain
     *  open
     */
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsOpenStatementsAcrossRollback();

    }

    /**
     * Can an "ORDER BY" clause use columns not in the SELECT?
     *
     * @return true if so
     */
    public boolean supportsOrderByUnrelated() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsOrderByUnrelated();

    }

    /**
     * Is some form of outer join supported?
     *
     * @return true if so
     */
    public boolean supportsOuterJoins() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsOuterJoins();

    }

    /**
     * Are positioned DELETE statements supported?
     *
     * @return true if so
     */
    public boolean supportsPositionedDelete() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsPositionedDelete();

    }

    /**
     * Are positioned UPDATE statements supported?
     *
     * @return true if so
     */
    public boolean supportsPositionedUpdate() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsPositionedUpdate();

    }

    /**
     * To check support for schemas in data manipulation statements
     *
     * @return true if schemas in data manipulation statements are allowed
     */
    public boolean supportsSchemasInDataManipulation() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSchemasInDataManipulation();

    }

    /**
     * To check support for schemas in index definitions.
     *
     * @return true if schemas in index definitions are allowed
     */
    public boolean supportsSchemasInIndexDefinitions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSchemasInIndexDefinitions();

    }

    /**
     * To check support for schemas in privilege statements.
     *
     * @return true is schemas in privilege statements are allowed
     */
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSchemasInPrivilegeDefinitions();

    }

    /**
     * TO check support for schemas in procedure calls
     *
     * @return true is schemas in procedure calls are allowed
     */
    public boolean supportsSchemasInProcedureCalls() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSchemasInProcedureCalls();

    }

    /**
     * TO check support for schemas in table definitions.
     *
     * @return true if schemas in table definitions are allowed
     */
    public boolean supportsSchemasInTableDefinitions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSchemasInTableDefinitions();

    }

    /**
     * Is SELECT for UPDATE supported?
     *
     * @return true if so
     */
    public boolean supportsSelectForUpdate() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSelectForUpdate();

    }

    /**
     * Are stored procedure calls using the stored procedure escape
     * syntax supported?
     *
     * @return true if so
     */
    public boolean supportsStoredProcedures() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsStoredProcedures();

    }

    /**
     * Are subqueries in comparison expressions supported?
     *
     * All JDBC Compliant<SUP>TM</SUP> drivers always return true.
     *
     * @return true if so
     */
    public boolean supportsSubqueriesInComparisons() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInComparisons();

    }

    /**
     * Are subqueries in 'exists' expressions supported?
     *
     * All JDBC Compliant<SUP>TM</SUP> drivers always return true.
     *
     * @return true if so
     */
    public boolean supportsSubqueriesInExists() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInExists();

    }

    /**
     * Are subqueries in 'in' statements supported?
     *
     * All JDBC Compliant<SUP>TM</SUP> drivers always return true.
     *
     * @return true if so
     */
    public boolean supportsSubqueriesInIns() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInIns();

    }

    /**
     * Are subqueries in quantified expressions supported?
     *
     * @return true if so
     */
    public boolean supportsSubqueriesInQuantifieds() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInQuantifieds();

    }

    /**
     * Are table correlation names supported?
     *
     * @return true if so
     */
    public boolean supportsTableCorrelationNames() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsTableCorrelationNames();

    }

    /**
     * Does this database support the given transaction isolation level?
     *
     * @param level the values are defined in java.sql.Connection
     * @return true if so
     * @see java.sql.Connection
     */
    public boolean supportsTransactionIsolationLevel(int level)
			    throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	// level is not validated here. A value outside the java.sql.Connection isolation constants
	// reaches the driver as is.
	return dbmd.supportsTransactionIsolationLevel(level);

    }

    /**
     * Are transactions supported? If not, commit and rollback
     * are no-ops and the isolation level will always be
     * TRANSACTION_NONE.
     *
     * @return true if transactions are supported
     */
    public boolean supportsTransactions() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsTransactions();

    }

    /**
     * Are SQL UNIONs supported?
     *
     * <P>All JDBC Complaint<SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsUnion() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsUnion();

    }

    /**
     * Are SQL UNION ALL supported?
     *
     * <P>All JDBC Complaint<SUP>TM</SUP> drivers must return true.
     *
     * @return true if so
     */
    public boolean supportsUnionAll() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.supportsUnionAll();

    }

    /**
     * Does the database use a file for each table?
     *
     * @return true if the database uses a local file for each table
     */
    public boolean usesLocalFilePerTable() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.usesLocalFilePerTable();

    }

    /**
     * Does the database store tables in a local file?
     *
     * @return true if so
     */
    public boolean usesLocalFiles() throws SQLException  {
	conn.checkIfClosed();

	cc.checkIfEnabled();
	return dbmd.usesLocalFiles();

    }

}
