package weblogic.jdbc.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.SQLException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * The client's statement over a remote statement of the server. Any failure
 * of the remote call reaches the caller as an SQLException; the result sets
 * are wrapped as SerialResultSets. Serialized, it carries the remote
 * statement.
 */
public class SerialStatement implements java.sql.Statement, java.io.Externalizable {

  private java.sql.Statement rmi_stmt;

  public SerialStatement() {
    this(null);
  }

  public SerialStatement(java.sql.Statement stmt) {
    rmi_stmt = stmt;
  }

  static SQLException sqlException(Exception e) {
    if (e instanceof SQLException) return (SQLException)e;
    return new SQLException(e.toString());
  }

  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    try {
      return new SerialResultSet(rmi_stmt.executeQuery(sql));
    } catch (Exception e) {
      throw sqlException(e);
    }
  }

  public java.sql.ResultSet getResultSet() throws SQLException {
    try {
      java.sql.ResultSet rs = rmi_stmt.getResultSet();
      return rs == null ? null : new SerialResultSet(rs);
    } catch (Exception e) {
      throw sqlException(e);
    }
  }

  public java.sql.Connection getConnection() throws SQLException {
    try {
      return rmi_stmt.getConnection();
    } catch (Exception e) {
      throw sqlException(e);
    }
  }

  public void close() throws SQLException {
    try {
      rmi_stmt.close();
    } catch (Exception e) {
      throw sqlException(e);
    }
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    ((WLObjectOutput)out).writeObjectWL(rmi_stmt);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    rmi_stmt = (java.sql.Statement)((WLObjectInput)in).readObjectWL();
  }

  public void addBatch(java.lang.String a0) throws java.sql.SQLException { try { rmi_stmt.addBatch(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void cancel() throws java.sql.SQLException { try { rmi_stmt.cancel(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void clearBatch() throws java.sql.SQLException { try { rmi_stmt.clearBatch(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void clearWarnings() throws java.sql.SQLException { try { rmi_stmt.clearWarnings(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void closeOnCompletion() throws java.sql.SQLException { try { rmi_stmt.closeOnCompletion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int[] executeBatch() throws java.sql.SQLException { try { return rmi_stmt.executeBatch(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { try { return rmi_stmt.executeUpdate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { try { return rmi_stmt.executeUpdate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { try { return rmi_stmt.executeUpdate(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { try { return rmi_stmt.executeUpdate(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { try { return rmi_stmt.execute(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { try { return rmi_stmt.execute(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { try { return rmi_stmt.execute(a0, a1); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean execute(java.lang.String a0) throws java.sql.SQLException { try { return rmi_stmt.execute(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getFetchDirection() throws java.sql.SQLException { try { return rmi_stmt.getFetchDirection(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getFetchSize() throws java.sql.SQLException { try { return rmi_stmt.getFetchSize(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { try { return new SerialResultSet(rmi_stmt.getGeneratedKeys()); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxFieldSize() throws java.sql.SQLException { try { return rmi_stmt.getMaxFieldSize(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getMaxRows() throws java.sql.SQLException { try { return rmi_stmt.getMaxRows(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean getMoreResults() throws java.sql.SQLException { try { return rmi_stmt.getMoreResults(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { try { return rmi_stmt.getMoreResults(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getQueryTimeout() throws java.sql.SQLException { try { return rmi_stmt.getQueryTimeout(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getResultSetConcurrency() throws java.sql.SQLException { try { return rmi_stmt.getResultSetConcurrency(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getResultSetHoldability() throws java.sql.SQLException { try { return rmi_stmt.getResultSetHoldability(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getResultSetType() throws java.sql.SQLException { try { return rmi_stmt.getResultSetType(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public int getUpdateCount() throws java.sql.SQLException { try { return rmi_stmt.getUpdateCount(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { try { return rmi_stmt.getWarnings(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { try { return rmi_stmt.isCloseOnCompletion(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isClosed() throws java.sql.SQLException { try { return rmi_stmt.isClosed(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isPoolable() throws java.sql.SQLException { try { return rmi_stmt.isPoolable(); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { try { return rmi_stmt.isWrapperFor(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setCursorName(java.lang.String a0) throws java.sql.SQLException { try { rmi_stmt.setCursorName(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { try { rmi_stmt.setEscapeProcessing(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setFetchDirection(int a0) throws java.sql.SQLException { try { rmi_stmt.setFetchDirection(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setFetchSize(int a0) throws java.sql.SQLException { try { rmi_stmt.setFetchSize(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setMaxFieldSize(int a0) throws java.sql.SQLException { try { rmi_stmt.setMaxFieldSize(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setMaxRows(int a0) throws java.sql.SQLException { try { rmi_stmt.setMaxRows(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setPoolable(boolean a0) throws java.sql.SQLException { try { rmi_stmt.setPoolable(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public void setQueryTimeout(int a0) throws java.sql.SQLException { try { rmi_stmt.setQueryTimeout(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { try { return rmi_stmt.unwrap(a0); } catch (Exception e) { throw SerialStatement.sqlException(e); } }
}
