/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase;

/**
 * The database metadata layer of the stand-in: the database's metadata.
 */
public abstract class StandInDatabaseMetaData {

  protected java.sql.DatabaseMetaData standInDbmd = null;

  public boolean allProceduresAreCallable() throws java.sql.SQLException { return standInDbmd.allProceduresAreCallable(); }
  public boolean allTablesAreSelectable() throws java.sql.SQLException { return standInDbmd.allTablesAreSelectable(); }
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { return standInDbmd.autoCommitFailureClosesAllResultSets(); }
  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException { return standInDbmd.dataDefinitionCausesTransactionCommit(); }
  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException { return standInDbmd.dataDefinitionIgnoredInTransactions(); }
  public boolean deletesAreDetected(int a0) throws java.sql.SQLException { return standInDbmd.deletesAreDetected(a0); }
  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException { return standInDbmd.doesMaxRowSizeIncludeBlobs(); }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { return standInDbmd.generatedKeyAlwaysReturned(); }
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return standInDbmd.getAttributes(a0, a1, a2, a3); }
  public java.sql.ResultSet getBestRowIdentifier(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, boolean a4) throws java.sql.SQLException { return standInDbmd.getBestRowIdentifier(a0, a1, a2, a3, a4); }
  public java.lang.String getCatalogSeparator() throws java.sql.SQLException { return standInDbmd.getCatalogSeparator(); }
  public java.lang.String getCatalogTerm() throws java.sql.SQLException { return standInDbmd.getCatalogTerm(); }
  public java.sql.ResultSet getCatalogs() throws java.sql.SQLException { return standInDbmd.getCatalogs(); }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { return standInDbmd.getClientInfoProperties(); }
  public java.sql.ResultSet getColumnPrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return standInDbmd.getColumnPrivileges(a0, a1, a2, a3); }
  public java.sql.ResultSet getColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return standInDbmd.getColumns(a0, a1, a2, a3); }
  public java.sql.ResultSet getCrossReference(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) throws java.sql.SQLException { return standInDbmd.getCrossReference(a0, a1, a2, a3, a4, a5); }
  public int getDatabaseMajorVersion() throws java.sql.SQLException { return standInDbmd.getDatabaseMajorVersion(); }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { return standInDbmd.getDatabaseMinorVersion(); }
  public java.lang.String getDatabaseProductName() throws java.sql.SQLException { return standInDbmd.getDatabaseProductName(); }
  public java.lang.String getDatabaseProductVersion() throws java.sql.SQLException { return standInDbmd.getDatabaseProductVersion(); }
  public int getDefaultTransactionIsolation() throws java.sql.SQLException { return standInDbmd.getDefaultTransactionIsolation(); }
  public int getDriverMajorVersion() { return standInDbmd.getDriverMajorVersion(); }
  public int getDriverMinorVersion() { return standInDbmd.getDriverMinorVersion(); }
  public java.lang.String getDriverName() throws java.sql.SQLException { return standInDbmd.getDriverName(); }
  public java.lang.String getDriverVersion() throws java.sql.SQLException { return standInDbmd.getDriverVersion(); }
  public java.sql.ResultSet getExportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getExportedKeys(a0, a1, a2); }
  public java.lang.String getExtraNameCharacters() throws java.sql.SQLException { return standInDbmd.getExtraNameCharacters(); }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return standInDbmd.getFunctionColumns(a0, a1, a2, a3); }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getFunctions(a0, a1, a2); }
  public java.lang.String getIdentifierQuoteString() throws java.sql.SQLException { return standInDbmd.getIdentifierQuoteString(); }
  public java.sql.ResultSet getImportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getImportedKeys(a0, a1, a2); }
  public java.sql.ResultSet getIndexInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) throws java.sql.SQLException { return standInDbmd.getIndexInfo(a0, a1, a2, a3, a4); }
  public int getJDBCMajorVersion() throws java.sql.SQLException { return standInDbmd.getJDBCMajorVersion(); }
  public int getJDBCMinorVersion() throws java.sql.SQLException { return standInDbmd.getJDBCMinorVersion(); }
  public int getMaxBinaryLiteralLength() throws java.sql.SQLException { return standInDbmd.getMaxBinaryLiteralLength(); }
  public int getMaxCatalogNameLength() throws java.sql.SQLException { return standInDbmd.getMaxCatalogNameLength(); }
  public int getMaxCharLiteralLength() throws java.sql.SQLException { return standInDbmd.getMaxCharLiteralLength(); }
  public int getMaxColumnNameLength() throws java.sql.SQLException { return standInDbmd.getMaxColumnNameLength(); }
  public int getMaxColumnsInGroupBy() throws java.sql.SQLException { return standInDbmd.getMaxColumnsInGroupBy(); }
  public int getMaxColumnsInIndex() throws java.sql.SQLException { return standInDbmd.getMaxColumnsInIndex(); }
  public int getMaxColumnsInOrderBy() throws java.sql.SQLException { return standInDbmd.getMaxColumnsInOrderBy(); }
  public int getMaxColumnsInSelect() throws java.sql.SQLException { return standInDbmd.getMaxColumnsInSelect(); }
  public int getMaxColumnsInTable() throws java.sql.SQLException { return standInDbmd.getMaxColumnsInTable(); }
  public int getMaxConnections() throws java.sql.SQLException { return standInDbmd.getMaxConnections(); }
  public int getMaxCursorNameLength() throws java.sql.SQLException { return standInDbmd.getMaxCursorNameLength(); }
  public int getMaxIndexLength() throws java.sql.SQLException { return standInDbmd.getMaxIndexLength(); }
  public int getMaxProcedureNameLength() throws java.sql.SQLException { return standInDbmd.getMaxProcedureNameLength(); }
  public int getMaxRowSize() throws java.sql.SQLException { return standInDbmd.getMaxRowSize(); }
  public int getMaxSchemaNameLength() throws java.sql.SQLException { return standInDbmd.getMaxSchemaNameLength(); }
  public int getMaxStatementLength() throws java.sql.SQLException { return standInDbmd.getMaxStatementLength(); }
  public int getMaxStatements() throws java.sql.SQLException { return standInDbmd.getMaxStatements(); }
  public int getMaxTableNameLength() throws java.sql.SQLException { return standInDbmd.getMaxTableNameLength(); }
  public int getMaxTablesInSelect() throws java.sql.SQLException { return standInDbmd.getMaxTablesInSelect(); }
  public int getMaxUserNameLength() throws java.sql.SQLException { return standInDbmd.getMaxUserNameLength(); }
  public java.lang.String getNumericFunctions() throws java.sql.SQLException { return standInDbmd.getNumericFunctions(); }
  public java.sql.ResultSet getPrimaryKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getPrimaryKeys(a0, a1, a2); }
  public java.sql.ResultSet getProcedureColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return standInDbmd.getProcedureColumns(a0, a1, a2, a3); }
  public java.lang.String getProcedureTerm() throws java.sql.SQLException { return standInDbmd.getProcedureTerm(); }
  public java.sql.ResultSet getProcedures(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getProcedures(a0, a1, a2); }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return standInDbmd.getPseudoColumns(a0, a1, a2, a3); }
  public int getResultSetHoldability() throws java.sql.SQLException { return standInDbmd.getResultSetHoldability(); }
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { return standInDbmd.getRowIdLifetime(); }
  public java.lang.String getSQLKeywords() throws java.sql.SQLException { return standInDbmd.getSQLKeywords(); }
  public int getSQLStateType() throws java.sql.SQLException { return standInDbmd.getSQLStateType(); }
  public java.lang.String getSchemaTerm() throws java.sql.SQLException { return standInDbmd.getSchemaTerm(); }
  public java.sql.ResultSet getSchemas() throws java.sql.SQLException { return standInDbmd.getSchemas(); }
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { return standInDbmd.getSchemas(a0, a1); }
  public java.lang.String getSearchStringEscape() throws java.sql.SQLException { return standInDbmd.getSearchStringEscape(); }
  public java.lang.String getStringFunctions() throws java.sql.SQLException { return standInDbmd.getStringFunctions(); }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getSuperTables(a0, a1, a2); }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getSuperTypes(a0, a1, a2); }
  public java.lang.String getSystemFunctions() throws java.sql.SQLException { return standInDbmd.getSystemFunctions(); }
  public java.sql.ResultSet getTablePrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getTablePrivileges(a0, a1, a2); }
  public java.sql.ResultSet getTableTypes() throws java.sql.SQLException { return standInDbmd.getTableTypes(); }
  public java.sql.ResultSet getTables(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) throws java.sql.SQLException { return standInDbmd.getTables(a0, a1, a2, a3); }
  public java.lang.String getTimeDateFunctions() throws java.sql.SQLException { return standInDbmd.getTimeDateFunctions(); }
  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException { return standInDbmd.getTypeInfo(); }
  public java.sql.ResultSet getUDTs(java.lang.String a0, java.lang.String a1, java.lang.String a2, int[] a3) throws java.sql.SQLException { return standInDbmd.getUDTs(a0, a1, a2, a3); }
  public java.lang.String getURL() throws java.sql.SQLException { return standInDbmd.getURL(); }
  public java.lang.String getUserName() throws java.sql.SQLException { return standInDbmd.getUserName(); }
  public java.sql.ResultSet getVersionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return standInDbmd.getVersionColumns(a0, a1, a2); }
  public boolean insertsAreDetected(int a0) throws java.sql.SQLException { return standInDbmd.insertsAreDetected(a0); }
  public boolean isCatalogAtStart() throws java.sql.SQLException { return standInDbmd.isCatalogAtStart(); }
  public boolean isReadOnly() throws java.sql.SQLException { return standInDbmd.isReadOnly(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return standInDbmd.isWrapperFor(a0); }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { return standInDbmd.locatorsUpdateCopy(); }
  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException { return standInDbmd.nullPlusNonNullIsNull(); }
  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException { return standInDbmd.nullsAreSortedAtEnd(); }
  public boolean nullsAreSortedAtStart() throws java.sql.SQLException { return standInDbmd.nullsAreSortedAtStart(); }
  public boolean nullsAreSortedHigh() throws java.sql.SQLException { return standInDbmd.nullsAreSortedHigh(); }
  public boolean nullsAreSortedLow() throws java.sql.SQLException { return standInDbmd.nullsAreSortedLow(); }
  public boolean othersDeletesAreVisible(int a0) throws java.sql.SQLException { return standInDbmd.othersDeletesAreVisible(a0); }
  public boolean othersInsertsAreVisible(int a0) throws java.sql.SQLException { return standInDbmd.othersInsertsAreVisible(a0); }
  public boolean othersUpdatesAreVisible(int a0) throws java.sql.SQLException { return standInDbmd.othersUpdatesAreVisible(a0); }
  public boolean ownDeletesAreVisible(int a0) throws java.sql.SQLException { return standInDbmd.ownDeletesAreVisible(a0); }
  public boolean ownInsertsAreVisible(int a0) throws java.sql.SQLException { return standInDbmd.ownInsertsAreVisible(a0); }
  public boolean ownUpdatesAreVisible(int a0) throws java.sql.SQLException { return standInDbmd.ownUpdatesAreVisible(a0); }
  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException { return standInDbmd.storesLowerCaseIdentifiers(); }
  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException { return standInDbmd.storesLowerCaseQuotedIdentifiers(); }
  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException { return standInDbmd.storesMixedCaseIdentifiers(); }
  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException { return standInDbmd.storesMixedCaseQuotedIdentifiers(); }
  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException { return standInDbmd.storesUpperCaseIdentifiers(); }
  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException { return standInDbmd.storesUpperCaseQuotedIdentifiers(); }
  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException { return standInDbmd.supportsANSI92EntryLevelSQL(); }
  public boolean supportsANSI92FullSQL() throws java.sql.SQLException { return standInDbmd.supportsANSI92FullSQL(); }
  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException { return standInDbmd.supportsANSI92IntermediateSQL(); }
  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException { return standInDbmd.supportsAlterTableWithAddColumn(); }
  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException { return standInDbmd.supportsAlterTableWithDropColumn(); }
  public boolean supportsBatchUpdates() throws java.sql.SQLException { return standInDbmd.supportsBatchUpdates(); }
  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException { return standInDbmd.supportsCatalogsInDataManipulation(); }
  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException { return standInDbmd.supportsCatalogsInIndexDefinitions(); }
  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException { return standInDbmd.supportsCatalogsInPrivilegeDefinitions(); }
  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException { return standInDbmd.supportsCatalogsInProcedureCalls(); }
  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException { return standInDbmd.supportsCatalogsInTableDefinitions(); }
  public boolean supportsColumnAliasing() throws java.sql.SQLException { return standInDbmd.supportsColumnAliasing(); }
  public boolean supportsConvert() throws java.sql.SQLException { return standInDbmd.supportsConvert(); }
  public boolean supportsConvert(int a0, int a1) throws java.sql.SQLException { return standInDbmd.supportsConvert(a0, a1); }
  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException { return standInDbmd.supportsCoreSQLGrammar(); }
  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException { return standInDbmd.supportsCorrelatedSubqueries(); }
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException { return standInDbmd.supportsDataDefinitionAndDataManipulationTransactions(); }
  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException { return standInDbmd.supportsDataManipulationTransactionsOnly(); }
  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException { return standInDbmd.supportsDifferentTableCorrelationNames(); }
  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException { return standInDbmd.supportsExpressionsInOrderBy(); }
  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException { return standInDbmd.supportsExtendedSQLGrammar(); }
  public boolean supportsFullOuterJoins() throws java.sql.SQLException { return standInDbmd.supportsFullOuterJoins(); }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { return standInDbmd.supportsGetGeneratedKeys(); }
  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException { return standInDbmd.supportsGroupByBeyondSelect(); }
  public boolean supportsGroupByUnrelated() throws java.sql.SQLException { return standInDbmd.supportsGroupByUnrelated(); }
  public boolean supportsGroupBy() throws java.sql.SQLException { return standInDbmd.supportsGroupBy(); }
  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException { return standInDbmd.supportsIntegrityEnhancementFacility(); }
  public boolean supportsLikeEscapeClause() throws java.sql.SQLException { return standInDbmd.supportsLikeEscapeClause(); }
  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException { return standInDbmd.supportsLimitedOuterJoins(); }
  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException { return standInDbmd.supportsMinimumSQLGrammar(); }
  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException { return standInDbmd.supportsMixedCaseIdentifiers(); }
  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException { return standInDbmd.supportsMixedCaseQuotedIdentifiers(); }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { return standInDbmd.supportsMultipleOpenResults(); }
  public boolean supportsMultipleResultSets() throws java.sql.SQLException { return standInDbmd.supportsMultipleResultSets(); }
  public boolean supportsMultipleTransactions() throws java.sql.SQLException { return standInDbmd.supportsMultipleTransactions(); }
  public boolean supportsNamedParameters() throws java.sql.SQLException { return standInDbmd.supportsNamedParameters(); }
  public boolean supportsNonNullableColumns() throws java.sql.SQLException { return standInDbmd.supportsNonNullableColumns(); }
  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException { return standInDbmd.supportsOpenCursorsAcrossCommit(); }
  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException { return standInDbmd.supportsOpenCursorsAcrossRollback(); }
  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException { return standInDbmd.supportsOpenStatementsAcrossCommit(); }
  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException { return standInDbmd.supportsOpenStatementsAcrossRollback(); }
  public boolean supportsOrderByUnrelated() throws java.sql.SQLException { return standInDbmd.supportsOrderByUnrelated(); }
  public boolean supportsOuterJoins() throws java.sql.SQLException { return standInDbmd.supportsOuterJoins(); }
  public boolean supportsPositionedDelete() throws java.sql.SQLException { return standInDbmd.supportsPositionedDelete(); }
  public boolean supportsPositionedUpdate() throws java.sql.SQLException { return standInDbmd.supportsPositionedUpdate(); }
  public boolean supportsResultSetConcurrency(int a0, int a1) throws java.sql.SQLException { return standInDbmd.supportsResultSetConcurrency(a0, a1); }
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { return standInDbmd.supportsResultSetHoldability(a0); }
  public boolean supportsResultSetType(int a0) throws java.sql.SQLException { return standInDbmd.supportsResultSetType(a0); }
  public boolean supportsSavepoints() throws java.sql.SQLException { return standInDbmd.supportsSavepoints(); }
  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException { return standInDbmd.supportsSchemasInDataManipulation(); }
  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException { return standInDbmd.supportsSchemasInIndexDefinitions(); }
  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException { return standInDbmd.supportsSchemasInPrivilegeDefinitions(); }
  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException { return standInDbmd.supportsSchemasInProcedureCalls(); }
  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException { return standInDbmd.supportsSchemasInTableDefinitions(); }
  public boolean supportsSelectForUpdate() throws java.sql.SQLException { return standInDbmd.supportsSelectForUpdate(); }
  public boolean supportsStatementPooling() throws java.sql.SQLException { return standInDbmd.supportsStatementPooling(); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { return standInDbmd.supportsStoredFunctionsUsingCallSyntax(); }
  public boolean supportsStoredProcedures() throws java.sql.SQLException { return standInDbmd.supportsStoredProcedures(); }
  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException { return standInDbmd.supportsSubqueriesInComparisons(); }
  public boolean supportsSubqueriesInExists() throws java.sql.SQLException { return standInDbmd.supportsSubqueriesInExists(); }
  public boolean supportsSubqueriesInIns() throws java.sql.SQLException { return standInDbmd.supportsSubqueriesInIns(); }
  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException { return standInDbmd.supportsSubqueriesInQuantifieds(); }
  public boolean supportsTableCorrelationNames() throws java.sql.SQLException { return standInDbmd.supportsTableCorrelationNames(); }
  public boolean supportsTransactionIsolationLevel(int a0) throws java.sql.SQLException { return standInDbmd.supportsTransactionIsolationLevel(a0); }
  public boolean supportsTransactions() throws java.sql.SQLException { return standInDbmd.supportsTransactions(); }
  public boolean supportsUnionAll() throws java.sql.SQLException { return standInDbmd.supportsUnionAll(); }
  public boolean supportsUnion() throws java.sql.SQLException { return standInDbmd.supportsUnion(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return standInDbmd.unwrap(a0); }
  public boolean updatesAreDetected(int a0) throws java.sql.SQLException { return standInDbmd.updatesAreDetected(a0); }
  public boolean usesLocalFilePerTable() throws java.sql.SQLException { return standInDbmd.usesLocalFilePerTable(); }
  public boolean usesLocalFiles() throws java.sql.SQLException { return standInDbmd.usesLocalFiles(); }
}
