/*
 * Wraps a driver's java.sql.Statement for use under a transactional connection. Each call first
 * asks conn whether it was rolled back and cc whether the environment is enabled, and only then
 * forwards to the wrapped stmt. PreparedStatement in this package reuses the fields set here and
 * casts stmt to add parameter methods. The methods from addBatch to setFetchSize translate
 * failures: they re-check for rollback and convert non-SQL exceptions into SQLException with the
 * stack trace text. The one-line methods at the end only check and forward.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.utils.StackTraceUtils;

/* 
 * Weblogic local extension of the JDBC weblogic.jdbcbase.jts.Statement class.
 * Overriding methods also check if conn has been rolled back, and if the
 * drivers env has been enabled.
 */
public class Statement extends weblogic.jdbcbase.jts.Statement 
				 implements java.sql.Statement {

    /**
     * This method is not part of the JDBC API.
     */
    public Statement(java.sql.Statement stmt, ConnectionEnv cc, String key,
      weblogic.jdbcbase.jts.Connection conn) {
	// The constructor makes no checks and no driver calls. cc and conn must be non-null, since
	// every method except newResultSet dereferences both before anything else. key is stored for
	// the base class; no method here reads the field.
	this.cc = cc;
	this.stmt = stmt;
	this.key = key;
	this.conn = conn;
    }

    public void addBatch(String sql) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    // The statement is only queued in the driver here. Nothing runs on the database until
	    // executeBatch.
	    stmt.addBatch(sql);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void clearBatch() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    stmt.clearBatch();
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }


    public int[] executeBatch() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    // The update-count array comes straight from the driver, with one entry per queued
	    // command. A failed batch surfaces after the rollback re-check, for example as a
	    // BatchUpdateException, which passes through unchanged because it is an SQLException.
	    return stmt.executeBatch();
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public java.sql.Connection getConnection() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    // This returns the transactional wrapper conn, not the driver's own connection, so later
	    // calls through it keep the rollback checks. If conn does not implement
	    // java.sql.Connection, the resulting ClassCastException is caught below and rethrown as an
	    // SQLException.
	    return (java.sql.Connection)conn;
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public int getFetchDirection() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    return stmt.getFetchDirection();
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public int getFetchSize() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    return stmt.getFetchSize();
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public int getResultSetConcurrency() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    return stmt.getResultSetConcurrency();
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public int getResultSetType() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	       return stmt.getResultSetType();
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public java.sql.ResultSet newResultSet(java.sql.ResultSet rs,
      ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn)
      throws SQLException {
	// Wraps a driver result set in this package's ResultSet, using the given environment, key and
	// connection. Unlike the other methods, it runs neither check, so it still succeeds when the
	// connection has already been rolled back.
	return new ResultSet(rs, cc, key, conn);
    }

    public void setFetchDirection (int direction) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    // direction is passed unchanged. A value the driver rejects comes back as the driver's
	    // SQLException after the rollback re-check.
	    stmt.setFetchDirection(direction);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void setFetchSize (int rows) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    stmt.setFetchSize(rows);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

  /**
   * From here on, each method checks and forwards without try/catch. Driver exceptions propagate
   * unchanged, and no rollback re-check follows a failure.
   */
  public void closeOnCompletion() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); stmt.closeOnCompletion(); }
  public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.executeUpdate(a0, a1); }
  public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.executeUpdate(a0, a1); }
  public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.execute(a0, a1); }
  public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.execute(a0, a1); }
  /**
   * The driver's generated-keys result set is returned directly, not through newResultSet. Reads
   * on it skip the rollback and enabled checks.
   */
  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.getGeneratedKeys(); }
  public boolean getMoreResults(int a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.getMoreResults(a0); }
  public int getResultSetHoldability() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.getResultSetHoldability(); }
  public boolean isCloseOnCompletion() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.isCloseOnCompletion(); }
  /**
   * Both checks run first, so if either one fails, this throws instead of reporting whether stmt
   * is closed.
   */
  public boolean isClosed() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.isClosed(); }
  public boolean isPoolable() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.isPoolable(); }
  /**
   * isWrapperFor and unwrap consult the driver statement rather than this wrapper. Their answers
   * describe what stmt wraps.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.isWrapperFor(a0); }
  public void setPoolable(boolean a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); stmt.setPoolable(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return stmt.unwrap(a0); }
}
