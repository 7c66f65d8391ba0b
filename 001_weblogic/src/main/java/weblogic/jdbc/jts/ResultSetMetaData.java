package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.utils.StackTraceUtils;

/*
 * Weblogic local extension of the JDBC JTS ResultSetMetaData class.
 * This class overrides methods for the object, delegating operations 
 * to the driver, but 1st verifying that the connection has not been
 * rolled back and that the drivers connection env is enabled.
 */
public class ResultSetMetaData
  extends weblogic.jdbcbase.jts.ResultSetMetaData
  implements java.sql.ResultSetMetaData {

    /**
     * Fields are assigned directly. conn, cc and rsmd must all be non-null, since every call
     * dereferences them.
     */
    public ResultSetMetaData(java.sql.ResultSetMetaData rsmd,
      ConnectionEnv cc, weblogic.jdbcbase.jts.Connection conn) {
	
	this.rsmd = rsmd;
	this.cc = cc;
	this.conn = conn;
    }

    public String getColumnClassName(int column) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    return rsmd.getColumnClassName(column);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

}
