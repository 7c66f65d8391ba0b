/*
 * Reports this driver's result-set capabilities: only forward-only, read-only result sets are
 * supported. Every visibility and detection query (own and others' inserts, updates and deletes)
 * returns false whatever type is passed.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;

public class DatabaseMetaData extends weblogic.jdbcbase.oci.DatabaseMetaData
{
  public java.sql.Connection getConnection() throws SQLException {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public boolean othersUpdatesAreVisible(int type) throws SQLException {
    // The type argument is ignored; the answer is false for every result-set type.
    return false;
  }

  public boolean updatesAreDetected(int type) throws SQLException {
    return false;
  }

  public boolean othersDeletesAreVisible(int type) throws SQLException {
    return false;
  }

  public boolean supportsResultSetType(int type) throws SQLException {
    // Scrollable types such as TYPE_SCROLL_INSENSITIVE get false.
    if (type == java.sql.ResultSet.TYPE_FORWARD_ONLY)
      return true;
    else
      return false;
  }

  public boolean deletesAreDetected(int type) throws SQLException {
    return false;
  }

  public java.sql.ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public boolean supportsBatchUpdates() throws SQLException {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public boolean ownUpdatesAreVisible(int type) throws SQLException {
    return false;
  }

  public boolean insertsAreDetected(int type) throws SQLException {
    return false;
  }

  public boolean othersInsertsAreVisible(int type) throws SQLException {
    return false;
  }

  public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
    // Both conditions must hold, so forward-only with CONCUR_UPDATABLE returns false.
    if (type == java.sql.ResultSet.TYPE_FORWARD_ONLY &&
        concurrency == java.sql.ResultSet.CONCUR_READ_ONLY)
      return true;
    else
      return false;
  }

  public boolean ownInsertsAreVisible(int type) throws SQLException {
    return false;
  }

  public boolean ownDeletesAreVisible(int type) throws SQLException {
    return false;
  }
}
