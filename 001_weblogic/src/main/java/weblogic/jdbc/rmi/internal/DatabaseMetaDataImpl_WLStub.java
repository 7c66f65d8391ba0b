package weblogic.jdbc.rmi.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub of a DatabaseMetaDataImpl: each call goes through the remote
 * reference as the method number that DatabaseMetaDataImpl_WLSkel dispatches on, its
 * arguments written by their declared types and the result read back by the
 * return type. The methods that the skeleton does not serve are refused.
 */
public final class DatabaseMetaDataImpl_WLStub extends AbstractStub implements DatabaseMetaData, java.rmi.Remote, java.io.Externalizable, Stub
{
  private static final Method[] methods = methods();

  private static Method[] methods() {
    Method[] m = new Method[149];
    try {
      m[0] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("allProceduresAreCallable", new Class[] {});
      m[1] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("allTablesAreSelectable", new Class[] {});
      m[2] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("dataDefinitionCausesTransactionCommit", new Class[] {});
      m[3] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("dataDefinitionIgnoredInTransactions", new Class[] {});
      m[4] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("deletesAreDetected", new Class[] {int.class});
      m[5] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("doesMaxRowSizeIncludeBlobs", new Class[] {});
      m[131] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getBestRowIdentifier", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, boolean.class});
      m[89] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getCatalogSeparator", new Class[] {});
      m[90] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getCatalogTerm", new Class[] {});
      m[132] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getCatalogs", new Class[] {});
      m[133] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getColumnPrivileges", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[134] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getColumns", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[130] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getConnection", new Class[] {});
      m[135] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getCrossReference", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[91] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDatabaseProductName", new Class[] {});
      m[92] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDatabaseProductVersion", new Class[] {});
      m[107] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDefaultTransactionIsolation", new Class[] {});
      m[108] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDriverMajorVersion", new Class[] {});
      m[109] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDriverMinorVersion", new Class[] {});
      m[93] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDriverName", new Class[] {});
      m[94] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getDriverVersion", new Class[] {});
      m[136] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getExportedKeys", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[95] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getExtraNameCharacters", new Class[] {});
      m[96] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getIdentifierQuoteString", new Class[] {});
      m[137] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getImportedKeys", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[138] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getIndexInfo", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, boolean.class, boolean.class});
      m[110] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxBinaryLiteralLength", new Class[] {});
      m[111] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxCatalogNameLength", new Class[] {});
      m[112] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxCharLiteralLength", new Class[] {});
      m[113] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxColumnNameLength", new Class[] {});
      m[114] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxColumnsInGroupBy", new Class[] {});
      m[115] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxColumnsInIndex", new Class[] {});
      m[116] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxColumnsInOrderBy", new Class[] {});
      m[117] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxColumnsInSelect", new Class[] {});
      m[118] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxColumnsInTable", new Class[] {});
      m[119] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxConnections", new Class[] {});
      m[120] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxCursorNameLength", new Class[] {});
      m[121] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxIndexLength", new Class[] {});
      m[122] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxProcedureNameLength", new Class[] {});
      m[123] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxRowSize", new Class[] {});
      m[124] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxSchemaNameLength", new Class[] {});
      m[125] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxStatementLength", new Class[] {});
      m[126] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxStatements", new Class[] {});
      m[127] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxTableNameLength", new Class[] {});
      m[128] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxTablesInSelect", new Class[] {});
      m[129] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getMaxUserNameLength", new Class[] {});
      m[97] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getNumericFunctions", new Class[] {});
      m[139] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getPrimaryKeys", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[140] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getProcedureColumns", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[98] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getProcedureTerm", new Class[] {});
      m[141] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getProcedures", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[99] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getSQLKeywords", new Class[] {});
      m[100] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getSchemaTerm", new Class[] {});
      m[142] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getSchemas", new Class[] {});
      m[101] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getSearchStringEscape", new Class[] {});
      m[102] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getStringFunctions", new Class[] {});
      m[103] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getSystemFunctions", new Class[] {});
      m[143] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getTablePrivileges", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[144] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getTableTypes", new Class[] {});
      m[145] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getTables", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String[].class});
      m[104] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getTimeDateFunctions", new Class[] {});
      m[146] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getTypeInfo", new Class[] {});
      m[147] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getUDTs", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, int[].class});
      m[105] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getURL", new Class[] {});
      m[106] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getUserName", new Class[] {});
      m[148] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("getVersionColumns", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
      m[6] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("insertsAreDetected", new Class[] {int.class});
      m[7] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("isCatalogAtStart", new Class[] {});
      m[8] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("isReadOnly", new Class[] {});
      m[9] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("nullPlusNonNullIsNull", new Class[] {});
      m[10] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("nullsAreSortedAtEnd", new Class[] {});
      m[11] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("nullsAreSortedAtStart", new Class[] {});
      m[12] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("nullsAreSortedHigh", new Class[] {});
      m[13] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("nullsAreSortedLow", new Class[] {});
      m[14] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("othersDeletesAreVisible", new Class[] {int.class});
      m[15] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("othersInsertsAreVisible", new Class[] {int.class});
      m[16] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("othersUpdatesAreVisible", new Class[] {int.class});
      m[17] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("ownDeletesAreVisible", new Class[] {int.class});
      m[18] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("ownInsertsAreVisible", new Class[] {int.class});
      m[19] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("ownUpdatesAreVisible", new Class[] {int.class});
      m[20] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("storesLowerCaseIdentifiers", new Class[] {});
      m[21] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("storesLowerCaseQuotedIdentifiers", new Class[] {});
      m[22] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("storesMixedCaseIdentifiers", new Class[] {});
      m[23] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("storesMixedCaseQuotedIdentifiers", new Class[] {});
      m[24] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("storesUpperCaseIdentifiers", new Class[] {});
      m[25] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("storesUpperCaseQuotedIdentifiers", new Class[] {});
      m[26] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsANSI92EntryLevelSQL", new Class[] {});
      m[27] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsANSI92FullSQL", new Class[] {});
      m[28] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsANSI92IntermediateSQL", new Class[] {});
      m[29] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsAlterTableWithAddColumn", new Class[] {});
      m[30] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsAlterTableWithDropColumn", new Class[] {});
      m[31] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsBatchUpdates", new Class[] {});
      m[32] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCatalogsInDataManipulation", new Class[] {});
      m[33] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCatalogsInIndexDefinitions", new Class[] {});
      m[34] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCatalogsInPrivilegeDefinitions", new Class[] {});
      m[35] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCatalogsInProcedureCalls", new Class[] {});
      m[36] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCatalogsInTableDefinitions", new Class[] {});
      m[37] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsColumnAliasing", new Class[] {});
      m[39] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsConvert", new Class[] {});
      m[38] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsConvert", new Class[] {int.class, int.class});
      m[40] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCoreSQLGrammar", new Class[] {});
      m[41] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsCorrelatedSubqueries", new Class[] {});
      m[42] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsDataDefinitionAndDataManipulationTransactions", new Class[] {});
      m[43] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsDataManipulationTransactionsOnly", new Class[] {});
      m[44] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsDifferentTableCorrelationNames", new Class[] {});
      m[45] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsExpressionsInOrderBy", new Class[] {});
      m[46] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsExtendedSQLGrammar", new Class[] {});
      m[47] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsFullOuterJoins", new Class[] {});
      m[49] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsGroupByBeyondSelect", new Class[] {});
      m[50] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsGroupByUnrelated", new Class[] {});
      m[48] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsGroupBy", new Class[] {});
      m[51] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsIntegrityEnhancementFacility", new Class[] {});
      m[52] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsLikeEscapeClause", new Class[] {});
      m[53] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsLimitedOuterJoins", new Class[] {});
      m[54] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsMinimumSQLGrammar", new Class[] {});
      m[55] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsMixedCaseIdentifiers", new Class[] {});
      m[56] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsMixedCaseQuotedIdentifiers", new Class[] {});
      m[57] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsMultipleResultSets", new Class[] {});
      m[58] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsMultipleTransactions", new Class[] {});
      m[59] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsNonNullableColumns", new Class[] {});
      m[60] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsOpenCursorsAcrossCommit", new Class[] {});
      m[61] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsOpenCursorsAcrossRollback", new Class[] {});
      m[62] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsOpenStatementsAcrossCommit", new Class[] {});
      m[63] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsOpenStatementsAcrossRollback", new Class[] {});
      m[64] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsOrderByUnrelated", new Class[] {});
      m[65] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsOuterJoins", new Class[] {});
      m[66] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsPositionedDelete", new Class[] {});
      m[67] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsPositionedUpdate", new Class[] {});
      m[68] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsResultSetConcurrency", new Class[] {int.class, int.class});
      m[69] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsResultSetType", new Class[] {int.class});
      m[70] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSchemasInDataManipulation", new Class[] {});
      m[71] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSchemasInIndexDefinitions", new Class[] {});
      m[72] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSchemasInPrivilegeDefinitions", new Class[] {});
      m[73] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSchemasInProcedureCalls", new Class[] {});
      m[74] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSchemasInTableDefinitions", new Class[] {});
      m[75] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSelectForUpdate", new Class[] {});
      m[76] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsStoredProcedures", new Class[] {});
      m[77] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSubqueriesInComparisons", new Class[] {});
      m[78] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSubqueriesInExists", new Class[] {});
      m[79] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSubqueriesInIns", new Class[] {});
      m[80] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsSubqueriesInQuantifieds", new Class[] {});
      m[81] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsTableCorrelationNames", new Class[] {});
      m[82] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsTransactionIsolationLevel", new Class[] {int.class});
      m[83] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsTransactions", new Class[] {});
      m[85] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsUnionAll", new Class[] {});
      m[84] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("supportsUnion", new Class[] {});
      m[86] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("updatesAreDetected", new Class[] {int.class});
      m[87] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("usesLocalFilePerTable", new Class[] {});
      m[88] = weblogic.jdbc.rmi.internal.DatabaseMetaData.class.getMethod("usesLocalFiles", new Class[] {});
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError(e.getMessage());
    }
    return m;
  }

  public DatabaseMetaDataImpl_WLStub() {
  }

  public DatabaseMetaDataImpl_WLStub(RemoteReference ror) throws RemoteException {
    super(ror);
  }

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  private Object call(int index, Object[] args) throws java.sql.SQLException {
    try {
      return ror.invoke(this, methods[index], args, index);
    } catch (java.sql.SQLException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable t) {
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  public boolean allProceduresAreCallable() throws java.sql.SQLException { return ((Boolean)call(0, new Object[] {})).booleanValue(); }
  public boolean allTablesAreSelectable() throws java.sql.SQLException { return ((Boolean)call(1, new Object[] {})).booleanValue(); }
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException { return ((Boolean)call(2, new Object[] {})).booleanValue(); }
  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException { return ((Boolean)call(3, new Object[] {})).booleanValue(); }
  public boolean deletesAreDetected(int a0) throws java.sql.SQLException { return ((Boolean)call(4, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException { return ((Boolean)call(5, new Object[] {})).booleanValue(); }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getBestRowIdentifier(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, boolean a4) throws java.sql.SQLException { return (java.sql.ResultSet)call(131, new Object[] {a0, a1, a2, Integer.valueOf(a3), Boolean.valueOf(a4)}); }
  public java.lang.String getCatalogSeparator() throws java.sql.SQLException { return (java.lang.String)call(89, new Object[] {}); }
  public java.lang.String getCatalogTerm() throws java.sql.SQLException { return (java.lang.String)call(90, new Object[] {}); }
  public java.sql.ResultSet getCatalogs() throws java.sql.SQLException { return (java.sql.ResultSet)call(132, new Object[] {}); }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getColumnPrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return (java.sql.ResultSet)call(133, new Object[] {a0, a1, a2, a3}); }
  public java.sql.ResultSet getColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return (java.sql.ResultSet)call(134, new Object[] {a0, a1, a2, a3}); }
  public java.sql.Connection getConnection() throws java.sql.SQLException { return (java.sql.Connection)call(130, new Object[] {}); }
  public java.sql.ResultSet getCrossReference(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) throws java.sql.SQLException { return (java.sql.ResultSet)call(135, new Object[] {a0, a1, a2, a3, a4, a5}); }
  public int getDatabaseMajorVersion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getDatabaseProductName() throws java.sql.SQLException { return (java.lang.String)call(91, new Object[] {}); }
  public java.lang.String getDatabaseProductVersion() throws java.sql.SQLException { return (java.lang.String)call(92, new Object[] {}); }
  public int getDefaultTransactionIsolation() throws java.sql.SQLException { return ((Integer)call(107, new Object[] {})).intValue(); }
  public int getDriverMajorVersion() { try { return ((Integer)call(108, new Object[] {})).intValue(); } catch (java.sql.SQLException e) { throw new RemoteRuntimeException("getDriverMajorVersion failed", e); } }
  public int getDriverMinorVersion() { try { return ((Integer)call(109, new Object[] {})).intValue(); } catch (java.sql.SQLException e) { throw new RemoteRuntimeException("getDriverMinorVersion failed", e); } }
  public java.lang.String getDriverName() throws java.sql.SQLException { return (java.lang.String)call(93, new Object[] {}); }
  public java.lang.String getDriverVersion() throws java.sql.SQLException { return (java.lang.String)call(94, new Object[] {}); }
  public java.sql.ResultSet getExportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return (java.sql.ResultSet)call(136, new Object[] {a0, a1, a2}); }
  public java.lang.String getExtraNameCharacters() throws java.sql.SQLException { return (java.lang.String)call(95, new Object[] {}); }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getIdentifierQuoteString() throws java.sql.SQLException { return (java.lang.String)call(96, new Object[] {}); }
  public java.sql.ResultSet getImportedKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return (java.sql.ResultSet)call(137, new Object[] {a0, a1, a2}); }
  public java.sql.ResultSet getIndexInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) throws java.sql.SQLException { return (java.sql.ResultSet)call(138, new Object[] {a0, a1, a2, Boolean.valueOf(a3), Boolean.valueOf(a4)}); }
  public int getJDBCMajorVersion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getJDBCMinorVersion() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getMaxBinaryLiteralLength() throws java.sql.SQLException { return ((Integer)call(110, new Object[] {})).intValue(); }
  public int getMaxCatalogNameLength() throws java.sql.SQLException { return ((Integer)call(111, new Object[] {})).intValue(); }
  public int getMaxCharLiteralLength() throws java.sql.SQLException { return ((Integer)call(112, new Object[] {})).intValue(); }
  public int getMaxColumnNameLength() throws java.sql.SQLException { return ((Integer)call(113, new Object[] {})).intValue(); }
  public int getMaxColumnsInGroupBy() throws java.sql.SQLException { return ((Integer)call(114, new Object[] {})).intValue(); }
  public int getMaxColumnsInIndex() throws java.sql.SQLException { return ((Integer)call(115, new Object[] {})).intValue(); }
  public int getMaxColumnsInOrderBy() throws java.sql.SQLException { return ((Integer)call(116, new Object[] {})).intValue(); }
  public int getMaxColumnsInSelect() throws java.sql.SQLException { return ((Integer)call(117, new Object[] {})).intValue(); }
  public int getMaxColumnsInTable() throws java.sql.SQLException { return ((Integer)call(118, new Object[] {})).intValue(); }
  public int getMaxConnections() throws java.sql.SQLException { return ((Integer)call(119, new Object[] {})).intValue(); }
  public int getMaxCursorNameLength() throws java.sql.SQLException { return ((Integer)call(120, new Object[] {})).intValue(); }
  public int getMaxIndexLength() throws java.sql.SQLException { return ((Integer)call(121, new Object[] {})).intValue(); }
  public int getMaxProcedureNameLength() throws java.sql.SQLException { return ((Integer)call(122, new Object[] {})).intValue(); }
  public int getMaxRowSize() throws java.sql.SQLException { return ((Integer)call(123, new Object[] {})).intValue(); }
  public int getMaxSchemaNameLength() throws java.sql.SQLException { return ((Integer)call(124, new Object[] {})).intValue(); }
  public int getMaxStatementLength() throws java.sql.SQLException { return ((Integer)call(125, new Object[] {})).intValue(); }
  public int getMaxStatements() throws java.sql.SQLException { return ((Integer)call(126, new Object[] {})).intValue(); }
  public int getMaxTableNameLength() throws java.sql.SQLException { return ((Integer)call(127, new Object[] {})).intValue(); }
  public int getMaxTablesInSelect() throws java.sql.SQLException { return ((Integer)call(128, new Object[] {})).intValue(); }
  public int getMaxUserNameLength() throws java.sql.SQLException { return ((Integer)call(129, new Object[] {})).intValue(); }
  public java.lang.String getNumericFunctions() throws java.sql.SQLException { return (java.lang.String)call(97, new Object[] {}); }
  public java.sql.ResultSet getPrimaryKeys(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return (java.sql.ResultSet)call(139, new Object[] {a0, a1, a2}); }
  public java.sql.ResultSet getProcedureColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return (java.sql.ResultSet)call(140, new Object[] {a0, a1, a2, a3}); }
  public java.lang.String getProcedureTerm() throws java.sql.SQLException { return (java.lang.String)call(98, new Object[] {}); }
  public java.sql.ResultSet getProcedures(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return (java.sql.ResultSet)call(141, new Object[] {a0, a1, a2}); }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int getResultSetHoldability() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getSQLKeywords() throws java.sql.SQLException { return (java.lang.String)call(99, new Object[] {}); }
  public int getSQLStateType() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getSchemaTerm() throws java.sql.SQLException { return (java.lang.String)call(100, new Object[] {}); }
  public java.sql.ResultSet getSchemas() throws java.sql.SQLException { return (java.sql.ResultSet)call(142, new Object[] {}); }
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getSearchStringEscape() throws java.sql.SQLException { return (java.lang.String)call(101, new Object[] {}); }
  public java.lang.String getStringFunctions() throws java.sql.SQLException { return (java.lang.String)call(102, new Object[] {}); }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.lang.String getSystemFunctions() throws java.sql.SQLException { return (java.lang.String)call(103, new Object[] {}); }
  public java.sql.ResultSet getTablePrivileges(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return (java.sql.ResultSet)call(143, new Object[] {a0, a1, a2}); }
  public java.sql.ResultSet getTableTypes() throws java.sql.SQLException { return (java.sql.ResultSet)call(144, new Object[] {}); }
  public java.sql.ResultSet getTables(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) throws java.sql.SQLException { return (java.sql.ResultSet)call(145, new Object[] {a0, a1, a2, a3}); }
  public java.lang.String getTimeDateFunctions() throws java.sql.SQLException { return (java.lang.String)call(104, new Object[] {}); }
  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException { return (java.sql.ResultSet)call(146, new Object[] {}); }
  public java.sql.ResultSet getUDTs(java.lang.String a0, java.lang.String a1, java.lang.String a2, int[] a3) throws java.sql.SQLException { return (java.sql.ResultSet)call(147, new Object[] {a0, a1, a2, a3}); }
  public java.lang.String getURL() throws java.sql.SQLException { return (java.lang.String)call(105, new Object[] {}); }
  public java.lang.String getUserName() throws java.sql.SQLException { return (java.lang.String)call(106, new Object[] {}); }
  public java.sql.ResultSet getVersionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return (java.sql.ResultSet)call(148, new Object[] {a0, a1, a2}); }
  public boolean insertsAreDetected(int a0) throws java.sql.SQLException { return ((Boolean)call(6, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean isCatalogAtStart() throws java.sql.SQLException { return ((Boolean)call(7, new Object[] {})).booleanValue(); }
  public boolean isReadOnly() throws java.sql.SQLException { return ((Boolean)call(8, new Object[] {})).booleanValue(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException { return ((Boolean)call(9, new Object[] {})).booleanValue(); }
  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException { return ((Boolean)call(10, new Object[] {})).booleanValue(); }
  public boolean nullsAreSortedAtStart() throws java.sql.SQLException { return ((Boolean)call(11, new Object[] {})).booleanValue(); }
  public boolean nullsAreSortedHigh() throws java.sql.SQLException { return ((Boolean)call(12, new Object[] {})).booleanValue(); }
  public boolean nullsAreSortedLow() throws java.sql.SQLException { return ((Boolean)call(13, new Object[] {})).booleanValue(); }
  public boolean othersDeletesAreVisible(int a0) throws java.sql.SQLException { return ((Boolean)call(14, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean othersInsertsAreVisible(int a0) throws java.sql.SQLException { return ((Boolean)call(15, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean othersUpdatesAreVisible(int a0) throws java.sql.SQLException { return ((Boolean)call(16, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean ownDeletesAreVisible(int a0) throws java.sql.SQLException { return ((Boolean)call(17, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean ownInsertsAreVisible(int a0) throws java.sql.SQLException { return ((Boolean)call(18, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean ownUpdatesAreVisible(int a0) throws java.sql.SQLException { return ((Boolean)call(19, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException { return ((Boolean)call(20, new Object[] {})).booleanValue(); }
  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException { return ((Boolean)call(21, new Object[] {})).booleanValue(); }
  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException { return ((Boolean)call(22, new Object[] {})).booleanValue(); }
  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException { return ((Boolean)call(23, new Object[] {})).booleanValue(); }
  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException { return ((Boolean)call(24, new Object[] {})).booleanValue(); }
  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException { return ((Boolean)call(25, new Object[] {})).booleanValue(); }
  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException { return ((Boolean)call(26, new Object[] {})).booleanValue(); }
  public boolean supportsANSI92FullSQL() throws java.sql.SQLException { return ((Boolean)call(27, new Object[] {})).booleanValue(); }
  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException { return ((Boolean)call(28, new Object[] {})).booleanValue(); }
  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException { return ((Boolean)call(29, new Object[] {})).booleanValue(); }
  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException { return ((Boolean)call(30, new Object[] {})).booleanValue(); }
  public boolean supportsBatchUpdates() throws java.sql.SQLException { return ((Boolean)call(31, new Object[] {})).booleanValue(); }
  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException { return ((Boolean)call(32, new Object[] {})).booleanValue(); }
  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException { return ((Boolean)call(33, new Object[] {})).booleanValue(); }
  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException { return ((Boolean)call(34, new Object[] {})).booleanValue(); }
  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException { return ((Boolean)call(35, new Object[] {})).booleanValue(); }
  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException { return ((Boolean)call(36, new Object[] {})).booleanValue(); }
  public boolean supportsColumnAliasing() throws java.sql.SQLException { return ((Boolean)call(37, new Object[] {})).booleanValue(); }
  public boolean supportsConvert() throws java.sql.SQLException { return ((Boolean)call(39, new Object[] {})).booleanValue(); }
  public boolean supportsConvert(int a0, int a1) throws java.sql.SQLException { return ((Boolean)call(38, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)})).booleanValue(); }
  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException { return ((Boolean)call(40, new Object[] {})).booleanValue(); }
  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException { return ((Boolean)call(41, new Object[] {})).booleanValue(); }
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException { return ((Boolean)call(42, new Object[] {})).booleanValue(); }
  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException { return ((Boolean)call(43, new Object[] {})).booleanValue(); }
  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException { return ((Boolean)call(44, new Object[] {})).booleanValue(); }
  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException { return ((Boolean)call(45, new Object[] {})).booleanValue(); }
  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException { return ((Boolean)call(46, new Object[] {})).booleanValue(); }
  public boolean supportsFullOuterJoins() throws java.sql.SQLException { return ((Boolean)call(47, new Object[] {})).booleanValue(); }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException { return ((Boolean)call(49, new Object[] {})).booleanValue(); }
  public boolean supportsGroupByUnrelated() throws java.sql.SQLException { return ((Boolean)call(50, new Object[] {})).booleanValue(); }
  public boolean supportsGroupBy() throws java.sql.SQLException { return ((Boolean)call(48, new Object[] {})).booleanValue(); }
  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException { return ((Boolean)call(51, new Object[] {})).booleanValue(); }
  public boolean supportsLikeEscapeClause() throws java.sql.SQLException { return ((Boolean)call(52, new Object[] {})).booleanValue(); }
  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException { return ((Boolean)call(53, new Object[] {})).booleanValue(); }
  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException { return ((Boolean)call(54, new Object[] {})).booleanValue(); }
  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException { return ((Boolean)call(55, new Object[] {})).booleanValue(); }
  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException { return ((Boolean)call(56, new Object[] {})).booleanValue(); }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsMultipleResultSets() throws java.sql.SQLException { return ((Boolean)call(57, new Object[] {})).booleanValue(); }
  public boolean supportsMultipleTransactions() throws java.sql.SQLException { return ((Boolean)call(58, new Object[] {})).booleanValue(); }
  public boolean supportsNamedParameters() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsNonNullableColumns() throws java.sql.SQLException { return ((Boolean)call(59, new Object[] {})).booleanValue(); }
  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException { return ((Boolean)call(60, new Object[] {})).booleanValue(); }
  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException { return ((Boolean)call(61, new Object[] {})).booleanValue(); }
  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException { return ((Boolean)call(62, new Object[] {})).booleanValue(); }
  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException { return ((Boolean)call(63, new Object[] {})).booleanValue(); }
  public boolean supportsOrderByUnrelated() throws java.sql.SQLException { return ((Boolean)call(64, new Object[] {})).booleanValue(); }
  public boolean supportsOuterJoins() throws java.sql.SQLException { return ((Boolean)call(65, new Object[] {})).booleanValue(); }
  public boolean supportsPositionedDelete() throws java.sql.SQLException { return ((Boolean)call(66, new Object[] {})).booleanValue(); }
  public boolean supportsPositionedUpdate() throws java.sql.SQLException { return ((Boolean)call(67, new Object[] {})).booleanValue(); }
  public boolean supportsResultSetConcurrency(int a0, int a1) throws java.sql.SQLException { return ((Boolean)call(68, new Object[] {Integer.valueOf(a0), Integer.valueOf(a1)})).booleanValue(); }
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsResultSetType(int a0) throws java.sql.SQLException { return ((Boolean)call(69, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean supportsSavepoints() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException { return ((Boolean)call(70, new Object[] {})).booleanValue(); }
  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException { return ((Boolean)call(71, new Object[] {})).booleanValue(); }
  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException { return ((Boolean)call(72, new Object[] {})).booleanValue(); }
  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException { return ((Boolean)call(73, new Object[] {})).booleanValue(); }
  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException { return ((Boolean)call(74, new Object[] {})).booleanValue(); }
  public boolean supportsSelectForUpdate() throws java.sql.SQLException { return ((Boolean)call(75, new Object[] {})).booleanValue(); }
  public boolean supportsStatementPooling() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean supportsStoredProcedures() throws java.sql.SQLException { return ((Boolean)call(76, new Object[] {})).booleanValue(); }
  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException { return ((Boolean)call(77, new Object[] {})).booleanValue(); }
  public boolean supportsSubqueriesInExists() throws java.sql.SQLException { return ((Boolean)call(78, new Object[] {})).booleanValue(); }
  public boolean supportsSubqueriesInIns() throws java.sql.SQLException { return ((Boolean)call(79, new Object[] {})).booleanValue(); }
  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException { return ((Boolean)call(80, new Object[] {})).booleanValue(); }
  public boolean supportsTableCorrelationNames() throws java.sql.SQLException { return ((Boolean)call(81, new Object[] {})).booleanValue(); }
  public boolean supportsTransactionIsolationLevel(int a0) throws java.sql.SQLException { return ((Boolean)call(82, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean supportsTransactions() throws java.sql.SQLException { return ((Boolean)call(83, new Object[] {})).booleanValue(); }
  public boolean supportsUnionAll() throws java.sql.SQLException { return ((Boolean)call(85, new Object[] {})).booleanValue(); }
  public boolean supportsUnion() throws java.sql.SQLException { return ((Boolean)call(84, new Object[] {})).booleanValue(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean updatesAreDetected(int a0) throws java.sql.SQLException { return ((Boolean)call(86, new Object[] {Integer.valueOf(a0)})).booleanValue(); }
  public boolean usesLocalFilePerTable() throws java.sql.SQLException { return ((Boolean)call(87, new Object[] {})).booleanValue(); }
  public boolean usesLocalFiles() throws java.sql.SQLException { return ((Boolean)call(88, new Object[] {})).booleanValue(); }
}
