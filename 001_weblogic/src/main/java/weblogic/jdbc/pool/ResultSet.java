/*
 * Wraps a driver java.sql.ResultSet so that every call made through the pool first passes two
 * checks and then reaches the wrapped object. Each method calls conn.checkIfClosed() and then
 * cc.checkIfEnabled(), in that order, before touching rs, so any exception either check raises
 * stops the call before the driver is reached. Values, cursor moves and row edits go straight
 * through to rs. getMetaData and getStatement instead build pool wrappers around what the driver
 * returns, giving them this object's cc and conn so those wrappers make the same checks. The
 * fields rs, cc and conn are inherited and are set by the superclass constructor.
 */
package weblogic.jdbc.pool;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.StatementHolder;

public class ResultSet extends weblogic.jdbcbase.pool.ResultSet implements
		java.sql.ResultSet {

	/**
	 * The key is the one the caller received when it registered this result set with cc, as
	 * Statement.executeQuery does through cc.addResultSet. The key and the other three values are
	 * handed to the superclass unchanged.
	 */
	public ResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key,
			weblogic.jdbcbase.pool.Connection conn) throws SQLException {
		super(rs, cc, key, conn);
	}

	/**
	 * i is passed through untouched, so the JDBC rules apply. A positive i counts from the first
	 * row and a negative one from the last, so -1 is the last row. The boolean says whether the
	 * cursor landed on a row.
	 */
	public boolean absolute(int i) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.absolute(i);
	}

	/**
	 * The cursor lives only in the wrapped result set, because this wrapper keeps no position of
	 * its own. isAfterLast, isFirst and getRow therefore read the driver's state after any move
	 * made here.
	 */
	public void afterLast() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.afterLast();
	}

	public void beforeFirst() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.beforeFirst();
	}

	/**
	 * Discards the pending updateX values on the current row inside the driver. Nothing is
	 * buffered in this wrapper, so there is nothing to clear here.
	 */
	public void cancelRowUpdates() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.cancelRowUpdates();
	}

	public void deleteRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.deleteRow();
	}

	public boolean first() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.first();
	}

	/**
	 * Array, Blob, Clob and Ref values come back as the driver's own objects rather than pool
	 * wrappers. Later calls on them go to the driver directly, without the closed and enabled
	 * checks.
	 */
	public java.sql.Array getArray(int i) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getArray(i);
	}

	public java.sql.Array getArray(String colName) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getArray(colName);
	}

	public BigDecimal getBigDecimal(int index) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getBigDecimal(index);
	}

	public BigDecimal getBigDecimal(String column) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getBigDecimal(column);
	}

	public java.sql.Blob getBlob(int i) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getBlob(i);
	}

	public java.sql.Blob getBlob(String colName) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getBlob(colName);
	}

	/**
	 * The Reader belongs to the driver and is returned as is. This wrapper neither reads nor
	 * closes it.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getCharacterStream(columnIndex);
	}

	public Reader getCharacterStream(String columnName) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getCharacterStream(columnName);
	}

	public java.sql.Clob getClob(int i) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getClob(i);
	}

	public java.sql.Clob getClob(String colName) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getClob(colName);

	}

	public int getConcurrency() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getConcurrency();
	}

	/**
	 * Under JDBC the driver uses cal to build the value when the column carries no time zone. cal
	 * is passed on exactly as given, null included, and the same holds for getTime and
	 * getTimestamp below.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getDate(columnIndex, cal);
	}

	public Date getDate(String columnName, Calendar cal) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getDate(columnName, cal);
	}

	public int getFetchDirection() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getFetchDirection();
	}

	public int getFetchSize() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getFetchSize();
	}

	/**
	 * Builds a new ResultSetMetaData wrapper on every call rather than caching one. The wrapper
	 * shares cc and conn, so its getColumnClassName makes the same two checks as this class.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return new ResultSetMetaData(this.rs.getMetaData(), cc, conn);
	}

	/**
	 * map is the JDBC type map the driver uses to turn SQL user-defined types into Java classes.
	 * It is passed on as given, including its raw Map type.
	 */
	public Object getObject(int i, Map map) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getObject(i, map);
	}

	public Object getObject(String colName, Map map) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getObject(colName, map);
	}

	public java.sql.Ref getRef(int i) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getRef(i);
	}

	public java.sql.Ref getRef(String colName) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getRef(colName);
	}

	public int getRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getRow();
	}

	/**
	 * Each call makes a new StatementHolder, stores in it the driver statement this result set
	 * came from, registers it with cc and wraps it. Two calls therefore add two entries to cc and
	 * return two distinct Statement objects over the same driver statement.
	 */
	public java.sql.Statement getStatement() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();

		// Create our representation of a statement
		StatementHolder stmth = new StatementHolder();
		// Get the underlying statement of the resultset
		stmth.jstmt = this.rs.getStatement();
		// The key from cc.addStatement links the new wrapper to its registered holder. The wrapper
		// receives this result set's cc and conn, so it checks the same connection.
		String key = cc.addStatement(stmth);
		return new Statement(stmth.jstmt, cc, key, conn);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getTime(columnIndex, cal);
	}

	public Time getTime(String columnName, Calendar cal) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getTime(columnName, cal);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getTimestamp(columnIndex, cal);
	}

	public Timestamp getTimestamp(String columnName, Calendar cal)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getTimestamp(columnName, cal);
	}

	/**
	 * Returns the driver's constant unchanged. On a forward-only result set, backward or absolute
	 * moves such as previous, first and absolute are rejected by the driver, not by this class.
	 */
	public int getType() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.getType();
	}

	/**
	 * Valid only while the driver's cursor is on the insert row, which moveToInsertRow reaches. It
	 * writes the values set there by earlier updateX calls.
	 */
	public void insertRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.insertRow();
	}

	public boolean isAfterLast() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.isAfterLast();
	}

	public boolean isBeforeFirst() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.isBeforeFirst();
	}

	public boolean isFirst() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.isFirst();
	}

	public boolean isLast() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.isLast();
	}

	public boolean last() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.last();
	}

	/**
	 * Returns the cursor to the row the driver remembered when moveToInsertRow was called. Outside
	 * the insert row, JDBC treats this call as having no effect.
	 */
	public void moveToCurrentRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.moveToCurrentRow();
	}

	public void moveToInsertRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.moveToInsertRow();
	}

	public boolean previous() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.previous();
	}

	public void refreshRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.refreshRow();
	}

	/**
	 * rows is an offset from the current row. For example, relative(-2) from row 5 lands on row 3,
	 * and relative(0) leaves the cursor where it is.
	 */
	public boolean relative(int rows) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.relative(rows);
	}

	/**
	 * These three report what the driver detects about the current row. A driver that cannot
	 * detect such changes returns false, and this wrapper adds nothing.
	 */
	public boolean rowDeleted() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.rowDeleted();
	}

	public boolean rowInserted() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.rowInserted();
	}

	public boolean rowUpdated() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		return this.rs.rowUpdated();
	}

	/**
	 * Fetch direction and size are hints passed on without range checks. An out-of-range value is
	 * rejected, if at all, by the driver.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.setFetchDirection(direction);
	}

	public void setFetchSize(int rows) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.setFetchSize(rows);
	}

	/**
	 * length is the number of bytes the driver reads from x. The stream goes to the driver as is,
	 * and this wrapper neither reads nor closes it.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, int length)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateAsciiStream(columnIndex, x, length);
	}

	public void updateAsciiStream(String columnName, InputStream x, int length)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateAsciiStream(columnName, x, length);
	}

	/**
	 * Like every updateX method in this class, this changes only the driver's current row or
	 * insert row. Nothing reaches the database until updateRow or insertRow is called.
	 */
	public void updateBigDecimal(int columnIndex, BigDecimal x)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBigDecimal(columnIndex, x);
	}

	public void updateBigDecimal(String columnName, BigDecimal x)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBigDecimal(columnName, x);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBinaryStream(columnIndex, x, length);
	}

	public void updateBinaryStream(String columnName, InputStream x, int length)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBinaryStream(columnName, x, length);
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBoolean(columnIndex, x);
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBoolean(columnName, x);
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateByte(columnIndex, x);
	}

	public void updateByte(String columnName, byte x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateByte(columnName, x);
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBytes(columnIndex, x);
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateBytes(columnName, x);
	}

	/**
	 * length counts characters read from the Reader. The Reader stays the caller's, and only the
	 * driver consumes it.
	 */
	public void updateCharacterStream(int columnIndex, Reader x, int length)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateCharacterStream(columnIndex, x, length);
	}

	public void updateCharacterStream(String columnName, Reader reader,
			int length) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateCharacterStream(columnName, reader, length);
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateDate(columnIndex, x);
	}

	public void updateDate(String columnName, Date x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateDate(columnName, x);
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateDouble(columnIndex, x);
	}

	public void updateDouble(String columnName, double x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateDouble(columnName, x);
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateFloat(columnIndex, x);
	}

	public void updateFloat(String columnName, float x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateFloat(columnName, x);
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateInt(columnIndex, x);
	}

	public void updateInt(String columnName, int x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateInt(columnName, x);
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateLong(columnIndex, x);
	}

	public void updateLong(String columnName, long x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateLong(columnName, x);
	}

	/**
	 * Sets the column to SQL NULL in the pending row. As with the other updates, it has no effect
	 * on the database until updateRow or insertRow.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateNull(columnIndex);
	}

	public void updateNull(String columnName) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateNull(columnName);
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateObject(columnIndex, x);
	}

	/**
	 * scale is the number of digits after the decimal point used for DECIMAL and NUMERIC values.
	 * JDBC ignores it for other types.
	 */
	public void updateObject(int columnIndex, Object x, int scale)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateObject(columnIndex, x, scale);
	}

	public void updateObject(String columnName, Object x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateObject(columnName, x);
	}

	public void updateObject(String columnName, Object x, int scale)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateObject(columnName, x, scale);
	}

	/**
	 * Writes the pending changes of the current row to the database through the driver. Calling it
	 * while the cursor is on the insert row is an error under JDBC.
	 */
	public void updateRow() throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateRow();
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateShort(columnIndex, x);
	}

	public void updateShort(String columnName, short x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateShort(columnName, x);
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateString(columnIndex, x);
	}

	public void updateString(String columnName, String x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateString(columnName, x);
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateTime(columnIndex, x);
	}

	public void updateTime(String columnName, Time x) throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateTime(columnName, x);
	}

	/**
	 * The timestamp updates end the update group and follow the same order: connection check,
	 * enabled check, then the driver call.
	 */
	public void updateTimestamp(int columnIndex, Timestamp x)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateTimestamp(columnIndex, x);
	}

	public void updateTimestamp(String columnName, Timestamp x)
			throws SQLException {
		conn.checkIfClosed();
		cc.checkIfEnabled();
		this.rs.updateTimestamp(columnName, x);
	}

	
}
