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
   * The fields are set here as well as passed to super. The methods below read dbmd, cc and conn
   * directly.
   */
  public DatabaseMetaData(java.sql.DatabaseMetaData dbmd, ConnectionEnv cc,
    weblogic.jdbcbase.pool.Connection conn)
  {
    super(dbmd, cc, conn);
    this.dbmd = dbmd;
    this.cc = cc;
    this.conn = conn;
  }


  public boolean deletesAreDetected(int type) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    return(dbmd.deletesAreDetected(type));
  }


  public java.sql.Connection getConnection() throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    // This returns the pooled wrapper the metadata came from, not the driver connection. The cast
    // requires conn to also implement java.sql.Connection.
    return((java.sql.Connection)conn);
  }


  public java.sql.ResultSet getUDTs(String catalog, String schemaPattern,
    String typeNamePattern, int[] types) throws SQLException {
    conn.checkIfClosed();
    cc.checkIfEnabled();
    java.sql.ResultSet rsj = dbmd.getUDTs(catalog, schemaPattern, 
      typeNamePattern, types);
    // A null from the driver is returned as null, and nothing is registered with cc.
    if (rsj == null) {
      return(null);
    } else {
      // A non-null result set is registered with cc first, and the wrapper carries the returned
      // key.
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
   * This wraps a result set already registered under key. It runs no checks and registers nothing
   * itself.
   */
  protected java.sql.ResultSet makeResultSet(java.sql.ResultSet rsj,
    ConnectionEnv cc, String key,
    weblogic.jdbcbase.pool.Connection conn) throws SQLException
  {
    return(new ResultSet(rsj, cc, key, conn));
  }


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


}
