/*
 * Wraps one driver statement, held in stmt, and exposes its plain, prepared and callable
 * operations through a single abstract class, casting stmt to PreparedStatement or
 * CallableStatement at each call. Nearly every operation runs the same sequence:
 * conn.checkIfRolledBack(), cc.checkIfEnabled(), an optional trace through conn, the driver call,
 * and on failure a second conn.checkIfRolledBack() before rethrowing. Any non-SQLException is
 * turned into an SQLException carrying its stack trace text. Result sets are registered with cc
 * under a fresh key and wrapped by the subclass's newResultSet, and close unregisters this
 * statement through its own key.
 */
package weblogic.jdbcbase.jts;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.jdbc.common.internal.Textable;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.StackTraceUtils;

/**
 * Implementation of a JDBC Statement.
 *
 * @see java.sql.Connection
 * @see java.sql.Statement
 * @see java.sql.CallableStatement
 * @see java.sql.PreparedStatement
 */
public abstract class Statement {
	/**
	 * Starts null and is assigned outside this class; every public method dereferences it before
	 * touching the driver, so it must be set before any call, or a NullPointerException escapes
	 * unwrapped from outside the try block.
	 */
	protected ConnectionEnv cc = null;
	/**
	 * The driver statement every call delegates to. Which methods work depends on its runtime
	 * type: the parameter setters and executeQuery() need a PreparedStatement, while the getters,
	 * registerOutParameter and wasNull need a CallableStatement.
	 */
	protected java.sql.Statement stmt = null;
	/**
	 * Identifies this statement to cc and is handed to cc.dropStatement when the statement closes.
	 * The result-set methods declare a local variable with the same name, so registering a result
	 * set never overwrites this field.
	 */
	protected String key = null;
	/**
	 * Supplies the rollback check that runs before and after each delegated call, and receives
	 * every trace line; like cc it must be set before any public method runs.
	 */
	protected weblogic.jdbcbase.jts.Connection conn = null;

	/**
	 * One category shared by all instances; each method tests isEnabled() first, so the trace
	 * strings, which may include SQL text and parameter values, are only built when SQL debugging
	 * is on.
	 */
	private static DebugCategory debugSQL = Debug.getCategory("weblogic.JDBCSQL");

	/**
	 * Asks the driver to stop the statement; it follows the shared sequence of checks, trace,
	 * delegation and exception translation described for the class.
	 */
	public void cancel() throws java.sql.SQLException {
		// Both checks sit outside the try block, so anything they throw reaches the caller as is,
		// without the wrapping applied below, and the driver is never called once they fail.
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.cancel");
			stmt.cancel();
		} catch (Exception ex) {
			// Checking again after a failure means that if the connection now reports a rollback
			// and throws, that exception replaces the driver's one and becomes what the caller
			// sees.
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			// Covers runtime failures such as a ClassCastException or a driver
			// NullPointerException; the caller gets an SQLException whose message is the text
			// produced from the caught exception's stack trace, so the method's declared throws
			// clause holds.
			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Resets the bound parameters of a prepared statement. The cast happens inside the try, so
	 * when stmt is a plain statement the ClassCastException is caught and reaches the caller as an
	 * SQLException.
	 */
	public void clearParameters() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.clearParameters");
			((java.sql.PreparedStatement)stmt).clearParameters();
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Delegates without writing a trace line; apart from that it follows the same checks and
	 * exception translation as the traced methods.
	 */
	public void clearWarnings() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			stmt.clearWarnings();
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Unlike the other operations it does not consult conn.checkIfRolledBack, before or after the
	 * driver call, so closing is gated only by cc.checkIfEnabled().
	 */
	public void close() throws java.sql.SQLException {
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.close");

			// The driver statement is closed before the key is dropped from cc; if stmt.close()
			// throws, control jumps to the catch block and cc.dropStatement(key) does not run for
			// this call.
			stmt.close();
			cc.dropStatement(key);
		} catch (Exception ex) {
			// No rollback recheck here; SQLExceptions pass through and anything else is wrapped
			// with its stack trace text.
			if (ex instanceof SQLException)
				throw (SQLException)ex;

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Runs the already prepared SQL. By JDBC rules the result is true when the first result is a
	 * result set, which is then fetched through getResultSet, and false when it is an update count
	 * or there is no result.
	 */
	public boolean execute() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.execute");
			return((java.sql.PreparedStatement)stmt).execute();
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Runs the given SQL text directly on stmt, so it needs no cast and works for any statement
	 * type; the SQL itself is appended to the trace line.
	 */
	public boolean execute(String sql) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.execute:"+sql);
			return stmt.execute(sql);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Runs the prepared query and returns a wrapper rather than the driver's result set, so the
	 * result set is known to cc before the caller can use it.
	 */
	public java.sql.ResultSet executeQuery() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("executeQuery");

			java.sql.ResultSet rs = ((java.sql.PreparedStatement)stmt).executeQuery();
			// Registration order matters: the holder is added to cc first, and the key cc returns
			// is then passed along with rs to newResultSet, tying the returned wrapper to the
			// registered entry.
			ResultSetHolder holder = new ResultSetHolder(rs);
			// Local variable shadowing the field of the same name; the statement's own key, later
			// used by close, is unchanged.
			String key = cc.addResultSet(holder);
			java.sql.ResultSet rsjts = newResultSet(rs, cc, key, conn);
			return(rsjts);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Same registration and wrapping sequence as the prepared form, but executes the supplied SQL
	 * on stmt directly without a cast.
	 */
	public java.sql.ResultSet executeQuery(String sql) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("executeQuery: "+sql);

			java.sql.ResultSet rs = stmt.executeQuery(sql);
			ResultSetHolder h = new ResultSetHolder(rs);
			String key = cc.addResultSet(h);
			java.sql.ResultSet rsjts = newResultSet(rs, cc, key, conn);
			return rsjts;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Returns the driver's update count for the prepared SQL, for example 3 when an UPDATE changes
	 * three rows, or 0 for a statement that returns nothing.
	 */
	public int executeUpdate() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.executeUpdate");

			return ((java.sql.PreparedStatement)stmt).executeUpdate();
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Executes the given SQL text as an update on stmt, with the SQL included in the trace line
	 * when debugging is on.
	 */
	public int executeUpdate(String sql) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("executeUpdate: "+sql);

			return stmt.executeUpdate(sql);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Stream form without a new-timestamp buffer; forwards with null in that position, so the same
	 * checks and Textable dispatch apply.
	 */
	public int executeWriteText(String tablename,
	String colname, byte[] textptr, boolean update_logical_ptr,
	InputStream stream, int nbytes) throws java.sql.SQLException {
		return executeWriteText(tablename, colname, textptr,
			update_logical_ptr, stream, nbytes, null);
	}


	/**
	 * Writes text or image data from a stream of the given length into the named table column,
	 * located by textptr; the work is done only by a driver statement that implements Textable.
	 */
	public int executeWriteText(String tablename,
	String colname, byte[] textptr, boolean update_logical_ptr,
	InputStream stream, int length, byte[] newtimestamp) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.executeWriteText table="+tablename+", col = "+colname);

			// The instanceof test guards the cast, so a Textable statement handles the whole write
			// and its return value is passed straight back.
			if (stmt instanceof Textable)
				return ((Textable)stmt).executeWriteText(tablename, colname,
					textptr, update_logical_ptr, stream, length, newtimestamp);

			// This exception is thrown inside the try, so the catch block still runs: the rollback
			// check happens once more and, if it does not throw, this same SQLException is
			// rethrown unchanged.
			throw new SQLException("Statement.executeWriteText() not implemented");
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Byte-array form without a new-timestamp buffer; forwards with null in that position to the
	 * overload below.
	 */
	public int executeWriteText(String tablename,
	String colname, byte[] textptr, boolean update_logical_ptr,
	byte[] data, int offset, int length) throws java.sql.SQLException {
		return executeWriteText(tablename, colname, textptr,
			update_logical_ptr, data, offset, length, null);
	}

	/**
	 * Byte-array counterpart of the stream form: passes data, offset and length unchanged to a
	 * Textable driver statement, and reaches the caller as an SQLException when stmt does not
	 * implement Textable.
	 */
	public int executeWriteText(String tablename,
	String colname, byte[] textptr, boolean update_logical_ptr,
	byte[] data, int offset, int length, byte[] newtimestamp)
		throws java.sql.SQLException {

		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.executeWriteText table="+tablename+", col = "+colname);

			if (stmt instanceof Textable)
				return ((Textable)stmt).executeWriteText(tablename, colname,
					textptr, update_logical_ptr, data, offset, length, newtimestamp);

			throw new SQLException("Statement.executeWriteText() not implemented");
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}


	/**
	 * Reads an OUT parameter of a callable statement, passing the scale to the driver. Here the
	 * trace follows the read, so the logged value is the one returned; for a failed read no trace
	 * line is written.
	 */
	public java.math.BigDecimal getBigDecimal(int parameterIndex, int scale)
  throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			java.math.BigDecimal ret = ((java.sql.CallableStatement)stmt).
				getBigDecimal(parameterIndex, scale);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getBigDecimal. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * JDBC parameter indexes start at 1, so the first OUT parameter is read with parameterIndex 1;
	 * the index is passed unchanged to the driver.
	 */
	public boolean getBoolean(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			boolean ret = ((java.sql.CallableStatement)stmt).getBoolean(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getBoolean. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException)
				throw (SQLException)ex;

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Same pattern as getBoolean; the returned byte is written to the trace after it has been
	 * read.
	 */
	public byte getByte(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			byte ret = ((java.sql.CallableStatement)stmt).getByte(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getByte. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Only the array length is traced, not the contents: a 16-byte value logs "16" and a SQL NULL
	 * logs "null".
	 */
	public byte[] getBytes(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			byte[] ret = ((java.sql.CallableStatement)stmt).getBytes(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getBytes. idx = "+parameterIndex+" => "+
					(ret==null?"null":String.valueOf(ret.length)));
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Returns whatever Date object the driver produces, which may be null for a SQL NULL value.
	 */
	public java.sql.Date getDate(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			java.sql.Date ret = ((java.sql.CallableStatement)stmt).getDate(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getDate. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException)
				throw (SQLException)ex;

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Primitive getters such as this one return 0 for a SQL NULL by JDBC rules, so callers use
	 * wasNull to tell a stored zero from a missing value.
	 */
	public double getDouble(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			double ret = ((java.sql.CallableStatement)stmt).getDouble(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getDouble. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException)
				throw (SQLException)ex;

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Same read-then-trace pattern; the if and else branches in the catch block are equivalent to
	 * the separate rethrow used elsewhere.
	 */
	public float getFloat(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			float ret = ((java.sql.CallableStatement)stmt).getFloat(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getFloat. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException)
				throw (SQLException)ex;
			else
				throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * A SQL NULL reads as 0 here too, and the trace line shows 0; only a following wasNull call
	 * distinguishes it.
	 */
	public int getInt(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			int ret = ((java.sql.CallableStatement)stmt).getInt(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getInt. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException)
				throw (SQLException)ex;
			else
				throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Reads a long OUT parameter and traces the value once the driver has returned it.
	 */
	public long getLong(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			long ret = ((java.sql.CallableStatement)stmt).getLong(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getLong. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException)
				throw (SQLException)ex;

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Returns the driver's limit on the bytes returned for a column; JDBC uses 0 to mean no limit.
	 * No trace line is written.
	 */
	public int getMaxFieldSize() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return(stmt.getMaxFieldSize());
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Returns the driver's row limit for result sets produced by this statement, where 0 means
	 * unlimited.
	 */
	public int getMaxRows() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return(stmt.getMaxRows());
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Moves the driver to the next result of a multi-result execution; the next result set is then
	 * obtained through getResultSet, which registers it with cc as well.
	 */
	public boolean getMoreResults() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return(stmt.getMoreResults());
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Returns the driver's own object for the parameter; the trace line uses that object's string
	 * form.
	 */
	public Object getObject(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			Object ret = ((java.sql.CallableStatement)stmt).getObject(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getObject. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Returns the driver's timeout in seconds, where 0 means no limit.
	 */
	public int getQueryTimeout() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return stmt.getQueryTimeout();
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Exposes the current result after execute or getMoreResults, registering and wrapping it
	 * exactly as executeQuery does.
	 */
	public java.sql.ResultSet getResultSet() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			java.sql.ResultSet rs = stmt.getResultSet();
			// When the current result is an update count or there are no more results, null is
			// returned directly and nothing is registered with cc.
			if (rs == null)
				return(null);
			ResultSetHolder h = new ResultSetHolder(rs);
			String key = cc.addResultSet(h);
			java.sql.ResultSet rsjts = newResultSet(rs, cc, key, conn);
			return(rsjts);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Reads a short OUT parameter from the callable statement and traces the value afterwards.
	 */
	public short getShort(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			short ret = ((java.sql.CallableStatement)stmt).getShort(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getShort. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Returns the string as read, which is null for a SQL NULL; a null value appears as "null" in
	 * the trace.
	 */
	public String getString(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			String ret = ((java.sql.CallableStatement)stmt).getString(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getString. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Reads a Time OUT parameter; the driver's value, possibly null, is returned unchanged.
	 */
	public java.sql.Time getTime(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			java.sql.Time ret = ((java.sql.CallableStatement)stmt).getTime(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getTime. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Reads a Timestamp OUT parameter and traces it once read, like the other getters.
	 */
	public java.sql.Timestamp getTimestamp(int parameterIndex) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			java.sql.Timestamp ret = ((java.sql.CallableStatement)stmt).getTimestamp(parameterIndex);
			if (debugSQL.isEnabled())
				conn.trace("stmt.getTimestamp. idx = "+parameterIndex+" => "+ret);
			return ret;
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * By JDBC rules this is -1 when the current result is a result set or there are no more
	 * results, otherwise the affected row count.
	 */
	public int getUpdateCount() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return(stmt.getUpdateCount());
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
	/**
	 * Returns the driver's warning chain as is, without wrapping; it may be null when there are
	 * none.
	 */
	public java.sql.SQLWarning getWarnings() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return(stmt.getWarnings());
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/*
	 * Return a ResultSet constructed around the given ResultSet.
	 * Subclasses select the ResultSet implementation.
	 */
	public abstract java.sql.ResultSet newResultSet(java.sql.ResultSet delegate,
					ConnectionEnv cc,
					String key, weblogic.jdbcbase.jts.Connection conn)
		throws java.sql.SQLException;

	/**
	 * Declares the SQL type of an OUT parameter; this has to happen before execution for the
	 * getters above to read that parameter afterwards.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType)
  throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.registerOutParam. idx = "+parameterIndex+", sqlType = "+sqlType);

			((java.sql.CallableStatement)stmt).registerOutParameter(parameterIndex, sqlType);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Same as the two-argument form but also passes a scale for numeric types; the trace line
	 * records only the index and the type.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType,
	int scale) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.registerOutParam. idx = "+parameterIndex+", sqlType = "+sqlType);

			((java.sql.CallableStatement)stmt).registerOutParameter(parameterIndex, sqlType, scale);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * The stream is handed to the driver without being read here, so its contents are consumed
	 * whenever the driver reads it; only the index and length are traced.
	 */
	public void setAsciiStream(int parameterIndex,
  InputStream x, int length) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setAsciiStream idx = "+parameterIndex+", length = "+length);

			((java.sql.PreparedStatement)stmt).setAsciiStream(parameterIndex,x,length);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a decimal value to a prepared parameter, tracing the value before the driver call so
	 * it is logged even when binding fails.
	 */
	public void setBigDecimal(int parameterIndex,  java.math.BigDecimal x) 
  throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setBigDecimal. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setBigDecimal(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a binary stream with its declared length; as with the ASCII form, only the index and
	 * length appear in the trace.
	 */
	public void setBinaryStream(int parameterIndex, 
  InputStream x, int length)
		throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setBinaryStream, idx = "+parameterIndex+", length = "+length);
			((java.sql.PreparedStatement)stmt).setBinaryStream(parameterIndex,  x, length);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Each setter traces before delegating, the reverse of the getters, so a failed bind still
	 * leaves its attempted value in the trace.
	 */
	public void setBoolean(int parameterIndex, boolean x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setBoolean. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setBoolean(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a single byte to the parameter at the given 1-based index.
	 */
	public void setByte(int parameterIndex, byte x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setByte. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setByte(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * The trace records the array size rather than its bytes: a 16-byte array logs "size = 16" and
	 * a null array logs "null".
	 */
	public void setBytes(int parameterIndex, byte x[]) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setBytes. idx = "+parameterIndex+" = "+(x==null?"null":"size = "+x.length));
			((java.sql.PreparedStatement)stmt).setBytes(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Works on any statement type since it needs no cast; the trace line appends the name directly
	 * after the method name.
	 */
	public void setCursorName(String name) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setCursorName"+name);

			stmt.setCursorName(name);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a Date value, passing it unchanged to the prepared statement.
	 */
	public void setDate(int parameterIndex, java.sql.Date x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setDate idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setDate(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a double value after tracing it.
	 */
	public void setDouble(int parameterIndex, double x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setDouble. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setDouble(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Delegates directly without tracing; like the other untraced settings it still runs both
	 * checks and the exception translation.
	 */
	public void setEscapeProcessing(boolean enable) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			stmt.setEscapeProcessing(enable);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a float value after tracing it.
	 */
	public void setFloat(int parameterIndex, float x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setFloat. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setFloat(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds an int value; for example setInt(2, 7) traces "stmt.setInt. idx = 2 = 7" before the
	 * driver call.
	 */
	public void setInt(int parameterIndex, int x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setInt. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setInt(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a long value after tracing it.
	 */
	public void setLong(int parameterIndex, long x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setLong. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setLong(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Passes the byte limit per column straight to the driver; no trace line is written.
	 */
	public void setMaxFieldSize(int max) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			stmt.setMaxFieldSize(max);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Passes the row limit straight to the driver; JDBC treats 0 as unlimited.
	 */
	public void setMaxRows(int max) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			stmt.setMaxRows(max);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds SQL NULL using the given java.sql.Types code, which the trace records as a plain
	 * integer.
	 */
	public void setNull(int parameterIndex, int sqlType) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setNull. idx = "+parameterIndex+", sqlType = "+sqlType);

			((java.sql.PreparedStatement)stmt).setNull(parameterIndex, sqlType);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * The driver picks the SQL type from the object's Java class; the object's string form is
	 * traced.
	 */
	public void setObject(int parameterIndex, Object x)
  throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setObject. idx = "+parameterIndex+", obj = "+x);
			((java.sql.PreparedStatement)stmt).setObject(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds the object converted to the given java.sql.Types code.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType)
  throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setObject. idx = "+parameterIndex+", obj = "+x+", sqlType = "+targetSqlType);
			((java.sql.PreparedStatement)stmt).setObject(parameterIndex, x, targetSqlType);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Passes the scale through to the driver as well; the trace line shows the index, object and
	 * type but not the scale.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType,
	int scale) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setObject. idx = "+parameterIndex+", obj = "+x+", sqlType = "+targetSqlType);
			((java.sql.PreparedStatement)stmt).setObject(parameterIndex, x, targetSqlType, scale);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * The value is in seconds and goes directly to the driver; 0 means no limit.
	 */
	public void setQueryTimeout(int seconds) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			stmt.setQueryTimeout(seconds);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a short value after tracing it.
	 */
	public void setShort(int parameterIndex, short x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setShort. idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setShort(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a string; when tracing is on, the full value goes into the trace line.
	 */
	public void setString(int parameterIndex, String x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setString idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setString(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a Time value after tracing it.
	 */
	public void setTime(int parameterIndex, java.sql.Time x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setTime idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setTime(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a Timestamp value after tracing it.
	 */
	public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setTimestamp idx = "+parameterIndex+" = "+x);
			((java.sql.PreparedStatement)stmt).setTimestamp(parameterIndex, x);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Binds a Unicode stream with its declared length; only the index and length are traced, and
	 * the stream is read by the driver rather than here.
	 */
	public void setUnicodeStream(int parameterIndex,  
  InputStream x, int length) throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			if (debugSQL.isEnabled())
				conn.trace("stmt.setUnicodeStream, idx = "+parameterIndex+", length = "+length);
			((java.sql.PreparedStatement)stmt).setUnicodeStream(parameterIndex,x,length);
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}

	/**
	 * Reports whether the most recent OUT parameter read returned SQL NULL, so it is meaningful
	 * only after one of the getters; it writes no trace line.
	 */
	public boolean wasNull() throws java.sql.SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();
		try {
			return((java.sql.CallableStatement)stmt).wasNull();
		} catch (Exception ex) {
			conn.checkIfRolledBack();
			if (ex instanceof SQLException) {
				throw (SQLException)ex;
			}

			throw new SQLException(StackTraceUtils.throwable2StackTrace(ex));
		}
	}
}
