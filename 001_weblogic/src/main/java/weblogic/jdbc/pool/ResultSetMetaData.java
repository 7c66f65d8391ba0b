/*
 * Adds getColumnClassName to the pooled metadata wrapper. Like the ResultSet methods, it checks
 * conn and then cc before asking the wrapped rsmd, which the superclass holds.
 */
package weblogic.jdbc.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

public class ResultSetMetaData extends weblogic.jdbcbase.pool.ResultSetMetaData
		implements java.sql.ResultSetMetaData {

	public ResultSetMetaData(java.sql.ResultSetMetaData rsMeta,
			ConnectionEnv cc, weblogic.jdbcbase.pool.Connection conn) {
		super(rsMeta, cc, conn);
	}

	public String getColumnClassName(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rsmd.getColumnClassName(index);
	}

}
