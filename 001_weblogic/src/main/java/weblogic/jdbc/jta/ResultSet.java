/*
 * Wraps a driver java.sql.ResultSet so that most calls first pass a closed-state check, and so
 * that row changes and several cursor moves also call the owning connection's getXAConnAndEnlist
 * before the driver is invoked. The constructor registers the wrapper with its statement wrapper
 * and reads the data source from the connection, which debug tracing uses. internalClose marks the
 * wrapper closed, closes the driver result set, unregisters from the statement when asked, and
 * then drops the connection and statement references. Column getters, metadata, position queries
 * and the first, last, beforeFirst and afterLast moves delegate straight to the driver once the
 * closed check passes. The isClosed flag is the shared state every guarded method consults; it
 * starts false, is set only in internalClose and is never cleared, so a closed wrapper cannot be
 * reused.
 */
package weblogic.jdbc.jta;

import java.io.InputStream;
import java.io.Reader;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Package-private, as is its constructor: instances are built inside this package from a
 * connection wrapper, a statement wrapper and the driver result set they produced.
 */
class ResultSet implements java.sql.ResultSet {

	/**
	 * Driver result set that every delegating method forwards to. It is set to null only after its
	 * close() returns normally, so after a failed driver close it stays non-null even though
	 * isClosed is already true.
	 */
	private java.sql.ResultSet rs;
	/**
	 * Set to true once by internalClose, before the driver close is attempted, and never reset.
	 * checkIfClosed tests it first, so a closed wrapper rejects calls even while rs is still
	 * non-null.
	 */
	private boolean isClosed = false;
	/**
	 * Taken from the connection in the constructor and never cleared, so tracing in close and
	 * internalClose can still pass the data source after conn has been nulled.
	 */
	private DataSource ds;
	/**
	 * Owning connection wrapper, used only to call getXAConnAndEnlist before the enlisting
	 * operations; internalClose nulls it.
	 */
	private weblogic.jdbc.jta.Connection conn;
	/**
	 * Statement wrapper this result set registers with in the constructor; internalClose calls
	 * removeResultSet on it when removeXAC is true and then nulls it.
	 */
	private weblogic.jdbc.jta.Statement stmt;

	/**
	 * conn and stmt must be non-null, because both are dereferenced here. rs is not checked; a
	 * null rs is caught later by checkIfClosed on first use.
	 */
	ResultSet(weblogic.jdbc.jta.Connection conn, weblogic.jdbc.jta.Statement stmt, java.sql.ResultSet rs) {
		this.rs = rs;
		this.conn = conn;
		this.stmt = stmt;
		// The data source is read once here so tracing no longer depends on conn, which
		// internalClose later clears.
		this.ds = conn.getDataSource();
		// Registration with the statement happens before any use of the wrapper; internalClose
		// with removeXAC true is the matching removeResultSet call.
		stmt.addResultSet(this);
		// The open-result-set counter is incremented only when level 20 tracing is on for ds;
		// internalClose decrements it under the same test.
		if (JdbcDebug.isEnabled(ds, 20))
			JdbcDebug.incNumRS(ds);
	}

	/**
	 * Absolute positioning enlists before moving, as next, previous and relative do. If
	 * getXAConnAndEnlist throws, the driver is never asked to move and the cursor stays where it
	 * was.
	 */
	public boolean absolute(int row) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		return rs.absolute(row);
	}

	/**
	 * Unlike absolute, this move and beforeFirst, first and last only run the closed check and do
	 * not call getXAConnAndEnlist.
	 */
	public void afterLast() throws SQLException {
		checkIfClosed();
		rs.afterLast();
	}

	public void beforeFirst() throws SQLException {
		checkIfClosed();
		rs.beforeFirst();
	}

	/**
	 * Discarding pending row changes is grouped with the row-changing calls and enlists first.
	 */
	public void cancelRowUpdates() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.cancelRowUpdates();
	}

	/**
	 * Guard that most public methods run before touching rs. The isClosed test comes first, so a
	 * wrapper whose driver close failed (rs still set) still answers "already closed". The null
	 * test covers a null rs handed to the constructor.
	 */
	private void checkIfClosed() throws SQLException {
		if (isClosed)
			throw new SQLException("Result set already closed");
		if (rs == null)
			throw new SQLException("Internal error: no result set available");
	}

	public void clearWarnings() throws SQLException {
		checkIfClosed();
		rs.clearWarnings();
	}

	/**
	 * close always passes true, so the statement is told to forget this result set. A repeat call
	 * does nothing inside internalClose, but the level 10 enter and leave traces still run. Any
	 * SQLException from the driver close is traced and then rethrown unchanged.
	 */
	public void close() throws SQLException {
		if (JdbcDebug.isEnabled(ds, 10))
			JdbcDebug.enter(ds, "ResultSet.close " + this);
		try {
			internalClose(true);

			if (JdbcDebug.isEnabled(ds, 10))
				JdbcDebug.leave(ds, "ResultSet.close " + this);

		} catch (SQLException e) {
			if (JdbcDebug.isEnabled(ds, 10))
				JdbcDebug.err(ds, "ResultSet.close " + this, e);
			throw e;
		}
	}

	/**
	 * Deleting the current row is a write, so it enlists before the driver removes the row.
	 */
	public void deleteRow() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.deleteRow();
	}

	/**
	 * Runs close when the object is collected. For an already closed wrapper internalClose does
	 * nothing. A SQLException from a first close here is dropped because no caller exists to
	 * receive it.
	 */
	public void finalize() {
		try {
			close();
		} catch (SQLException e) {
			// ignore
		}
	}

	/**
	 * Enlists before asking the driver, unlike the column getters. retval starts at 0 so the
	 * finally trace always has a value. If checkIfClosed, enlistment or rs.findColumn throws, the
	 * trace reads "returns 0" and the exception still propagates, because the catch only rethrows
	 * it.
	 */
	public int findColumn(String columnName) throws SQLException {
		if (JdbcDebug.isEnabled(ds, 10))
			JdbcDebug.enter(ds, "ResultSet.findColumn(" + columnName + ")" + this);
		int retval = 0;
		try {
			checkIfClosed();
			conn.getXAConnAndEnlist();
			retval = rs.findColumn(columnName);
		} catch (SQLException e) {
			throw e;
		} finally {
			if (JdbcDebug.isEnabled(ds, 10))
				JdbcDebug.leave(ds, "ResultSet.findColumn returns " + retval + " " + this);
		}
		return retval;
	}

	/**
	 * Like afterLast, this move skips enlistment and only runs the closed check before the driver
	 * repositions.
	 */
	public boolean first() throws SQLException {
		checkIfClosed();
		return rs.first();
	}

	/**
	 * The column getters from here on run the closed check and then return the driver's value or
	 * object as the driver returns it; none of them enlist.
	 */
	public java.sql.Array getArray(int i) throws SQLException {
		checkIfClosed();
		return rs.getArray(i);
	}

	public java.sql.Array getArray(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getArray(columnName);
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getAsciiStream(columnIndex);
	}

	public InputStream getAsciiStream(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getAsciiStream(columnName);
	}

	public java.math.BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getBigDecimal(columnIndex);
	}

	/**
	 * The scale is forwarded untouched; any rounding to that scale is done by the driver.
	 */
	public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		checkIfClosed();
		return rs.getBigDecimal(columnIndex, scale);
	}

	public java.math.BigDecimal getBigDecimal(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getBigDecimal(columnName);
	}

	public java.math.BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
		checkIfClosed();
		return rs.getBigDecimal(columnName, scale);
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getBinaryStream(columnIndex);
	}

	public InputStream getBinaryStream(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getBinaryStream(columnName);
	}

	public java.sql.Blob getBlob(int i) throws SQLException {
		checkIfClosed();
		return rs.getBlob(i);
	}

	public java.sql.Blob getBlob(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getBlob(columnName);
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getBoolean(columnIndex);
	}

	public boolean getBoolean(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getBoolean(columnName);
	}

	public byte getByte(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getByte(columnIndex);
	}

	public byte getByte(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getByte(columnName);
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getBytes(columnIndex);
	}

	public byte[] getBytes(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getBytes(columnName);
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getCharacterStream(columnIndex);
	}

	public Reader getCharacterStream(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getCharacterStream(columnName);
	}

	public java.sql.Clob getClob(int i) throws SQLException {
		checkIfClosed();
		return rs.getClob(i);
	}

	public java.sql.Clob getClob(String colName) throws SQLException {
		checkIfClosed();
		return rs.getClob(colName);
	}

	/**
	 * Cursor properties such as concurrency, cursor name, fetch direction and fetch size are read
	 * straight from the driver without enlisting.
	 */
	public int getConcurrency() throws SQLException {
		checkIfClosed();
		return rs.getConcurrency();
	}

	public String getCursorName() throws SQLException {
		checkIfClosed();
		return rs.getCursorName();
	}

	public java.sql.Date getDate(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getDate(columnIndex);
	}

	public java.sql.Date getDate(int columnIndex, java.util.Calendar cal) throws SQLException {
		checkIfClosed();
		return rs.getDate(columnIndex, cal);
	}

	public java.sql.Date getDate(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getDate(columnName);
	}

	public java.sql.Date getDate(String columnName, java.util.Calendar cal) throws SQLException {
		checkIfClosed();
		return rs.getDate(columnName, cal);
	}

	public double getDouble(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getDouble(columnIndex);
	}

	public double getDouble(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getDouble(columnName);
	}

	public int getFetchDirection() throws SQLException {
		checkIfClosed();
		return rs.getFetchDirection();
	}

	public int getFetchSize() throws SQLException {
		checkIfClosed();
		return rs.getFetchSize();
	}

	public float getFloat(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getFloat(columnIndex);
	}

	public float getFloat(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getFloat(columnName);
	}

	public int getInt(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getInt(columnIndex);
	}

	public int getInt(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getInt(columnName);
	}

	public long getLong(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getLong(columnIndex);
	}

	public long getLong(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getLong(columnName);
	}

	/**
	 * Returns the driver's metadata object directly; it is not wrapped and carries no closed check
	 * of its own.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		checkIfClosed();
		return rs.getMetaData();
	}

	public Object getObject(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getObject(columnIndex);
	}

	/**
	 * The type map is passed through unchanged; mapping of user-defined types is done by the
	 * driver.
	 */
	public Object getObject(int i, java.util.Map map) throws SQLException {
		checkIfClosed();
		return rs.getObject(i, map);
	}

	public Object getObject(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getObject(columnName);
	}

	public Object getObject(String colName, java.util.Map map) throws SQLException {
		checkIfClosed();
		return rs.getObject(colName, map);
	}

	public java.sql.Ref getRef(int i) throws SQLException {
		checkIfClosed();
		return rs.getRef(i);
	}

	public java.sql.Ref getRef(String colName) throws SQLException {
		checkIfClosed();
		return rs.getRef(colName);
	}

	/**
	 * Row number comes from the driver; JDBC reports 0 when there is no current row.
	 */
	public int getRow() throws SQLException {
		checkIfClosed();
		return rs.getRow();
	}

	public short getShort(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getShort(columnIndex);
	}

	public short getShort(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getShort(columnName);
	}

	/**
	 * Returns whatever statement the driver result set reports, not the stmt wrapper held in this
	 * object.
	 */
	public java.sql.Statement getStatement() throws SQLException {
		checkIfClosed();
		return rs.getStatement();
	}

	public String getString(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getString(columnIndex);
	}

	public String getString(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getString(columnName);
	}

	public java.sql.Time getTime(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getTime(columnIndex);
	}

	public java.sql.Time getTime(int columnIndex, java.util.Calendar cal) throws SQLException {
		checkIfClosed();
		return rs.getTime(columnIndex, cal);
	}

	public java.sql.Time getTime(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getTime(columnName);
	}

	public java.sql.Time getTime(String columnName, java.util.Calendar cal) throws SQLException {
		checkIfClosed();
		return rs.getTime(columnName, cal);
	}

	public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getTimestamp(columnIndex);
	}

	public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws SQLException {
		checkIfClosed();
		return rs.getTimestamp(columnIndex, cal);
	}

	public java.sql.Timestamp getTimestamp(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getTimestamp(columnName);
	}

	public java.sql.Timestamp getTimestamp(String columnName, java.util.Calendar cal) throws SQLException {
		checkIfClosed();
		return rs.getTimestamp(columnName, cal);
	}

	public int getType() throws SQLException {
		checkIfClosed();
		return rs.getType();
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		checkIfClosed();
		return rs.getUnicodeStream(columnIndex);
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException {
		checkIfClosed();
		return rs.getUnicodeStream(columnName);
	}

	/**
	 * Warnings are read from and, in clearWarnings, cleared on the driver result set; this wrapper
	 * keeps no warning chain of its own.
	 */
	public SQLWarning getWarnings() throws SQLException {
		checkIfClosed();
		return rs.getWarnings();
	}

	/**
	 * Inserting the insert-row contents is a write, so enlistment happens before the driver
	 * executes it.
	 */
	public void insertRow() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.insertRow();
	}

	/**
	 * Synchronized, so concurrent closes run one at a time, and the isClosed test makes every call
	 * after the first a no-op. removeXAC decides whether the statement is told to drop this result
	 * set; close passes true, and a caller passing false leaves that registration untouched.
	 */
	synchronized void internalClose(boolean removeXAC) throws SQLException {
		if (JdbcDebug.isEnabled(ds, 20))
			JdbcDebug.enter(ds, "ResultSet.internalClose, notify:" + removeXAC + " " + this);

		// Everything below runs only on the first close; later calls return without tracing an
		// exit or rethrowing anything.
		if (!isClosed) {
			// Decremented under the same level 20 test used for the increment in the constructor.
			if (JdbcDebug.isEnabled(ds, 20))
				JdbcDebug.decNumRS(ds);
			// Set before rs.close() so the wrapper already counts as closed if the driver close
			// throws.
			isClosed = true;
			SQLException err = null;

			try {
				rs.close();
				// Reached only when the driver close succeeds, so after a failure rs stays
				// non-null while isClosed stays true.
				rs = null;

				if (JdbcDebug.isEnabled(ds, 20))
					JdbcDebug.leave(ds, "ResultSet.internalClose, notify:" + removeXAC + " " + this);
			} catch (SQLException e) {
				// rethrow at the end, after nulling out the references.
				err = e;
				if (JdbcDebug.isEnabled(ds, 20))
					JdbcDebug.err(ds, "ResultSet.internalClose " + this, e);
			} finally {
				// Runs whether or not rs.close() threw, so the statement's registration is removed
				// even after a driver failure.
				if (removeXAC) {
					// Notify the statement that this ResultSet is no longer in
					// use.
					stmt.removeResultSet(this);
				}
			}

			// References are dropped before the saved error is rethrown, so a failing close still
			// releases conn and stmt; ds is kept so tracing keeps working.
			conn = null;
			stmt = null;
			if (err != null)
				throw err;
		}
	}

	/**
	 * Position queries such as isAfterLast, isBeforeFirst, isFirst and isLast only run the closed
	 * check and do not enlist.
	 */
	public boolean isAfterLast() throws SQLException {
		checkIfClosed();
		return rs.isAfterLast();
	}

	public boolean isBeforeFirst() throws SQLException {
		checkIfClosed();
		return rs.isBeforeFirst();
	}

	public boolean isFirst() throws SQLException {
		checkIfClosed();
		return rs.isFirst();
	}

	public boolean isLast() throws SQLException {
		checkIfClosed();
		return rs.isLast();
	}

	/**
	 * Moving to the last row does not enlist, unlike next and relative.
	 */
	public boolean last() throws SQLException {
		checkIfClosed();
		return rs.last();
	}

	/**
	 * Leaving the insert row enlists first, as does moveToInsertRow below.
	 */
	public void moveToCurrentRow() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.moveToCurrentRow();
	}

	public void moveToInsertRow() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.moveToInsertRow();
	}

	/**
	 * retval starts false, so when the closed check, enlistment or rs.next throws, the error trace
	 * shows "returns false"; the exception is then rethrown unchanged. On success the returned
	 * value is traced and handed back.
	 */
	public boolean next() throws SQLException {
		if (JdbcDebug.isEnabled(ds, 10))
			JdbcDebug.enter(ds, "ResultSet.next " + this);

		boolean retval = false;

		try {
			checkIfClosed();
			// Enlistment comes before the driver fetch, so the fetch can only run after
			// getXAConnAndEnlist has returned without error.
			conn.getXAConnAndEnlist();
			retval = rs.next();

			if (JdbcDebug.isEnabled(ds, 10))
				JdbcDebug.leave(ds, "ResultSet.next returns " + retval + " " + this);

			return retval;
		} catch (SQLException e) {
			if (JdbcDebug.isEnabled(ds, 10))
				JdbcDebug.err(ds, "ResultSet.next returns " + retval + " " + this, e);
			throw e;
		}
	}

	/**
	 * Backward and relative moves both enlist before the driver repositions; relative(0) is still
	 * forwarded after enlisting.
	 */
	public boolean previous() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		return rs.previous();
	}

	/**
	 * Re-reading the current row from the database enlists before the driver refreshes it.
	 */
	public void refreshRow() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.refreshRow();
	}

	public boolean relative(int rows) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		return rs.relative(rows);
	}

	/**
	 * rowDeleted, rowInserted and rowUpdated report driver-side state and do not enlist.
	 */
	public boolean rowDeleted() throws SQLException {
		checkIfClosed();
		return rs.rowDeleted();
	}

	public boolean rowInserted() throws SQLException {
		checkIfClosed();
		return rs.rowInserted();
	}

	public boolean rowUpdated() throws SQLException {
		checkIfClosed();
		return rs.rowUpdated();
	}

	/**
	 * Changing the fetch direction enlists first, while setFetchSize below only runs the closed
	 * check.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.setFetchDirection(direction);
	}

	public void setFetchSize(int rows) throws SQLException {
		checkIfClosed();
		rs.setFetchSize(rows);
	}

	/**
	 * Each column update runs the closed check, enlists, then writes into the driver's current or
	 * insert row; the stream and its length are forwarded as given, and the driver reads the
	 * stream.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateAsciiStream(columnIndex, x, length);
	}

	public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateAsciiStream(columnName, x, length);
	}

	public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBigDecimal(columnIndex, x);
	}

	public void updateBigDecimal(String columnName, java.math.BigDecimal x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBigDecimal(columnName, x);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBinaryStream(columnIndex, x, length);
	}

	public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBinaryStream(columnName, x, length);
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBoolean(columnIndex, x);
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBoolean(columnName, x);
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateByte(columnIndex, x);
	}

	public void updateByte(String columnName, byte x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateByte(columnName, x);
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBytes(columnIndex, x);
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateBytes(columnName, x);
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateCharacterStream(columnIndex, x, length);
	}

	public void updateCharacterStream(String columnName, java.io.Reader reader, int length) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateCharacterStream(columnName, reader, length);
	}

	/**
	 * Date, time and timestamp updates forward the value object as given; none of them take a
	 * calendar argument.
	 */
	public void updateDate(int columnIndex, java.sql.Date x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateDate(columnIndex, x);
	}

	public void updateDate(String columnName, java.sql.Date x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateDate(columnName, x);
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateDouble(columnIndex, x);
	}

	public void updateDouble(String columnName, double x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateDouble(columnName, x);
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateFloat(columnIndex, x);
	}

	public void updateFloat(String columnName, float x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateFloat(columnName, x);
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateInt(columnIndex, x);
	}

	public void updateInt(String columnName, int x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateInt(columnName, x);
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateLong(columnIndex, x);
	}

	public void updateLong(String columnName, long x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateLong(columnName, x);
	}

	/**
	 * Setting a column to SQL NULL follows the same check-then-enlist order as the other column
	 * updates.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateNull(columnIndex);
	}

	public void updateNull(String columnName) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateNull(columnName);
	}

	/**
	 * The scale variants forward scale unchanged; the driver decides how it applies to the value.
	 */
	public void updateObject(int columnIndex, Object x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateObject(columnIndex, x);
	}

	public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateObject(columnIndex, x, scale);
	}

	public void updateObject(String columnName, Object x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateObject(columnName, x);
	}

	public void updateObject(String columnName, Object x, int scale) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateObject(columnName, x, scale);
	}

	/**
	 * Sends the pending column changes of the current row to the database through the driver after
	 * enlisting; the column updates above only stage those changes.
	 */
	public void updateRow() throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateRow();
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateShort(columnIndex, x);
	}

	public void updateShort(String columnName, short x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateShort(columnName, x);
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateString(columnIndex, x);
	}

	public void updateString(String columnName, String x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateString(columnName, x);
	}

	public void updateTime(int columnIndex, java.sql.Time x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateTime(columnIndex, x);
	}

	public void updateTime(String columnName, java.sql.Time x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateTime(columnName, x);
	}

	public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateTimestamp(columnIndex, x);
	}

	public void updateTimestamp(String columnName, java.sql.Timestamp x) throws SQLException {
		checkIfClosed();
		conn.getXAConnAndEnlist();
		rs.updateTimestamp(columnName, x);
	}

	/**
	 * Reports on the driver's most recent column read, so it is meaningful only after a getter on
	 * this same wrapper; it does not enlist.
	 */
	public boolean wasNull() throws SQLException {
		checkIfClosed();
		return rs.wasNull();
	}

  /**
   * The getters on these lines follow the same pattern as those above: closed check, then direct
   * delegation with no enlistment.
   */
  public int getHoldability() throws java.sql.SQLException { checkIfClosed(); return rs.getHoldability(); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return rs.getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { checkIfClosed(); return rs.getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return rs.getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { checkIfClosed(); return rs.getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return rs.getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { checkIfClosed(); return rs.getNString(a0); }
  /**
   * Conversion to the requested class is done entirely by the driver.
   */
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { checkIfClosed(); return rs.getObject(a0, a1); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { checkIfClosed(); return rs.getObject(a0, a1); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return rs.getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { checkIfClosed(); return rs.getRowId(a0); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return rs.getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { checkIfClosed(); return rs.getSQLXML(a0); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return rs.getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { checkIfClosed(); return rs.getURL(a0); }
  /**
   * Does not call checkIfClosed, so it never throws because the wrapper is closed. When the flag
   * is true the || short-circuits and rs, which may already be null, is not touched; otherwise the
   * driver is asked, so a driver-level close reports true while this wrapper's flag is still
   * false.
   */
  public boolean isClosed() throws java.sql.SQLException { return isClosed || rs.isClosed(); }
  /**
   * Both wrapper queries skip the closed check and answer only from the driver result set; this
   * wrapper's own class is not considered.
   */
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return rs.isWrapperFor(a0); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return rs.unwrap(a0); }
  /**
   * Every update method on the remaining lines checks the closed state and enlists before
   * delegating, matching the update methods above.
   */
  public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateArray(a0, a1); }
  public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateArray(a0, a1); }
  /**
   * The long lengths are forwarded as given; this wrapper does not narrow them to int.
   */
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateAsciiStream(a0, a1, a2); }
  /**
   * The length-less forms leave it to the driver to read the stream to its end.
   */
  public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateAsciiStream(a0, a1); }
  public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateAsciiStream(a0, a1, a2); }
  public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateAsciiStream(a0, a1); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBinaryStream(a0, a1); }
  public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBinaryStream(a0, a1, a2); }
  public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBinaryStream(a0, a1); }
  /**
   * Blob and Clob updates accept either a LOB object or a stream or reader, each with an optional
   * length; all forms forward their arguments unchanged.
   */
  public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBlob(a0, a1, a2); }
  public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBlob(a0, a1); }
  public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBlob(a0, a1, a2); }
  public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBlob(a0, a1); }
  public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateBlob(a0, a1); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateCharacterStream(a0, a1); }
  public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateCharacterStream(a0, a1, a2); }
  public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateCharacterStream(a0, a1); }
  public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateClob(a0, a1, a2); }
  public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateClob(a0, a1); }
  public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateClob(a0, a1); }
  public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateClob(a0, a1, a2); }
  public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateClob(a0, a1); }
  public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateClob(a0, a1); }
  /**
   * National-character stream, NClob and NString updates use the same check and enlistment before
   * reaching the driver.
   */
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNCharacterStream(a0, a1); }
  public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNCharacterStream(a0, a1, a2); }
  public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNCharacterStream(a0, a1); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNClob(a0, a1, a2); }
  public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNClob(a0, a1); }
  public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNClob(a0, a1, a2); }
  public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNClob(a0, a1); }
  public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNClob(a0, a1); }
  public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNString(a0, a1); }
  public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateNString(a0, a1); }
  public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateRef(a0, a1); }
  public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateRef(a0, a1); }
  /**
   * Row id, SQLXML and Ref values are passed through unchanged after enlistment.
   */
  public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateRowId(a0, a1); }
  public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateRowId(a0, a1); }
  public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateSQLXML(a0, a1); }
  public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { checkIfClosed(); conn.getXAConnAndEnlist(); rs.updateSQLXML(a0, a1); }
}
