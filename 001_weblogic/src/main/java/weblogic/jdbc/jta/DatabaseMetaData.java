package weblogic.jdbc.jta;

/**
 * Metadata of a logical JTA connection: the physical connection's metadata,
 * except that its connection is the logical one.
 */
class DatabaseMetaData implements java.sql.DatabaseMetaData {

  private final Connection conn;
  private final java.sql.DatabaseMetaData dbmd;

  DatabaseMetaData(Connection conn, java.sql.DatabaseMetaData dbmd) {
    this.conn = conn;
    this.dbmd = dbmd;
  }

  public java.sql.Connection getConnection() throws java.sql.SQLException {
    return conn;
  }

  public boolean allProceduresAreCallable() throws java.sql.SQLException { return dbmd.allProceduresAreCallable(); }
  public boolean allTablesAreSelectable() throws java.sql.SQLException { return dbmd.allTablesAreSelectable(); }
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { return dbmd.autoCommitFailureClosesAllResultSets(); }
  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException { return dbmd.dataDefinitionCausesTransactionCommit(); }
  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException { return dbmd.dataDefinitionIgnoredInTransactions(); }
  public boolean deletesAreDetected(int a0) throws java.sql.SQLException { return dbmd.deletesAreDetected(a0); }
  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException { return dbmd.doesMaxRowSizeIncludeBlobs(); }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { return dbmd.generatedKeyAlwaysReturned(); }
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return dbmd.getAttributes(a0, a1, a2, a3); }
  public java.sql.ResultSet getBestRowIdentifier(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, boolean a4) throws java.sql.SQLException { return dbmd.getBestRowIdentifier(a0, a1, a2, a3, a4); }
  public java.lang.String getCatalogSeparator() throws java.sql.SQLException { return dbmd.getCatalogSeparator(); }
  public java.lang.String getCatalogTerm() throws java.sql.SQLException { return dbmd.getCatalogTerm(); }
  public java.sql.ResultSet getCatalogs() throws java.sql.SQLException { return dbmd.getCatalogs(); }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { return dbmd.getClientInfoProperties(); }
  public java.sql.ResultSet getColumnPrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return dbmd.getColumnPrivileges(a0, a1, a2, a3); }
  public java.sql.ResultSet getColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return dbmd.getColumns(a0, a1, a2, a3); }
  public java.sql.ResultSet getCrossReference(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) throws java.sql.SQLException { return dbmd.getCrossReference(a0, a1, a2, a3, a4, a5); }
  public int getDatabaseMajorVersion() throws java.sql.SQLException { return dbmd.getDatabaseMajorVersion(); }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { return dbmd.getDatabaseMinorVersion(); }
  public java.lang.String getDatabaseProductName() throws java.sql.SQLException { return dbmd.getDatabaseProductName(); }
  public java.lang.String getDatabaseProductVersion() throws java.sql.SQLException { return dbmd.getDatabaseProductVersion(); }
  public int getDefaultTransactionIsolation() throws java.sql.SQLException { return dbmd.getDefaultTransactionIsolation(); }
  public int getDriverMajorVersion() { return dbmd.getDriverMajorVersion(); }
  public int getDriverMinorVersion() { return dbmd.getDriverMinorVersion(); }
  public java.lang.String getDriverName() throws java.sql.SQLException { return dbmd.getDriverName(); }
  public java.lang.String getDriverVersion() throws java.sql.SQLException { return dbmd.getDriverVersion(); }
  public java.sql.ResultSet getExportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getExportedKeys(a0, a1, a2); }
  public java.lang.String getExtraNameCharacters() throws java.sql.SQLException { return dbmd.getExtraNameCharacters(); }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return dbmd.getFunctionColumns(a0, a1, a2, a3); }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getFunctions(a0, a1, a2); }
  public java.lang.String getIdentifierQuoteString() throws java.sql.SQLException { return dbmd.getIdentifierQuoteString(); }
  public java.sql.ResultSet getImportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getImportedKeys(a0, a1, a2); }
  public java.sql.ResultSet getIndexInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) throws java.sql.SQLException { return dbmd.getIndexInfo(a0, a1, a2, a3, a4); }
  public int getJDBCMajorVersion() throws java.sql.SQLException { return dbmd.getJDBCMajorVersion(); }
  public int getJDBCMinorVersion() throws java.sql.SQLException { return dbmd.getJDBCMinorVersion(); }
  public int getMaxBinaryLiteralLength() throws java.sql.SQLException { return dbmd.getMaxBinaryLiteralLength(); }
  public int getMaxCatalogNameLength() throws java.sql.SQLException { return dbmd.getMaxCatalogNameLength(); }
  public int getMaxCharLiteralLength() throws java.sql.SQLException { return dbmd.getMaxCharLiteralLength(); }
  public int getMaxColumnNameLength() throws java.sql.SQLException { return dbmd.getMaxColumnNameLength(); }
  public int getMaxColumnsInGroupBy() throws java.sql.SQLException { return dbmd.getMaxColumnsInGroupBy(); }
  public int getMaxColumnsInIndex() throws java.sql.SQLException { return dbmd.getMaxColumnsInIndex(); }
  public int getMaxColumnsInOrderBy() throws java.sql.SQLException { return dbmd.getMaxColumnsInOrderBy(); }
  public int getMaxColumnsInSelect() throws java.sql.SQLException { return dbmd.getMaxColumnsInSelect(); }
  public int getMaxColumnsInTable() throws java.sql.SQLException { return dbmd.getMaxColumnsInTable(); }
  public int getMaxConnections() throws java.sql.SQLException { return dbmd.getMaxConnections(); }
  public int getMaxCursorNameLength() throws java.sql.SQLException { return dbmd.getMaxCursorNameLength(); }
  public int getMaxIndexLength() throws java.sql.SQLException { return dbmd.getMaxIndexLength(); }
  public int getMaxProcedureNameLength() throws java.sql.SQLException { return dbmd.getMaxProcedureNameLength(); }
  public int getMaxRowSize() throws java.sql.SQLException { return dbmd.getMaxRowSize(); }
  public int getMaxSchemaNameLength() throws java.sql.SQLException { return dbmd.getMaxSchemaNameLength(); }
  public int getMaxStatementLength() throws java.sql.SQLException { return dbmd.getMaxStatementLength(); }
  public int getMaxStatements() throws java.sql.SQLException { return dbmd.getMaxStatements(); }
  public int getMaxTableNameLength() throws java.sql.SQLException { return dbmd.getMaxTableNameLength(); }
  public int getMaxTablesInSelect() throws java.sql.SQLException { return dbmd.getMaxTablesInSelect(); }
  public int getMaxUserNameLength() throws java.sql.SQLException { return dbmd.getMaxUserNameLength(); }
  public java.lang.String getNumericFunctions() throws java.sql.SQLException { return dbmd.getNumericFunctions(); }
  public java.sql.ResultSet getPrimaryKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getPrimaryKeys(a0, a1, a2); }
  public java.sql.ResultSet getProcedureColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return dbmd.getProcedureColumns(a0, a1, a2, a3); }
  public java.lang.String getProcedureTerm() throws java.sql.SQLException { return dbmd.getProcedureTerm(); }
  public java.sql.ResultSet getProcedures(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getProcedures(a0, a1, a2); }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return dbmd.getPseudoColumns(a0, a1, a2, a3); }
  public int getResultSetHoldability() throws java.sql.SQLException { return dbmd.getResultSetHoldability(); }
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { return dbmd.getRowIdLifetime(); }
  public java.lang.String getSQLKeywords() throws java.sql.SQLException { return dbmd.getSQLKeywords(); }
  public int getSQLStateType() throws java.sql.SQLException { return dbmd.getSQLStateType(); }
  public java.lang.String getSchemaTerm() throws java.sql.SQLException { return dbmd.getSchemaTerm(); }
  public java.sql.ResultSet getSchemas() throws java.sql.SQLException { return dbmd.getSchemas(); }
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { return dbmd.getSchemas(a0, a1); }
  public java.lang.String getSearchStringEscape() throws java.sql.SQLException { return dbmd.getSearchStringEscape(); }
  public java.lang.String getStringFunctions() throws java.sql.SQLException { return dbmd.getStringFunctions(); }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getSuperTables(a0, a1, a2); }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getSuperTypes(a0, a1, a2); }
  public java.lang.String getSystemFunctions() throws java.sql.SQLException { return dbmd.getSystemFunctions(); }
  public java.sql.ResultSet getTablePrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getTablePrivileges(a0, a1, a2); }
  public java.sql.ResultSet getTableTypes() throws java.sql.SQLException { return dbmd.getTableTypes(); }
  public java.sql.ResultSet getTables(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) throws java.sql.SQLException { return dbmd.getTables(a0, a1, a2, a3); }
  public java.lang.String getTimeDateFunctions() throws java.sql.SQLException { return dbmd.getTimeDateFunctions(); }
  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException { return dbmd.getTypeInfo(); }
  public java.sql.ResultSet getUDTs(java.lang.String a0, java.lang.String a1, java.lang.String a2, int[] a3) throws java.sql.SQLException { return dbmd.getUDTs(a0, a1, a2, a3); }
  public java.lang.String getURL() throws java.sql.SQLException { return dbmd.getURL(); }
  public java.lang.String getUserName() throws java.sql.SQLException { return dbmd.getUserName(); }
  public java.sql.ResultSet getVersionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return dbmd.getVersionColumns(a0, a1, a2); }
  public boolean insertsAreDetected(int a0) throws java.sql.SQLException { return dbmd.insertsAreDetected(a0); }
  public boolean isCatalogAtStart() throws java.sql.SQLException { return dbmd.isCatalogAtStart(); }
  public boolean isReadOnly() throws java.sql.SQLException { return dbmd.isReadOnly(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return dbmd.isWrapperFor(a0); }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { return dbmd.locatorsUpdateCopy(); }
  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException { return dbmd.nullPlusNonNullIsNull(); }
  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException { return dbmd.nullsAreSortedAtEnd(); }
  public boolean nullsAreSortedAtStart() throws java.sql.SQLException { return dbmd.nullsAreSortedAtStart(); }
  public boolean nullsAreSortedHigh() throws java.sql.SQLException { return dbmd.nullsAreSortedHigh(); }
  public boolean nullsAreSortedLow() throws java.sql.SQLException { return dbmd.nullsAreSortedLow(); }
  public boolean othersDeletesAreVisible(int a0) throws java.sql.SQLException { return dbmd.othersDeletesAreVisible(a0); }
  public boolean othersInsertsAreVisible(int a0) throws java.sql.SQLException { return dbmd.othersInsertsAreVisible(a0); }
  public boolean othersUpdatesAreVisible(int a0) throws java.sql.SQLException { return dbmd.othersUpdatesAreVisible(a0); }
  public boolean ownDeletesAreVisible(int a0) throws java.sql.SQLException { return dbmd.ownDeletesAreVisible(a0); }
  public boolean ownInsertsAreVisible(int a0) throws java.sql.SQLException { return dbmd.ownInsertsAreVisible(a0); }
  public boolean ownUpdatesAreVisible(int a0) throws java.sql.SQLException { return dbmd.ownUpdatesAreVisible(a0); }
  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException { return dbmd.storesLowerCaseIdentifiers(); }
  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException { return dbmd.storesLowerCaseQuotedIdentifiers(); }
  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException { return dbmd.storesMixedCaseIdentifiers(); }
  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException { return dbmd.storesMixedCaseQuotedIdentifiers(); }
  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException { return dbmd.storesUpperCaseIdentifiers(); }
  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException { return dbmd.storesUpperCaseQuotedIdentifiers(); }
  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException { return dbmd.supportsANSI92EntryLevelSQL(); }
  public boolean supportsANSI92FullSQL() throws java.sql.SQLException { return dbmd.supportsANSI92FullSQL(); }
  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException { return dbmd.supportsANSI92IntermediateSQL(); }
  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException { return dbmd.supportsAlterTableWithAddColumn(); }
  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException { return dbmd.supportsAlterTableWithDropColumn(); }
  public boolean supportsBatchUpdates() throws java.sql.SQLException { return dbmd.supportsBatchUpdates(); }
  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException { return dbmd.supportsCatalogsInDataManipulation(); }
  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException { return dbmd.supportsCatalogsInIndexDefinitions(); }
  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException { return dbmd.supportsCatalogsInPrivilegeDefinitions(); }
  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException { return dbmd.supportsCatalogsInProcedureCalls(); }
  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException { return dbmd.supportsCatalogsInTableDefinitions(); }
  public boolean supportsColumnAliasing() throws java.sql.SQLException { return dbmd.supportsColumnAliasing(); }
  public boolean supportsConvert() throws java.sql.SQLException { return dbmd.supportsConvert(); }
  public boolean supportsConvert(int a0, int a1) throws java.sql.SQLException { return dbmd.supportsConvert(a0, a1); }
  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException { return dbmd.supportsCoreSQLGrammar(); }
  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException { return dbmd.supportsCorrelatedSubqueries(); }
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException { return dbmd.supportsDataDefinitionAndDataManipulationTransactions(); }
  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException { return dbmd.supportsDataManipulationTransactionsOnly(); }
  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException { return dbmd.supportsDifferentTableCorrelationNames(); }
  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException { return dbmd.supportsExpressionsInOrderBy(); }
  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException { return dbmd.supportsExtendedSQLGrammar(); }
  public boolean supportsFullOuterJoins() throws java.sql.SQLException { return dbmd.supportsFullOuterJoins(); }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { return dbmd.supportsGetGeneratedKeys(); }
  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException { return dbmd.supportsGroupByBeyondSelect(); }
  public boolean supportsGroupByUnrelated() throws java.sql.SQLException { return dbmd.supportsGroupByUnrelated(); }
  public boolean supportsGroupBy() throws java.sql.SQLException { return dbmd.supportsGroupBy(); }
  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException { return dbmd.supportsIntegrityEnhancementFacility(); }
  public boolean supportsLikeEscapeClause() throws java.sql.SQLException { return dbmd.supportsLikeEscapeClause(); }
  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException { return dbmd.supportsLimitedOuterJoins(); }
  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException { return dbmd.supportsMinimumSQLGrammar(); }
  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException { return dbmd.supportsMixedCaseIdentifiers(); }
  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException { return dbmd.supportsMixedCaseQuotedIdentifiers(); }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { return dbmd.supportsMultipleOpenResults(); }
  public boolean supportsMultipleResultSets() throws java.sql.SQLException { return dbmd.supportsMultipleResultSets(); }
  public boolean supportsMultipleTransactions() throws java.sql.SQLException { return dbmd.supportsMultipleTransactions(); }
  public boolean supportsNamedParameters() throws java.sql.SQLException { return dbmd.supportsNamedParameters(); }
  public boolean supportsNonNullableColumns() throws java.sql.SQLException { return dbmd.supportsNonNullableColumns(); }
  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException { return dbmd.supportsOpenCursorsAcrossCommit(); }
  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException { return dbmd.supportsOpenCursorsAcrossRollback(); }
  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException { return dbmd.supportsOpenStatementsAcrossCommit(); }
  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException { return dbmd.supportsOpenStatementsAcrossRollback(); }
  public boolean supportsOrderByUnrelated() throws java.sql.SQLException { return dbmd.supportsOrderByUnrelated(); }
  public boolean supportsOuterJoins() throws java.sql.SQLException { return dbmd.supportsOuterJoins(); }
  public boolean supportsPositionedDelete() throws java.sql.SQLException { return dbmd.supportsPositionedDelete(); }
  public boolean supportsPositionedUpdate() throws java.sql.SQLException { return dbmd.supportsPositionedUpdate(); }
  public boolean supportsResultSetConcurrency(int a0, int a1) throws java.sql.SQLException { return dbmd.supportsResultSetConcurrency(a0, a1); }
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { return dbmd.supportsResultSetHoldability(a0); }
  public boolean supportsResultSetType(int a0) throws java.sql.SQLException { return dbmd.supportsResultSetType(a0); }
  public boolean supportsSavepoints() throws java.sql.SQLException { return dbmd.supportsSavepoints(); }
  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException { return dbmd.supportsSchemasInDataManipulation(); }
  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException { return dbmd.supportsSchemasInIndexDefinitions(); }
  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException { return dbmd.supportsSchemasInPrivilegeDefinitions(); }
  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException { return dbmd.supportsSchemasInProcedureCalls(); }
  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException { return dbmd.supportsSchemasInTableDefinitions(); }
  public boolean supportsSelectForUpdate() throws java.sql.SQLException { return dbmd.supportsSelectForUpdate(); }
  public boolean supportsStatementPooling() throws java.sql.SQLException { return dbmd.supportsStatementPooling(); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { return dbmd.supportsStoredFunctionsUsingCallSyntax(); }
  public boolean supportsStoredProcedures() throws java.sql.SQLException { return dbmd.supportsStoredProcedures(); }
  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException { return dbmd.supportsSubqueriesInComparisons(); }
  public boolean supportsSubqueriesInExists() throws java.sql.SQLException { return dbmd.supportsSubqueriesInExists(); }
  public boolean supportsSubqueriesInIns() throws java.sql.SQLException { return dbmd.supportsSubqueriesInIns(); }
  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException { return dbmd.supportsSubqueriesInQuantifieds(); }
  public boolean supportsTableCorrelationNames() throws java.sql.SQLException { return dbmd.supportsTableCorrelationNames(); }
  public boolean supportsTransactionIsolationLevel(int a0) throws java.sql.SQLException { return dbmd.supportsTransactionIsolationLevel(a0); }
  public boolean supportsTransactions() throws java.sql.SQLException { return dbmd.supportsTransactions(); }
  public boolean supportsUnionAll() throws java.sql.SQLException { return dbmd.supportsUnionAll(); }
  public boolean supportsUnion() throws java.sql.SQLException { return dbmd.supportsUnion(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return dbmd.unwrap(a0); }
  public boolean updatesAreDetected(int a0) throws java.sql.SQLException { return dbmd.updatesAreDetected(a0); }
  public boolean usesLocalFilePerTable() throws java.sql.SQLException { return dbmd.usesLocalFilePerTable(); }
  public boolean usesLocalFiles() throws java.sql.SQLException { return dbmd.usesLocalFiles(); }
}
