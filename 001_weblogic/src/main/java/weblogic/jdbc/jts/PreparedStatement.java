/*
 * Wraps a driver's java.sql.PreparedStatement so that every parameter, batch and metadata call
 * first checks that the transactional connection has not been rolled back and that the connection
 * environment is enabled, then forwards to the wrapped statement. The statement, environment, key
 * and connection are held through the superclass Statement in this package. The methods from
 * addBatch through setTimestamp also translate failures: after any exception the rollback check
 * runs again, SQLExceptions pass through, and any other exception becomes a new SQLException
 * carrying the stack trace text. The one-line methods at the end check and forward without that
 * translation.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;
import java.util.Calendar;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.utils.StackTraceUtils;

/* 
    This drivers's PreparedStatement is just another Statement with extra methods.
    The extra methods delegate to the wrapped database PreparedStatement.
*/

public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

    /**
     * This method is not part of the JDBC API.
     */
    public PreparedStatement(java.sql.PreparedStatement stmt, ConnectionEnv cc, String key,
      weblogic.jdbcbase.jts.Connection conn) {
	// Statement's constructor stores all four values. The parameter type here accepts only a
	// java.sql.PreparedStatement, which is what lets every method below cast stmt to that type.
	super(stmt, cc, key, conn);
    }

    public void addBatch() throws SQLException {
	// The rollback check runs before the enabled check and before the driver is touched. A
	// statement used after its transaction was rolled back therefore fails here without reaching
	// the database.
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).addBatch();
	} catch(Exception e) {
	    // Checking again after a failure lets a rollback that happened while the driver call ran
	    // surface as the rollback error. If this check throws, its exception replaces e.
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    // Any non-SQL exception, for example a RuntimeException from the driver, is turned into an
	    // SQLException whose message is the full stack trace text. Callers then see the checked
	    // type instead of the original one.
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    /**
     * Get the meta data for the ResultSet.
     * @return The result set meta data
     * @exception SQLException Thrown on errors
     */
    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	     // The driver's metadata is wrapped in this package's ResultSetMetaData with the same
	     // environment and connection. Column lookups made later through it repeat the rollback
	     // and enabled checks.
	     return new
	       weblogic.jdbc.jts.ResultSetMetaData(
	       ((java.sql.PreparedStatement)stmt).getMetaData(), cc, conn);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    /**
     * This uses the same check, delegate and translate sequence as addBatch. The 1-based parameter
     * index i is passed to the driver unchanged.
     */
    public void setArray(int i, java.sql.Array x) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setArray(i, x);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void setBlob(int i, java.sql.Blob x) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setBlob(i, x);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    /**
     * This int-length form keeps the translating try/catch. The long-length and no-length
     * overloads at the end forward without it.
     */
    public void setCharacterStream(int parameterIndex, java.io.Reader reader,
      int length) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setCharacterStream(
	      parameterIndex, reader, length);
	} catch (Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void setClob (int i, java.sql.Clob x) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setClob(i, x);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }
    /**
     * cal is handed unchanged to the driver, which uses it when building the date value. This
     * wrapper does no time-zone work itself; setTime and setTimestamp below work the same way.
     */
    public void setDate (int parameterIndex, java.sql.Date x, Calendar cal)
      throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setDate(
	            parameterIndex, x, cal);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    /**
     * typeName is forwarded as given. Its checking and any rejection come from the driver and
     * surface as its SQLException.
     */
    public void setNull (int paramIndex, int sqlType, String typeName)
      throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setNull(
	            paramIndex, sqlType, typeName);
	} catch (Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void setRef (int i, java.sql.Ref x) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setRef(i, x);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void setTime (int parameterIndex, java.sql.Time x, Calendar cal)
      throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setTime(
	            parameterIndex, x, cal);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

    public void setTimestamp (int parameterIndex, java.sql.Timestamp x,
      Calendar cal) throws SQLException {
	conn.checkIfRolledBack();
	cc.checkIfEnabled();
	try {
	    ((java.sql.PreparedStatement)stmt).setTimestamp(
	            parameterIndex, x, cal);
	} catch(Exception e) {
	    conn.checkIfRolledBack();
	    if (e instanceof SQLException) throw (SQLException)e;
	    throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
	}
    }

  /**
   * This returns the driver's ParameterMetaData directly, unlike getMetaData, which wraps its
   * result. Calls on the returned object skip the rollback and enabled checks.
   */
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); return ((java.sql.PreparedStatement)stmt).getParameterMetaData(); }
  /**
   * From here on, each method runs the two checks and forwards with no try/catch. Driver
   * SQLExceptions propagate as they are, unchecked exceptions are not converted, and no rollback
   * re-check follows a failure.
   */
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setAsciiStream(a0, a1); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBinaryStream(a0, a1); }
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBlob(a0, a1, a2); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setBlob(a0, a1); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setCharacterStream(a0, a1); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setClob(a0, a1, a2); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setClob(a0, a1); }
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNCharacterStream(a0, a1); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNClob(a0, a1, a2); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNClob(a0, a1); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNClob(a0, a1); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setNString(a0, a1); }
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setRowId(a0, a1); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setSQLXML(a0, a1); }
  /**
   * In every one-line overload, a0 is the parameter index and a1 the value. Both reach the driver
   * without change.
   */
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { conn.checkIfRolledBack(); cc.checkIfEnabled(); ((java.sql.PreparedStatement)stmt).setURL(a0, a1); }
}
