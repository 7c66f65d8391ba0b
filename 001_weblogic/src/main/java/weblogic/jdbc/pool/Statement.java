/*
 * Each method calls conn.checkIfClosed() and then cc.checkIfEnabled() before using stmt, so a
 * failed check stops the call before the driver is reached. When a query hands back a driver
 * result set, it is registered with cc as a ResultSetHolder, and a pool ResultSet is built with
 * the key cc returns, sharing this statement's cc and conn. Batch, update and fetch calls pass
 * straight through to stmt.
 */
package weblogic.jdbc.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * Pooled statement that extends weblogic.jdbcbase.pool.Statement and
 * delegates to the underlying JDBC statement.
 *
 */
public class Statement extends weblogic.jdbcbase.pool.Statement implements
		java.sql.Statement {

	/**
	 * Leaves cc, stmt, key and conn unassigned. They must be set before any method below runs,
	 * because each method reads conn and cc first.
	 */
	public Statement() {
	}

	/**
	 * key names this statement's entry in cc, as ResultSet.getStatement obtains it from
	 * cc.addStatement.
	 */
	public Statement(java.sql.Statement stmt, ConnectionEnv ce, String key,
			weblogic.jdbcbase.pool.Connection conn) {
		this.cc = ce;
		this.stmt = stmt;
		this.key = key;
		this.conn = conn;
	}

	public void addBatch(String sql) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.stmt.addBatch(sql);
	}

	public void clearBatch() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.stmt.clearBatch();
	}

	/**
	 * Batch and update calls return the driver's counts unchanged and create no wrappers or cc
	 * entries.
	 */
	public int[] executeBatch() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.stmt.executeBatch();
	}

	public java.sql.ResultSet executeQuery(String sql) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		java.sql.ResultSet rs = this.stmt.executeQuery(sql);
		// Create the resultset and return it
		if (rs == null)
			return null;
		// Registering the holder first yields the key that the new ResultSet carries, which links
		// the wrapper to its cc entry. A null from the driver returns early, so no holder is
		// registered for it.
		ResultSetHolder rsh = new ResultSetHolder(rs);
		String key = cc.addResultSet(rsh);
		// Create a resultset object
		return new ResultSet(rs, cc, key, conn);

	}

	public int executeUpdate(String sql) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.stmt.executeUpdate(sql);
	}

	/**
	 * Returns the pool connection itself, not the driver's connection. The cast throws
	 * ClassCastException if that object does not implement java.sql.Connection.
	 */
	public java.sql.Connection getConnection() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return (java.sql.Connection) this.conn;
	}

	public int getFetchDirection() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.stmt.getFetchDirection();
	}

	public int getFetchSize() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.stmt.getFetchSize();
	}

	/**
	 * Each call with a non-null result registers a fresh holder. Calling it twice for the same
	 * result therefore adds two entries to cc and returns two wrappers.
	 */
	public java.sql.ResultSet getResultSet() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		java.sql.ResultSet rs = this.stmt.getResultSet();
		if (rs == null)
			return null;
		// Create the ResultSetHolder
		ResultSetHolder rsh = new ResultSetHolder(rs);
		String key = cc.addResultSet(rsh);
		return new ResultSet(rs, cc, key, conn);
	}

	public int getResultSetConcurrency() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.stmt.getResultSetConcurrency();
	}

	public int getResultSetType() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.stmt.getResultSetType();
	}

	public void setFetchDirection(int direction) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.stmt.setFetchDirection(direction);
	}

	public void setFetchSize(int rows) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.stmt.setFetchSize(rows);
	}

}
