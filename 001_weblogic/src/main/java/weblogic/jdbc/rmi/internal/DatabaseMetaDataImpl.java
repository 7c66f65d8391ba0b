/*
 * Wraps a driver-side java.sql.DatabaseMetaData and forwards each call to it, adding nothing to
 * the answers. Boolean, int and String results pass straight back, and so does any SQLException,
 * since nothing here catches or translates it. Most methods that return a ResultSet wrap the
 * driver's result in a ResultSetImpl built from this object's verbose flag and chunk size. The
 * one-line methods at the end of the class return the driver's ResultSet unwrapped. The wrapped
 * object and both settings are set by construction and nothing in the class reassigns them, so one
 * instance answers the same way for its whole life.
 */
package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

public class DatabaseMetaDataImpl implements DatabaseMetaData
{

    /**
     * Receives every forwarded call. The constructor replaces the null default without checking
     * its argument, so a null passed in shows up as a NullPointerException on the first forwarded
     * call, not at construction.
     */
    private java.sql.DatabaseMetaData t2_dbmd = null;
    /**
     * Used only as the second argument of each ResultSetImpl created here. Scalar queries and the
     * unwrapped result sets at the end of the class ignore it.
     */
    private boolean verbose = false;
    /**
     * Passed unchanged as the third ResultSetImpl argument, so every wrapped result set from any
     * instance gets 256. No constructor argument or method here changes it.
     */
    private int chunkSize = 256;       //should be parameterized???

    /**
     * Stores both values as given. There is no separate open or init step, so every method can be
     * called as soon as this returns.
     */
    public DatabaseMetaDataImpl (java.sql.DatabaseMetaData dbmd, boolean verbose) {
	this.t2_dbmd = dbmd;
	this.verbose = verbose;
    }

    /**
     * Capability queries like this one hand back the driver's answer directly, with no caching.
     * Each call reaches the driver again, and a driver SQLException reaches the caller unchanged.
     */
    public boolean allProceduresAreCallable()
	throws SQLException {
	return t2_dbmd.allProceduresAreCallable();
    }

    public boolean allTablesAreSelectable()
	throws SQLException {
	return t2_dbmd.allTablesAreSelectable();
    }

    public boolean dataDefinitionCausesTransactionCommit()
	throws SQLException {
	return t2_dbmd.dataDefinitionCausesTransactionCommit();
    }

    public boolean dataDefinitionIgnoredInTransactions()
	throws SQLException {
	return t2_dbmd.dataDefinitionIgnoredInTransactions();
    }

    /**
     * type is a ResultSet type constant that is forwarded without validation. An unsupported value
     * gets whatever answer or exception the driver gives for it.
     */
    public boolean deletesAreDetected(int type)
	throws SQLException {
	return t2_dbmd.deletesAreDetected(type);
    }

    public boolean doesMaxRowSizeIncludeBlobs()
	throws SQLException {
	return t2_dbmd.doesMaxRowSizeIncludeBlobs();
    }

    /**
     * The five arguments keep JDBC's order: catalog, schema, table, scope, nullable. The driver's
     * rows come back inside a ResultSetImpl rather than as the driver's own object.
     */
    public java.sql.ResultSet getBestRowIdentifier(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3, int parm4,
	boolean parm5)
	throws SQLException {
	// Example: getBestRowIdentifier(null, "APP", "ORDERS", DatabaseMetaData.bestRowSession, true)
	// calls the driver with the same five values, then returns new ResultSetImpl(rs, verbose,
	// 256).
	return new ResultSetImpl(t2_dbmd.getBestRowIdentifier(parm1, parm2, parm3,
	    parm4, parm5), verbose, chunkSize);
    }

    public java.lang.String getCatalogSeparator()
	throws SQLException {
	return t2_dbmd.getCatalogSeparator();
    }

    public java.lang.String getCatalogTerm()
	throws SQLException {
	return t2_dbmd.getCatalogTerm();
    }

    /**
     * Takes no filter arguments. The full catalog list from the driver is wrapped the same way as
     * the filtered lookups.
     */
    public java.sql.ResultSet getCatalogs()
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getCatalogs(), verbose, chunkSize);
    }

    /**
     * No argument is checked or rewritten here. Nulls and LIKE-style patterns reach the driver as
     * given, and the driver alone decides what they match.
     */
    public java.sql.ResultSet getColumnPrivileges(java.lang.String parm1, java.lang.String parm2, java.lang.String parm3, java.lang.String parm4)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getColumnPrivileges(parm1, parm2,
	    parm3, parm4), verbose, chunkSize);
    }

    public java.sql.ResultSet getColumns(java.lang.String parm1, java.lang.String parm2, java.lang.String parm3, java.lang.String parm4)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getColumns(parm1, parm2,
	    parm3, parm4), verbose, chunkSize);
    }

    /**
     * Returns whatever Connection the wrapped metadata reports, without wrapping it. This differs
     * from the result-set lookups, which do wrap their results.
     */
    public java.sql.Connection getConnection()
	throws SQLException {
	return t2_dbmd.getConnection();
    }

    /**
     * The arguments run as the parent table's catalog, schema and name, then the foreign table's
     * catalog, schema and name, as in JDBC. Swapping the two triples asks about the opposite key
     * direction.
     */
    public java.sql.ResultSet getCrossReference(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3, java.lang.String parm4,
	java.lang.String parm5, java.lang.String parm6)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getCrossReference(parm1, parm2,
	    parm3, parm4, parm5, parm6), verbose, chunkSize);
    }

    public java.lang.String getDatabaseProductName()
	throws SQLException {
	return t2_dbmd.getDatabaseProductName();
    }

    public java.lang.String getDatabaseProductVersion()
	throws SQLException {
	return t2_dbmd.getDatabaseProductVersion();
    }

    /**
     * The int is passed back without mapping. It is meant to be compared with the
     * java.sql.Connection TRANSACTION_ constants.
     */
    public int getDefaultTransactionIsolation()
	throws SQLException {
	return t2_dbmd.getDefaultTransactionIsolation();
    }

    /**
     * Unlike most methods here, this one declares no SQLException, matching the JDBC signature.
     * Only an unchecked exception from the driver can escape it.
     */
    public int getDriverMajorVersion() {
	return t2_dbmd.getDriverMajorVersion();
    }

    public int getDriverMinorVersion() {
	return t2_dbmd.getDriverMinorVersion();
    }

    public java.lang.String getDriverName()
	throws SQLException {
	return t2_dbmd.getDriverName();
    }

    public java.lang.String getDriverVersion()
	throws SQLException {
	return t2_dbmd.getDriverVersion();
    }

    /**
     * The three arguments name one table by catalog, schema and name. The wrapped result lists the
     * foreign keys in other tables that refer to that table.
     */
    public java.sql.ResultSet getExportedKeys(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getExportedKeys(parm1, parm2,
	    parm3), verbose, chunkSize);
    }

    public java.lang.String getExtraNameCharacters()
	throws SQLException {
	return t2_dbmd.getExtraNameCharacters();
    }

    public java.lang.String getIdentifierQuoteString()
	throws SQLException {
	return t2_dbmd.getIdentifierQuoteString();
    }

    /**
     * This is the mirror of getExportedKeys for the same three-part table name. It lists the keys
     * that this table's foreign keys point to.
     */
    public java.sql.ResultSet getImportedKeys(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getImportedKeys(parm1, parm2,
	    parm3), verbose, chunkSize);
    }

    /**
     * The two booleans are JDBC's unique and approximate flags, in that order. Both are plain
     * booleans, so swapping them still compiles but asks a different question.
     */
    public java.sql.ResultSet getIndexInfo(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3, boolean parm4,
	boolean parm5)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getIndexInfo(parm1, parm2,
	    parm3, parm4, parm5), verbose, chunkSize);
    }

    /**
     * Limit queries such as this one return the driver's int as is. In JDBC, 0 means no limit or
     * unknown, and this class does not translate that value.
     */
    public int getMaxBinaryLiteralLength()
	throws SQLException {
	return t2_dbmd.getMaxBinaryLiteralLength();
    }

    public int getMaxCatalogNameLength()
	throws SQLException {
	return t2_dbmd.getMaxCatalogNameLength();
    }

    public int getMaxCharLiteralLength()
	throws SQLException {
	return t2_dbmd.getMaxCharLiteralLength();
    }

    public int getMaxColumnNameLength()
	throws SQLException {
	return t2_dbmd.getMaxColumnNameLength();
    }

    public int getMaxColumnsInGroupBy()
	throws SQLException {
	return t2_dbmd.getMaxColumnsInGroupBy();
    }

    public int getMaxColumnsInIndex()
	throws SQLException {
	return t2_dbmd.getMaxColumnsInIndex();
    }

    public int getMaxColumnsInOrderBy()
	throws SQLException {
	return t2_dbmd.getMaxColumnsInOrderBy();
    }

    public int getMaxColumnsInSelect()
	throws SQLException {
	return t2_dbmd.getMaxColumnsInSelect();
    }

    public int getMaxColumnsInTable()
	throws SQLException {
	return t2_dbmd.getMaxColumnsInTable();
    }

    public int getMaxConnections()
	throws SQLException {
	return t2_dbmd.getMaxConnections();
    }

    public int getMaxCursorNameLength()
	throws SQLException {
	return t2_dbmd.getMaxCursorNameLength();
    }

    public int getMaxIndexLength()
	throws SQLException {
	return t2_dbmd.getMaxIndexLength();
    }

    public int getMaxProcedureNameLength()
	throws SQLException {
	return t2_dbmd.getMaxProcedureNameLength();
    }

    /**
     * Whether this size counts BLOB data is reported separately, by doesMaxRowSizeIncludeBlobs.
     */
    public int getMaxRowSize()
	throws SQLException {
	return t2_dbmd.getMaxRowSize();
    }

    public int getMaxSchemaNameLength()
	throws SQLException {
	return t2_dbmd.getMaxSchemaNameLength();
    }

    public int getMaxStatementLength()
	throws SQLException {
	return t2_dbmd.getMaxStatementLength();
    }

    public int getMaxStatements()
	throws SQLException {
	return t2_dbmd.getMaxStatements();
    }

    public int getMaxTableNameLength()
	throws SQLException {
	return t2_dbmd.getMaxTableNameLength();
    }

    public int getMaxTablesInSelect()
	throws SQLException {
	return t2_dbmd.getMaxTablesInSelect();
    }

    public int getMaxUserNameLength()
	throws SQLException {
	return t2_dbmd.getMaxUserNameLength();
    }

    /**
     * Function lists such as this one arrive as the driver's comma-separated text. Nothing here
     * splits, trims or caches it.
     */
    public java.lang.String getNumericFunctions()
	throws SQLException {
	return t2_dbmd.getNumericFunctions();
    }

    /**
     * Uses the same three-part table name as the key lookups above. The result is wrapped with
     * this instance's verbose flag and chunk size.
     */
    public java.sql.ResultSet getPrimaryKeys(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getPrimaryKeys(parm1, parm2,
	    parm3), verbose, chunkSize);
    }

    public java.sql.ResultSet getProcedureColumns(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3, java.lang.String parm4)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getProcedureColumns(parm1, parm2,
	    parm3, parm4), verbose, chunkSize);
    }

    public java.lang.String getProcedureTerm()
	throws SQLException {
	return t2_dbmd.getProcedureTerm();
    }

    public java.sql.ResultSet getProcedures(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getProcedures(parm1, parm2,
	    parm3), verbose, chunkSize);
    }

    public java.lang.String getSQLKeywords()
	throws SQLException {
	return t2_dbmd.getSQLKeywords();
    }

    public java.lang.String getSchemaTerm()
	throws SQLException {
	return t2_dbmd.getSchemaTerm();
    }

    /**
     * This no-argument form wraps its result. The two-argument getSchemas overload near the end of
     * the class returns the driver's result set unwrapped instead.
     */
    public java.sql.ResultSet getSchemas()
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getSchemas(), verbose, chunkSize);
    }

    /**
     * Callers put the returned escape before '_' or '%' in the pattern arguments of lookups such
     * as getTables, so that those characters match literally.
     */
    public java.lang.String getSearchStringEscape()
	throws SQLException {
	return t2_dbmd.getSearchStringEscape();
    }

    public java.lang.String getStringFunctions()
	throws SQLException {
	return t2_dbmd.getStringFunctions();
    }

    public java.lang.String getSystemFunctions()
	throws SQLException {
	return t2_dbmd.getSystemFunctions();
    }

    public java.sql.ResultSet getTablePrivileges(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getTablePrivileges(parm1, parm2,
	    parm3), verbose, chunkSize);
    }

    public java.sql.ResultSet getTableTypes()
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getTableTypes(), verbose, chunkSize);
    }

    /**
     * Example: getTables(null, "APP", "%", new String[]{"TABLE"}) hands the same four values,
     * array included, to the driver and wraps the rows. In JDBC, a null array means all table
     * types.
     */
    public java.sql.ResultSet getTables(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3, java.lang.String[] parm4)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getTables(parm1, parm2,
	    parm3, parm4), verbose, chunkSize);
    }

    public java.lang.String getTimeDateFunctions()
	throws SQLException {
	return t2_dbmd.getTimeDateFunctions();
    }

    public java.sql.ResultSet getTypeInfo()
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getTypeInfo(), verbose, chunkSize);
    }

    /**
     * The int[] holds java.sql.Types codes. It is forwarded by reference, like the String[] in
     * getTables.
     */
    public java.sql.ResultSet getUDTs(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3, int[] parm4)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getUDTs(parm1, parm2,
	    parm3, parm4), verbose, chunkSize);
    }

    public java.lang.String getURL()
	throws SQLException {
	return t2_dbmd.getURL();
    }

    public java.lang.String getUserName()
	throws SQLException {
	return t2_dbmd.getUserName();
    }

    public java.sql.ResultSet getVersionColumns(java.lang.String parm1,
	java.lang.String parm2, java.lang.String parm3)
	throws SQLException {
	return new ResultSetImpl(t2_dbmd.getVersionColumns(parm1, parm2,
	    parm3), verbose, chunkSize);
    }

    /**
     * As in deletesAreDetected and updatesAreDetected, the int is a ResultSet type constant passed
     * straight through.
     */
    public boolean insertsAreDetected(int type) throws SQLException
    {
        return t2_dbmd.insertsAreDetected(type);
    }

    public boolean isCatalogAtStart() throws SQLException
    {
        return t2_dbmd.isCatalogAtStart();
    }

    public boolean isReadOnly() throws SQLException
    {
        return t2_dbmd.isReadOnly();
    }

    public boolean nullPlusNonNullIsNull() throws SQLException
    {
        return t2_dbmd.nullPlusNonNullIsNull();
    }

    /**
     * The driver answers the four nullsAreSorted queries independently. This class only relays
     * them and does not compare one with another.
     */
    public boolean nullsAreSortedAtEnd() throws SQLException
    {
        return t2_dbmd.nullsAreSortedAtEnd();
    }

    public boolean nullsAreSortedAtStart() throws SQLException
    {
        return t2_dbmd.nullsAreSortedAtStart();
    }

    public boolean nullsAreSortedHigh() throws SQLException
    {
        return t2_dbmd.nullsAreSortedHigh();
    }

    public boolean nullsAreSortedLow() throws SQLException
    {
        return t2_dbmd.nullsAreSortedLow();
    }

    /**
     * The own and others visibility queries all take a ResultSet type and forward it unchanged. In
     * JDBC, own means changes made through the same result set, and others means changes made from
     * elsewhere.
     */
    public boolean othersDeletesAreVisible(int type) throws SQLException
    {
        return t2_dbmd.othersDeletesAreVisible(type);
    }

    public boolean othersInsertsAreVisible(int type) throws SQLException
    {
        return t2_dbmd.othersInsertsAreVisible(type);

    }

    public boolean othersUpdatesAreVisible(int type) throws SQLException
    {
        return t2_dbmd.othersUpdatesAreVisible(type);
    }

    public boolean ownDeletesAreVisible(int type) throws SQLException
    {
        return t2_dbmd.ownDeletesAreVisible(type);
    }

    public boolean ownInsertsAreVisible(int type) throws SQLException
    {
        return t2_dbmd.ownInsertsAreVisible(type);
    }

    public boolean ownUpdatesAreVisible(int type) throws SQLException
    {
        return t2_dbmd.ownUpdatesAreVisible(type);
    }

    /**
     * The stores answers describe how the database folds the case of identifiers. Callers can use
     * them to pick the case of names they pass to lookups such as getTables.
     */
    public boolean storesLowerCaseIdentifiers() throws SQLException
    {
        return t2_dbmd.storesLowerCaseIdentifiers();
    }

    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
    {
        return t2_dbmd.storesLowerCaseQuotedIdentifiers();
    }

    public boolean storesMixedCaseIdentifiers() throws SQLException
    {
        return t2_dbmd.storesMixedCaseIdentifiers();
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
    {
        return t2_dbmd.storesMixedCaseQuotedIdentifiers();
    }

    public boolean storesUpperCaseIdentifiers() throws SQLException
    {
        return t2_dbmd.storesUpperCaseIdentifiers();
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
    {
        return t2_dbmd.storesUpperCaseQuotedIdentifiers();
    }

    /**
     * The three ANSI92 levels are separate driver answers. They are passed through one at a time,
     * with no inference between levels.
     */
    public boolean supportsANSI92EntryLevelSQL() throws SQLException
    {
        return t2_dbmd.supportsANSI92EntryLevelSQL();
    }

    public boolean supportsANSI92FullSQL() throws SQLException
    {
        return t2_dbmd.supportsANSI92FullSQL();
    }

    public boolean supportsANSI92IntermediateSQL() throws SQLException
    {
        return t2_dbmd.supportsANSI92IntermediateSQL();
    }

    public boolean supportsAlterTableWithAddColumn() throws SQLException
    {
        return t2_dbmd.supportsAlterTableWithAddColumn();
    }

    public boolean supportsAlterTableWithDropColumn() throws SQLException
    {
        return t2_dbmd.supportsAlterTableWithDropColumn();
    }

    public boolean supportsBatchUpdates() throws SQLException
    {
        return t2_dbmd.supportsBatchUpdates();
    }

    public boolean supportsCatalogsInDataManipulation()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInDataManipulation();
    }

    public boolean supportsCatalogsInIndexDefinitions() throws SQLException
    {
        return t2_dbmd.supportsCatalogsInIndexDefinitions();
    }

    public boolean supportsCatalogsInPrivilegeDefinitions()
        throws SQLException
    {
        return t2_dbmd.supportsCatalogsInPrivilegeDefinitions();
    }

    public boolean supportsCatalogsInProcedureCalls() throws SQLException
    {
        return t2_dbmd.supportsCatalogsInProcedureCalls();
    }

    public boolean supportsCatalogsInTableDefinitions() throws SQLException
    {
        return t2_dbmd.supportsCatalogsInTableDefinitions();
    }

    public boolean supportsColumnAliasing() throws SQLException
    {
        return t2_dbmd.supportsColumnAliasing();
    }

    /**
     * This no-argument form asks whether CONVERT is supported in general. The overload below asks
     * about one specific pair of source and target types.
     */
    public boolean supportsConvert() throws SQLException
    {
        return t2_dbmd.supportsConvert();
    }

    /**
     * fromType is the source and toType the target java.sql.Types code, in that order. Conversion
     * support need not be symmetric, so swapping them can change the answer.
     */
    public boolean supportsConvert(int fromType, int toType) throws SQLException
    {
        return t2_dbmd.supportsConvert(fromType, toType);
    }

    public boolean supportsCoreSQLGrammar() throws SQLException
    {
        return t2_dbmd.supportsCoreSQLGrammar();
    }

    public boolean supportsCorrelatedSubqueries() throws SQLException
    {
        return t2_dbmd.supportsCorrelatedSubqueries();
    }

    /**
     * This answer and supportsDataManipulationTransactionsOnly come from separate driver calls.
     * Read them together with dataDefinitionCausesTransactionCommit and
     * dataDefinitionIgnoredInTransactions above to see how DDL behaves inside a transaction.
     */
    public boolean supportsDataDefinitionAndDataManipulationTransactions()
        throws SQLException
    {
        return t2_dbmd.supportsDataDefinitionAndDataManipulationTransactions();
    }

    public boolean supportsDataManipulationTransactionsOnly()
        throws SQLException
    {
        return t2_dbmd.supportsDataManipulationTransactionsOnly();
    }

    public boolean supportsDifferentTableCorrelationNames()
        throws SQLException
    {
        return t2_dbmd.supportsDifferentTableCorrelationNames();
    }

    public boolean supportsExpressionsInOrderBy() throws SQLException
    {
        return t2_dbmd.supportsExpressionsInOrderBy();
    }

    public boolean supportsExtendedSQLGrammar() throws SQLException
    {
        return t2_dbmd.supportsExtendedSQLGrammar();
    }

    public boolean supportsFullOuterJoins() throws SQLException
    {
        return t2_dbmd.supportsFullOuterJoins();
    }

    public boolean supportsGroupBy() throws SQLException
    {
        return t2_dbmd.supportsGroupBy();
    }

    public boolean supportsGroupByBeyondSelect() throws SQLException
    {
        return t2_dbmd.supportsGroupByBeyondSelect();
    }

    public boolean supportsGroupByUnrelated() throws SQLException
    {
        return t2_dbmd.supportsGroupByUnrelated();
    }

    public boolean supportsIntegrityEnhancementFacility() throws SQLException
    {
        return t2_dbmd.supportsIntegrityEnhancementFacility();
    }

    public boolean supportsLikeEscapeClause() throws SQLException
    {
        return t2_dbmd.supportsLikeEscapeClause();
    }

    public boolean supportsLimitedOuterJoins() throws SQLException
    {
        return t2_dbmd.supportsLimitedOuterJoins();
    }

    public boolean supportsMinimumSQLGrammar() throws SQLException
    {
        return t2_dbmd.supportsMinimumSQLGrammar();
    }

    public boolean supportsMixedCaseIdentifiers() throws SQLException
    {
        return t2_dbmd.supportsMixedCaseIdentifiers();
    }

    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
    {
        return t2_dbmd.supportsMixedCaseQuotedIdentifiers();
    }

    public boolean supportsMultipleResultSets() throws SQLException
    {
        return t2_dbmd.supportsMultipleResultSets();
    }

    public boolean supportsMultipleTransactions() throws SQLException
    {
        return t2_dbmd.supportsMultipleTransactions();
    }

    public boolean supportsNonNullableColumns() throws SQLException
    {
        return t2_dbmd.supportsNonNullableColumns();
    }

    /**
     * Whether cursors and statements survive a commit or a rollback is reported by four separate
     * driver answers, relayed one by one.
     */
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException
    {
        return t2_dbmd.supportsOpenCursorsAcrossCommit();
    }

    public boolean supportsOpenCursorsAcrossRollback() throws SQLException
    {
        return t2_dbmd.supportsOpenCursorsAcrossRollback();
    }

    public boolean supportsOpenStatementsAcrossCommit() throws SQLException
    {
        return t2_dbmd.supportsOpenStatementsAcrossCommit();
    }

    public boolean supportsOpenStatementsAcrossRollback() throws SQLException
    {
        return t2_dbmd.supportsOpenStatementsAcrossRollback();
    }

    public boolean supportsOrderByUnrelated() throws SQLException
    {
        return t2_dbmd.supportsOrderByUnrelated();
    }

    public boolean supportsOuterJoins() throws SQLException
    {
        return t2_dbmd.supportsOuterJoins();
    }

    public boolean supportsPositionedDelete() throws SQLException
    {
        return t2_dbmd.supportsPositionedDelete();
    }

    public boolean supportsPositionedUpdate() throws SQLException
    {
        return t2_dbmd.supportsPositionedUpdate();
    }

    /**
     * type is the ResultSet type and concurrency the concurrency constant, in that order, both
     * forwarded without checks.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency)
        throws SQLException
    {
        return t2_dbmd.supportsResultSetConcurrency(type, concurrency);
    }

    /**
     * i is a ResultSet type constant. Its answer pairs with supportsResultSetConcurrency above for
     * the same type.
     */
    public boolean supportsResultSetType(int i) throws SQLException
    {
        return t2_dbmd.supportsResultSetType(i);
    }

    public boolean supportsSchemasInDataManipulation() throws SQLException
    {
        return t2_dbmd.supportsSchemasInDataManipulation();
    }

    public boolean supportsSchemasInIndexDefinitions() throws SQLException
    {
        return t2_dbmd.supportsSchemasInIndexDefinitions();
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
    {
        return t2_dbmd.supportsSchemasInPrivilegeDefinitions();
    }

    public boolean supportsSchemasInProcedureCalls() throws SQLException
    {
        return t2_dbmd.supportsSchemasInProcedureCalls();
    }

    public boolean supportsSchemasInTableDefinitions() throws SQLException
    {
        return t2_dbmd.supportsSchemasInTableDefinitions();
    }

    public boolean supportsSelectForUpdate() throws SQLException
    {
        return t2_dbmd.supportsSelectForUpdate();
    }

    public boolean supportsStoredProcedures() throws SQLException
    {
        return t2_dbmd.supportsStoredProcedures();
    }

    public boolean supportsSubqueriesInComparisons() throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInComparisons();
    }

    public boolean supportsSubqueriesInExists() throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInExists();
    }

    public boolean supportsSubqueriesInIns() throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInIns();
    }

    public boolean supportsSubqueriesInQuantifieds() throws SQLException
    {
        return t2_dbmd.supportsSubqueriesInQuantifieds();
    }

    public boolean supportsTableCorrelationNames() throws SQLException
    {
        return t2_dbmd.supportsTableCorrelationNames();
    }

    /**
     * i is a Connection isolation constant, for example the value that
     * getDefaultTransactionIsolation returns. It is forwarded without any range check.
     */
    public boolean supportsTransactionIsolationLevel(int i) throws SQLException
    {
        return t2_dbmd.supportsTransactionIsolationLevel(i);
    }

    public boolean supportsTransactions() throws SQLException
    {
        return t2_dbmd.supportsTransactions();
    }

    public boolean supportsUnion() throws SQLException
    {
        return t2_dbmd.supportsUnion();
    }

    public boolean supportsUnionAll() throws SQLException
    {
        return t2_dbmd.supportsUnionAll();
    }

    public boolean updatesAreDetected(int i) throws SQLException
    {
        return t2_dbmd.updatesAreDetected(i);
    }

    public boolean usesLocalFilePerTable() throws SQLException
    {
        return t2_dbmd.usesLocalFilePerTable();
    }

    public boolean usesLocalFiles() throws SQLException
    {
        return t2_dbmd.usesLocalFiles();
    }


  /**
   * Each method from here to the end forwards to the driver on one line. The ones that return a
   * ResultSet hand back the driver's object directly, without ResultSetImpl and without the
   * verbose and chunk size settings used above.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { return t2_dbmd.autoCommitFailureClosesAllResultSets(); }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { return t2_dbmd.generatedKeyAlwaysReturned(); }
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return t2_dbmd.getAttributes(a0, a1, a2, a3); }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { return t2_dbmd.getClientInfoProperties(); }
  /**
   * The major and minor versions come from two separate calls. For example, 12 and 2 are read
   * together as 12.2.
   */
  public int getDatabaseMajorVersion() throws java.sql.SQLException { return t2_dbmd.getDatabaseMajorVersion(); }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { return t2_dbmd.getDatabaseMinorVersion(); }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return t2_dbmd.getFunctionColumns(a0, a1, a2, a3); }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return t2_dbmd.getFunctions(a0, a1, a2); }
  public int getJDBCMajorVersion() throws java.sql.SQLException { return t2_dbmd.getJDBCMajorVersion(); }
  public int getJDBCMinorVersion() throws java.sql.SQLException { return t2_dbmd.getJDBCMinorVersion(); }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return t2_dbmd.getPseudoColumns(a0, a1, a2, a3); }
  public int getResultSetHoldability() throws java.sql.SQLException { return t2_dbmd.getResultSetHoldability(); }
  /**
   * Returns the driver's RowIdLifetime enum constant unchanged.
   */
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { return t2_dbmd.getRowIdLifetime(); }
  public int getSQLStateType() throws java.sql.SQLException { return t2_dbmd.getSQLStateType(); }
  /**
   * The two strings are a catalog and a schema pattern, in JDBC order.
   */
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { return t2_dbmd.getSchemas(a0, a1); }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return t2_dbmd.getSuperTables(a0, a1, a2); }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return t2_dbmd.getSuperTypes(a0, a1, a2); }
  /**
   * The driver's object gives the answer, so it reflects the types that object implements or
   * wraps, not this class.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return t2_dbmd.isWrapperFor(a0); }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { return t2_dbmd.locatorsUpdateCopy(); }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { return t2_dbmd.supportsGetGeneratedKeys(); }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { return t2_dbmd.supportsMultipleOpenResults(); }
  public boolean supportsNamedParameters() throws java.sql.SQLException { return t2_dbmd.supportsNamedParameters(); }
  /**
   * a0 is a ResultSet holdability constant. getResultSetHoldability above returns the driver's
   * default from the same set.
   */
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { return t2_dbmd.supportsResultSetHoldability(a0); }
  public boolean supportsSavepoints() throws java.sql.SQLException { return t2_dbmd.supportsSavepoints(); }
  public boolean supportsStatementPooling() throws java.sql.SQLException { return t2_dbmd.supportsStatementPooling(); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { return t2_dbmd.supportsStoredFunctionsUsingCallSyntax(); }
  /**
   * The result comes from unwrapping the driver's object, not this wrapper.
   */
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return t2_dbmd.unwrap(a0); }
}
