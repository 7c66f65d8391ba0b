package weblogic.jdbc.rmi;

import java.sql.SQLException;

/**
 * The client's database metadata over the remote metadata of the server.
 * Any failure of the remote call reaches the caller as an SQLException; the
 * result sets are wrapped as SerialResultSets.
 */
public class SerialDatabaseMetaData implements java.sql.DatabaseMetaData {

  private java.sql.DatabaseMetaData rmi_dbmd;

  public SerialDatabaseMetaData(java.sql.DatabaseMetaData dbmd) {
    rmi_dbmd = dbmd;
  }

  public java.sql.Connection getConnection() throws SQLException {
    try {
      return rmi_dbmd.getConnection();
    } catch (Exception e) {
      throw SerialStatement.sqlException(e);
    }
  }

  public boolean allProceduresAreCallable() throws java.sql.SQLException { try { return rmi_dbmd.allProceduresAreCallable(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean allTablesAreSelectable() throws java.sql.SQLException { try { return rmi_dbmd.allTablesAreSelectable(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { try { return rmi_dbmd.autoCommitFailureClosesAllResultSets(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException { try { return rmi_dbmd.dataDefinitionCausesTransactionCommit(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException { try { return rmi_dbmd.dataDefinitionIgnoredInTransactions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean deletesAreDetected(int a0) throws java.sql.SQLException { try { return rmi_dbmd.deletesAreDetected(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException { try { return rmi_dbmd.doesMaxRowSizeIncludeBlobs(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { try { return rmi_dbmd.generatedKeyAlwaysReturned(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getAttributes(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getBestRowIdentifier(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, boolean a4) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getBestRowIdentifier(a0, a1, a2, a3, a4)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getCatalogSeparator() throws java.sql.SQLException { try { return rmi_dbmd.getCatalogSeparator(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getCatalogTerm() throws java.sql.SQLException { try { return rmi_dbmd.getCatalogTerm(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getCatalogs() throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getCatalogs()); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getClientInfoProperties()); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getColumnPrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getColumnPrivileges(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getColumns(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getCrossReference(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getCrossReference(a0, a1, a2, a3, a4, a5)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getDatabaseMajorVersion() throws java.sql.SQLException { try { return rmi_dbmd.getDatabaseMajorVersion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { try { return rmi_dbmd.getDatabaseMinorVersion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getDatabaseProductName() throws java.sql.SQLException { try { return rmi_dbmd.getDatabaseProductName(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getDatabaseProductVersion() throws java.sql.SQLException { try { return rmi_dbmd.getDatabaseProductVersion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getDefaultTransactionIsolation() throws java.sql.SQLException { try { return rmi_dbmd.getDefaultTransactionIsolation(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getDriverMajorVersion() { return rmi_dbmd.getDriverMajorVersion(); }
  public int getDriverMinorVersion() { return rmi_dbmd.getDriverMinorVersion(); }
  public java.lang.String getDriverName() throws java.sql.SQLException { try { return rmi_dbmd.getDriverName(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getDriverVersion() throws java.sql.SQLException { try { return rmi_dbmd.getDriverVersion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getExportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getExportedKeys(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getExtraNameCharacters() throws java.sql.SQLException { try { return rmi_dbmd.getExtraNameCharacters(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getFunctionColumns(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getFunctions(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getIdentifierQuoteString() throws java.sql.SQLException { try { return rmi_dbmd.getIdentifierQuoteString(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getImportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getImportedKeys(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getIndexInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getIndexInfo(a0, a1, a2, a3, a4)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getJDBCMajorVersion() throws java.sql.SQLException { try { return rmi_dbmd.getJDBCMajorVersion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getJDBCMinorVersion() throws java.sql.SQLException { try { return rmi_dbmd.getJDBCMinorVersion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxBinaryLiteralLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxBinaryLiteralLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxCatalogNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxCatalogNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxCharLiteralLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxCharLiteralLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxColumnNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxColumnNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxColumnsInGroupBy() throws java.sql.SQLException { try { return rmi_dbmd.getMaxColumnsInGroupBy(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxColumnsInIndex() throws java.sql.SQLException { try { return rmi_dbmd.getMaxColumnsInIndex(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxColumnsInOrderBy() throws java.sql.SQLException { try { return rmi_dbmd.getMaxColumnsInOrderBy(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxColumnsInSelect() throws java.sql.SQLException { try { return rmi_dbmd.getMaxColumnsInSelect(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxColumnsInTable() throws java.sql.SQLException { try { return rmi_dbmd.getMaxColumnsInTable(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxConnections() throws java.sql.SQLException { try { return rmi_dbmd.getMaxConnections(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxCursorNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxCursorNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxIndexLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxIndexLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxProcedureNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxProcedureNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxRowSize() throws java.sql.SQLException { try { return rmi_dbmd.getMaxRowSize(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxSchemaNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxSchemaNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxStatementLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxStatementLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxStatements() throws java.sql.SQLException { try { return rmi_dbmd.getMaxStatements(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxTableNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxTableNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxTablesInSelect() throws java.sql.SQLException { try { return rmi_dbmd.getMaxTablesInSelect(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxUserNameLength() throws java.sql.SQLException { try { return rmi_dbmd.getMaxUserNameLength(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getNumericFunctions() throws java.sql.SQLException { try { return rmi_dbmd.getNumericFunctions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getPrimaryKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getPrimaryKeys(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getProcedureColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getProcedureColumns(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getProcedureTerm() throws java.sql.SQLException { try { return rmi_dbmd.getProcedureTerm(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getProcedures(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getProcedures(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getPseudoColumns(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getResultSetHoldability() throws java.sql.SQLException { try { return rmi_dbmd.getResultSetHoldability(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { try { return rmi_dbmd.getRowIdLifetime(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getSQLKeywords() throws java.sql.SQLException { try { return rmi_dbmd.getSQLKeywords(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getSQLStateType() throws java.sql.SQLException { try { return rmi_dbmd.getSQLStateType(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getSchemaTerm() throws java.sql.SQLException { try { return rmi_dbmd.getSchemaTerm(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getSchemas() throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getSchemas()); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getSchemas(a0, a1)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getSearchStringEscape() throws java.sql.SQLException { try { return rmi_dbmd.getSearchStringEscape(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getStringFunctions() throws java.sql.SQLException { try { return rmi_dbmd.getStringFunctions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getSuperTables(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getSuperTypes(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getSystemFunctions() throws java.sql.SQLException { try { return rmi_dbmd.getSystemFunctions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getTablePrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getTablePrivileges(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getTableTypes() throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getTableTypes()); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getTables(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getTables(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getTimeDateFunctions() throws java.sql.SQLException { try { return rmi_dbmd.getTimeDateFunctions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getTypeInfo()); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getUDTs(java.lang.String a0, java.lang.String a1, java.lang.String a2, int[] a3) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getUDTs(a0, a1, a2, a3)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getURL() throws java.sql.SQLException { try { return rmi_dbmd.getURL(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.lang.String getUserName() throws java.sql.SQLException { try { return rmi_dbmd.getUserName(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getVersionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { try { return new SerialResultSet(rmi_dbmd.getVersionColumns(a0, a1, a2)); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean insertsAreDetected(int a0) throws java.sql.SQLException { try { return rmi_dbmd.insertsAreDetected(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isCatalogAtStart() throws java.sql.SQLException { try { return rmi_dbmd.isCatalogAtStart(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isReadOnly() throws java.sql.SQLException { try { return rmi_dbmd.isReadOnly(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { try { return rmi_dbmd.isWrapperFor(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { try { return rmi_dbmd.locatorsUpdateCopy(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException { try { return rmi_dbmd.nullPlusNonNullIsNull(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException { try { return rmi_dbmd.nullsAreSortedAtEnd(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean nullsAreSortedAtStart() throws java.sql.SQLException { try { return rmi_dbmd.nullsAreSortedAtStart(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean nullsAreSortedHigh() throws java.sql.SQLException { try { return rmi_dbmd.nullsAreSortedHigh(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean nullsAreSortedLow() throws java.sql.SQLException { try { return rmi_dbmd.nullsAreSortedLow(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean othersDeletesAreVisible(int a0) throws java.sql.SQLException { try { return rmi_dbmd.othersDeletesAreVisible(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean othersInsertsAreVisible(int a0) throws java.sql.SQLException { try { return rmi_dbmd.othersInsertsAreVisible(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean othersUpdatesAreVisible(int a0) throws java.sql.SQLException { try { return rmi_dbmd.othersUpdatesAreVisible(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean ownDeletesAreVisible(int a0) throws java.sql.SQLException { try { return rmi_dbmd.ownDeletesAreVisible(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean ownInsertsAreVisible(int a0) throws java.sql.SQLException { try { return rmi_dbmd.ownInsertsAreVisible(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean ownUpdatesAreVisible(int a0) throws java.sql.SQLException { try { return rmi_dbmd.ownUpdatesAreVisible(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.storesLowerCaseIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.storesLowerCaseQuotedIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.storesMixedCaseIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.storesMixedCaseQuotedIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.storesUpperCaseIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.storesUpperCaseQuotedIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException { try { return rmi_dbmd.supportsANSI92EntryLevelSQL(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsANSI92FullSQL() throws java.sql.SQLException { try { return rmi_dbmd.supportsANSI92FullSQL(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException { try { return rmi_dbmd.supportsANSI92IntermediateSQL(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException { try { return rmi_dbmd.supportsAlterTableWithAddColumn(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException { try { return rmi_dbmd.supportsAlterTableWithDropColumn(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsBatchUpdates() throws java.sql.SQLException { try { return rmi_dbmd.supportsBatchUpdates(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException { try { return rmi_dbmd.supportsCatalogsInDataManipulation(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException { try { return rmi_dbmd.supportsCatalogsInIndexDefinitions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException { try { return rmi_dbmd.supportsCatalogsInPrivilegeDefinitions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException { try { return rmi_dbmd.supportsCatalogsInProcedureCalls(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException { try { return rmi_dbmd.supportsCatalogsInTableDefinitions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsColumnAliasing() throws java.sql.SQLException { try { return rmi_dbmd.supportsColumnAliasing(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsConvert() throws java.sql.SQLException { try { return rmi_dbmd.supportsConvert(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsConvert(int a0, int a1) throws java.sql.SQLException { try { return rmi_dbmd.supportsConvert(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException { try { return rmi_dbmd.supportsCoreSQLGrammar(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException { try { return rmi_dbmd.supportsCorrelatedSubqueries(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException { try { return rmi_dbmd.supportsDataDefinitionAndDataManipulationTransactions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException { try { return rmi_dbmd.supportsDataManipulationTransactionsOnly(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException { try { return rmi_dbmd.supportsDifferentTableCorrelationNames(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException { try { return rmi_dbmd.supportsExpressionsInOrderBy(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException { try { return rmi_dbmd.supportsExtendedSQLGrammar(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsFullOuterJoins() throws java.sql.SQLException { try { return rmi_dbmd.supportsFullOuterJoins(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { try { return rmi_dbmd.supportsGetGeneratedKeys(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException { try { return rmi_dbmd.supportsGroupByBeyondSelect(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsGroupByUnrelated() throws java.sql.SQLException { try { return rmi_dbmd.supportsGroupByUnrelated(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsGroupBy() throws java.sql.SQLException { try { return rmi_dbmd.supportsGroupBy(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException { try { return rmi_dbmd.supportsIntegrityEnhancementFacility(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsLikeEscapeClause() throws java.sql.SQLException { try { return rmi_dbmd.supportsLikeEscapeClause(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException { try { return rmi_dbmd.supportsLimitedOuterJoins(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException { try { return rmi_dbmd.supportsMinimumSQLGrammar(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.supportsMixedCaseIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException { try { return rmi_dbmd.supportsMixedCaseQuotedIdentifiers(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { try { return rmi_dbmd.supportsMultipleOpenResults(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsMultipleResultSets() throws java.sql.SQLException { try { return rmi_dbmd.supportsMultipleResultSets(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsMultipleTransactions() throws java.sql.SQLException { try { return rmi_dbmd.supportsMultipleTransactions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsNamedParameters() throws java.sql.SQLException { try { return rmi_dbmd.supportsNamedParameters(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsNonNullableColumns() throws java.sql.SQLException { try { return rmi_dbmd.supportsNonNullableColumns(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException { try { return rmi_dbmd.supportsOpenCursorsAcrossCommit(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException { try { return rmi_dbmd.supportsOpenCursorsAcrossRollback(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException { try { return rmi_dbmd.supportsOpenStatementsAcrossCommit(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException { try { return rmi_dbmd.supportsOpenStatementsAcrossRollback(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsOrderByUnrelated() throws java.sql.SQLException { try { return rmi_dbmd.supportsOrderByUnrelated(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsOuterJoins() throws java.sql.SQLException { try { return rmi_dbmd.supportsOuterJoins(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsPositionedDelete() throws java.sql.SQLException { try { return rmi_dbmd.supportsPositionedDelete(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsPositionedUpdate() throws java.sql.SQLException { try { return rmi_dbmd.supportsPositionedUpdate(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsResultSetConcurrency(int a0, int a1) throws java.sql.SQLException { try { return rmi_dbmd.supportsResultSetConcurrency(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { try { return rmi_dbmd.supportsResultSetHoldability(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsResultSetType(int a0) throws java.sql.SQLException { try { return rmi_dbmd.supportsResultSetType(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSavepoints() throws java.sql.SQLException { try { return rmi_dbmd.supportsSavepoints(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException { try { return rmi_dbmd.supportsSchemasInDataManipulation(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException { try { return rmi_dbmd.supportsSchemasInIndexDefinitions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException { try { return rmi_dbmd.supportsSchemasInPrivilegeDefinitions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException { try { return rmi_dbmd.supportsSchemasInProcedureCalls(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException { try { return rmi_dbmd.supportsSchemasInTableDefinitions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSelectForUpdate() throws java.sql.SQLException { try { return rmi_dbmd.supportsSelectForUpdate(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsStatementPooling() throws java.sql.SQLException { try { return rmi_dbmd.supportsStatementPooling(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { try { return rmi_dbmd.supportsStoredFunctionsUsingCallSyntax(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsStoredProcedures() throws java.sql.SQLException { try { return rmi_dbmd.supportsStoredProcedures(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException { try { return rmi_dbmd.supportsSubqueriesInComparisons(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSubqueriesInExists() throws java.sql.SQLException { try { return rmi_dbmd.supportsSubqueriesInExists(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSubqueriesInIns() throws java.sql.SQLException { try { return rmi_dbmd.supportsSubqueriesInIns(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException { try { return rmi_dbmd.supportsSubqueriesInQuantifieds(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsTableCorrelationNames() throws java.sql.SQLException { try { return rmi_dbmd.supportsTableCorrelationNames(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsTransactionIsolationLevel(int a0) throws java.sql.SQLException { try { return rmi_dbmd.supportsTransactionIsolationLevel(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsTransactions() throws java.sql.SQLException { try { return rmi_dbmd.supportsTransactions(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsUnionAll() throws java.sql.SQLException { try { return rmi_dbmd.supportsUnionAll(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean supportsUnion() throws java.sql.SQLException { try { return rmi_dbmd.supportsUnion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { try { return rmi_dbmd.unwrap(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean updatesAreDetected(int a0) throws java.sql.SQLException { try { return rmi_dbmd.updatesAreDetected(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean usesLocalFilePerTable() throws java.sql.SQLException { try { return rmi_dbmd.usesLocalFilePerTable(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean usesLocalFiles() throws java.sql.SQLException { try { return rmi_dbmd.usesLocalFiles(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
}
