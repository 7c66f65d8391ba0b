/*
 * Wraps a driver DatabaseMetaData so that every public method first runs the pooled connection's
 * checkIfClosed() and cc.checkIfEnabled(). Most methods then forward to dbmd and return its answer
 * unchanged. getUDTs instead wraps its rows in this package's ResultSet after registering a
 * ResultSetHolder with cc, and makeResultSet builds the same kind of wrapper from a key it is
 * given. getConnection returns the pooled connection rather than the driver's. Instances come from
 * Connection.getMetaData.
 */
package weblogic.jdbc.pool;

import java.sql.RowIdLifetime;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

public class DatabaseMetaData
     extends weblogic.jdbcbase.pool.DatabaseMetaData
     implements java.sql.DatabaseMetaData
{

  /**
   * Passes the three values to the base constructor and then assigns the inherited dbmd, cc and
   * conn fields again, so they hold the passed values once construction ends.
   */
  public DatabaseMetaData(java.sql.DatabaseMetaData dbmd, ConnectionEnv cc,
    weblogic.jdbcbase.pool.Connection conn)
  {
    super(dbmd, cc, conn);
    this.dbmd = dbmd;
    this.cc = cc;
    this.conn = conn;
  }


  /**
   * In this group, the int argument is a ResultSet type constant such as
   * ResultSet.TYPE_SCROLL_INSENSITIVE, and the answer is the driver's, unchanged.
   */
  public boolean deletesAreDetected(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.deletesAreDetected(type));
  }


  /**
   * Returns the pooled wrapper conn instead of asking dbmd, so code that goes from metadata back
   * to its connection stays behind the pool's checks. The cast holds for this package's
   * Connection, which implements java.sql.Connection.
   */
  public java.sql.Connection getConnection() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return((java.sql.Connection)conn);
  }


  /**
   * A null from the driver is passed back as null without touching cc. Otherwise the rows are
   * registered with cc and wrapped under the key it returns.
   */
  public java.sql.ResultSet getUDTs(String catalog, String schemaPattern,
    String typeNamePattern, int[] types) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    java.sql.ResultSet rsj = dbmd.getUDTs(catalog, schemaPattern, 
      typeNamePattern, types);
    if (rsj == null) {
      return(null);
    } else {
      ResultSetHolder rsh = new ResultSetHolder(rsj);
      String key = cc.addResultSet(rsh);
      return(new ResultSet(rsj, cc, key, conn));
    }
  }


  public boolean insertsAreDetected(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.insertsAreDetected(type));
  }


  /**
   * Builds this package's ResultSet around rsj under a key supplied by the caller. It neither
   * calls cc.addResultSet nor runs the closed and enabled checks, so the key has to come from an
   * earlier registration like the one in getUDTs.
   */
  protected java.sql.ResultSet makeResultSet(java.sql.ResultSet rsj,
    ConnectionEnv cc, String key,
    weblogic.jdbcbase.pool.Connection conn) throws SQLException
  {
    return(new ResultSet(rsj, cc, key, conn));
  }


  /**
   * In the visibility queries, "others" concerns changes made by other transactions or result sets
   * and "own" concerns changes made through the same result set, both for the given result set
   * type.
   */
  public boolean othersDeletesAreVisible(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.othersDeletesAreVisible(type));
  }


  public boolean othersInsertsAreVisible(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.othersInsertsAreVisible(type));
  }


  public boolean othersUpdatesAreVisible(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.othersUpdatesAreVisible(type));
  }


  public boolean ownDeletesAreVisible(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.ownDeletesAreVisible(type));
  }


  public boolean ownInsertsAreVisible(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.ownInsertsAreVisible(type));
  }


  public boolean ownUpdatesAreVisible(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.ownUpdatesAreVisible(type));
  }


  public boolean supportsBatchUpdates() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.supportsBatchUpdates());
  }


  /**
   * Asks whether a type and concurrency pair, for example TYPE_FORWARD_ONLY with CONCUR_UPDATABLE,
   * is supported; the pair is forwarded unchanged.
   */
  public boolean supportsResultSetConcurrency(int type, int concurrency)
    throws SQLException
  {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.supportsResultSetConcurrency(type, concurrency));
  }


  public boolean supportsResultSetType(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.supportsResultSetType(type));
  }


  public boolean updatesAreDetected(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.updatesAreDetected(type));
  }



  /**
   * The single-line methods below follow the same check-then-forward pattern and return dbmd's
   * values as they come. That includes result sets such as getFunctions and getSchemas, which,
   * unlike getUDTs, are neither wrapped nor registered with cc.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.autoCommitFailureClosesAllResultSets(); }
  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.generatedKeyAlwaysReturned(); }
  public java.sql.ResultSet getAttributes(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getAttributes(a0, a1, a2, a3); }
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getClientInfoProperties(); }
  public int getDatabaseMajorVersion() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getDatabaseMajorVersion(); }
  public int getDatabaseMinorVersion() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getDatabaseMinorVersion(); }
  public java.sql.ResultSet getFunctionColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getFunctionColumns(a0, a1, a2, a3); }
  public java.sql.ResultSet getFunctions(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getFunctions(a0, a1, a2); }
  public int getJDBCMajorVersion() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getJDBCMajorVersion(); }
  public int getJDBCMinorVersion() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getJDBCMinorVersion(); }
  public java.sql.ResultSet getPseudoColumns(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getPseudoColumns(a0, a1, a2, a3); }
  public int getResultSetHoldability() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getResultSetHoldability(); }
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getRowIdLifetime(); }
  public int getSQLStateType() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getSQLStateType(); }
  public java.sql.ResultSet getSchemas(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getSchemas(a0, a1); }
  public java.sql.ResultSet getSuperTables(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getSuperTables(a0, a1, a2); }
  public java.sql.ResultSet getSuperTypes(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.getSuperTypes(a0, a1, a2); }
  /**
   * isWrapperFor and unwrap ask the driver metadata object, so they answer about what dbmd wraps,
   * not about this wrapper class.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.isWrapperFor(a0); }
  public boolean locatorsUpdateCopy() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.locatorsUpdateCopy(); }
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsGetGeneratedKeys(); }
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsMultipleOpenResults(); }
  public boolean supportsNamedParameters() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsNamedParameters(); }
  public boolean supportsResultSetHoldability(int a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsResultSetHoldability(a0); }
  public boolean supportsSavepoints() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsSavepoints(); }
  public boolean supportsStatementPooling() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsStatementPooling(); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.supportsStoredFunctionsUsingCallSyntax(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { conn.checkIfClosed(); cc.checkIfEnabled(); return dbmd.unwrap(a0); }
}
