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
	// These four fields are the whole state set here. conn is used both for the rollback checks
	// and as the connection that getConnection returns.
	this.cc = cc;
	this.stmt = stmt;
	this.key = key;
	this.conn = conn;
    }

    public void addBatch(String sql) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    stmt.addBatch(sql);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    // Non-SQL exceptions become an SQLException carrying the stack trace as text, because only
	    // SQLException is declared.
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


    /**
     * Same guard order as every method here: rollback check, enabled check, driver call, then a
     * second rollback check on failure so a rollback during the batch is reported first.
     */
    public int[] executeBatch() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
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
	    // This returns conn itself rather than asking the driver's statement, so callers stay on
	    // the checking layer.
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

    /**
     * Result sets are wrapped with the env, key and connection passed in, not this statement's own
     * fields, and without a rollback or enabled check.
     */
    public java.sql.ResultSet newResultSet(java.sql.ResultSet rs,
      ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn)
      throws SQLException {
	return new ResultSet(rs, cc, key, conn);
    }

    public void setFetchDirection (int direction) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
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
}
