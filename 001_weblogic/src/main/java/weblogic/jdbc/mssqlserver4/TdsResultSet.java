/*
 * Supplies the driver's result set class: getObject and wasNull come from the base TDS result set,
 * and this class adds getBigDecimal conversion and the JDBC 2.0 surface. Both getBigDecimal
 * overloads read the column through getObject, check wasNull, then turn the returned object into a
 * BigDecimal according to its runtime type. Every other method declared here throws SQLException,
 * so cursor positioning, row updates, Calendar-based date reads, large objects and fetch tuning
 * are all refused. Instances come from TdsStatement.makeResultSet through the stream constructor,
 * or from a Statement through the other constructor.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbcbase.mssqlserver4.ITdsResultSet;
import weblogic.jdbcbase.mssqlserver4.ITdsResultSetMetaData;
import weblogic.jdbcbase.mssqlserver4.TdsInputStream;

public class TdsResultSet extends weblogic.jdbcbase.mssqlserver4.TdsResultSet
implements ITdsResultSet
{
	// ********** package methods  **********

	TdsResultSet (Statement stmt)
	{
		// Hands the owning statement to the superclass.
		super(stmt);
	}

	TdsResultSet (ITdsResultSetMetaData rsmeta, TdsInputStream stream, int type)
	{
		// Used by TdsStatement.makeResultSet, which passes the parsed column metadata, the TDS
		// stream and a type code straight through.
		super(rsmeta, stream, type);
	}

	// ********** public methods **********
	public boolean 	absolute(int row) throws SQLException
	{
		// Any row number, including zero and negative ones, is rejected the same way; absolute,
		// relative, first, last, previous, beforeFirst and afterLast all throw, so this class
		// offers no cursor movement of its own.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void afterLast() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void beforeFirst() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void cancelRowUpdates() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void deleteRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	first() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Array getArray(int columnIndex) throws SQLException
	{
		// The Array, Blob, Clob, Ref and character stream getters, by index or by label, all throw
		// without reading the column.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Array getArray(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException
	{
		// getObject fetches the raw value and wasNull reports on that read, so the check must come
		// right after it; the NULL case returns null here, before obj.toString() in the fallback
		// branch could be reached.
		Object obj = getObject(columnIndex);
		if (wasNull()) {
			return null;
		}
		BigDecimal ret = null;
		// A BigDecimal from the column is returned as is, keeping its own scale.
		if ((obj instanceof BigDecimal)) {
			ret = (BigDecimal)obj;
		} else if ((obj instanceof Double)) {
			// Going through Double.toString gives the shortest decimal text for the double, so
			// 123.45 becomes BigDecimal 123.45 with scale 2 rather than the long exact binary
			// expansion that new BigDecimal(double) would produce.
			String valStr = ((Double)obj).toString();
			try {
				// scientific notation: split into mantissa and exponent
				int idx = valStr.indexOf('E');
				// Double.toString uses plain notation only for magnitudes from 10^-3 up to below
				// 10^7, so values like 0.5 or 1234.0 go straight to the BigDecimal constructor;
				// NaN and Infinity also land here, fail to parse, and surface as SQLException
				// "Could not parse NaN" or "Could not parse Infinity".
				if (idx == -1) {
					ret = new BigDecimal(valStr);
				} else {
					String mant = valStr.substring(0,idx);
					// Example: 1.5E10 gives idx 3, mantissa 1.5 and exp 10; the exponent may be
					// negative, as in 1.0E-5 with exp -5.
					int exp = Integer.parseInt(valStr.substring(idx + 1));


					// movePointRight shifts by the exponent: 1.5 moved 10 places gives 15000000000
					// with scale 0, and 1.0 moved -5 places gives 0.000010 with scale 6; the
					// resulting scale never goes below zero.
					ret = new BigDecimal(mant).movePointRight(exp);
				}
			} catch (NumberFormatException e) {
				// Only the Double branch wraps NumberFormatException; the message carries the text
				// that failed, and the original exception is not attached.
				throw new SQLException(new StringBuffer()
					.append("Could not parse ")
					.append(valStr).toString());
			}
		} else if ((obj instanceof BigInteger)) {
			// A BigInteger converts exactly, with scale 0.
			ret = new BigDecimal((BigInteger)obj);
		} else {
			// Any other type is parsed from its toString text, so Integer 42 becomes 42; text that
			// is not a number throws NumberFormatException directly, because this branch sits
			// outside the try.
			ret = new BigDecimal(obj.toString());
		}
		return ret;
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException
	{
		// Same conversion as the column-index overload, reached through getObject by label; the
		// two bodies are copies, so a change to one needs the same change in the other.
		Object obj = getObject(columnLabel);
		if (wasNull()) {
			return null;
		}
		BigDecimal ret = null;
		if ((obj instanceof BigDecimal)) {
			ret = (BigDecimal)obj;
		} else if ((obj instanceof Double)) {
			String valStr = ((Double)obj).toString();
			try {
				// scientific notation: split into mantissa and exponent
				int idx = valStr.indexOf('E');
				if (idx == -1) {
					ret = new BigDecimal(valStr);
				} else {
					String mant = valStr.substring(0,idx);
					int exp = Integer.parseInt(valStr.substring(idx + 1));


					ret = new BigDecimal(mant).movePointRight(exp);
				}
			} catch (NumberFormatException e) {
				throw new SQLException(new StringBuffer()
					.append("Could not parse ")
					.append(valStr).toString());
			}
		} else if ((obj instanceof BigInteger)) {
			ret = new BigDecimal((BigInteger)obj);
		} else {
			ret = new BigDecimal(obj.toString());
		}
		return ret;
	}

	public Blob getBlob(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Blob getBlob(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Reader  getCharacterStream(int columnIndex)
	throws SQLException
	{
		// No Reader is created, so nothing needs closing after the exception.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Reader getCharacterStream(String columnLabel)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Clob getClob(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Clob getClob(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int 	getConcurrency() throws SQLException
	{
		// getType, getConcurrency and the fetch direction and size accessors all throw, so a
		// caller cannot learn the scroll type or concurrency from this result set.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Date getDate(
		int columnIndex, Calendar cal)
	throws SQLException
	{
		// The cal argument is never consulted; getDate, getTime and getTimestamp with a Calendar
		// all throw, for index and label alike.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Date getDate(
		String columnLabel, Calendar cal)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int 	getFetchDirection() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int 	getFetchSize() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Object getObject(int columnIndex, Map<String,Class<?>> map)
	throws SQLException
	{
		// The type map is ignored and the call throws; getBigDecimal uses the map-less getObject
		// instead.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Object getObject(String columnLabel, Map<String,Class<?>> map)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Ref getRef(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Ref getRef(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int 	getRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Statement getStatement() throws SQLException
	{
		// The Statement given to the first constructor is not returned here; the call throws.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Time getTime(
		int columnIndex, Calendar cal)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Time getTime(
		String columnLabel, Calendar cal)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Timestamp getTimestamp(
		int columnIndex, Calendar cal)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Timestamp getTimestamp(
		String columnLabel, Calendar cal)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int 	getType() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void insertRow() throws SQLException
	{
		// insertRow, updateRow, deleteRow, refreshRow and the insert-row moves all throw, and
		// rowInserted, rowUpdated and rowDeleted throw too, so nothing here makes or reports row
		// changes.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	isAfterLast()  throws SQLException
	{
		// The position tests isBeforeFirst, isAfterLast, isFirst, isLast and getRow throw for
		// every cursor state.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	isBeforeFirst() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	isFirst() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	isLast() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	last() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void moveToCurrentRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void moveToInsertRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	previous() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void refreshRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	relative(int row) throws SQLException
	{
		// A zero offset throws too, rather than leaving the cursor on the current row.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	rowDeleted() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	rowInserted() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean 	rowUpdated() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setFetchDirection(int direction) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setFetchSize(int rows) throws SQLException
	{
		// Fetch size hints are refused whatever their value, the same as in
		// TdsStatement.setFetchSize.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateAsciiStream(
		int columnIndex, InputStream x, int length)
	throws SQLException
	{
		// Every updateXxx overload, by index or by label, throws before looking at its value or
		// length, so a null value or a negative length makes no difference.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateAsciiStream(
		String columnLabel, InputStream x, int length)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBigDecimal(
		int columnIndex, BigDecimal x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBigDecimal(
		String columnLabel, BigDecimal x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBinaryStream(
		int columnIndex, InputStream x, int length)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBinaryStream(
		String columnLabel, InputStream x, int length)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBoolean(
		int columnIndex, boolean x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBoolean(
		String columnLabel, boolean x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateByte(
		int columnIndex, byte x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateByte(
		String columnLabel, byte x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBytes(
		int columnIndex, byte x[])
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBytes(
		String columnLabel, byte x[])
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateCharacterStream(
		int columnIndex, Reader x, int length)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateCharacterStream(
		String columnLabel, Reader x, int length)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDate(
		int columnIndex,
		Date x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDate(
		String columnLabel,
		Date x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDouble(
		int columnIndex, double x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDouble(
		String columnLabel, double x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateFloat(
		int columnIndex, float x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateFloat(
		String columnLabel, float x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateInt(
		int columnIndex, int x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateInt(
		String columnLabel, int x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateLong(
		int columnIndex, long x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateLong(
		String columnLabel, long x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateNull(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateNull(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(
		int columnIndex, Object x, int scaleOrLength)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(String columnLabel, Object x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateObject(
		String columnLabel, Object x, int scaleOrLength)
	throws SQLException
	{
		// The scale or length argument is never read; both updateObject forms by label throw like
		// those by index.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateShort(
		int columnIndex, short x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateShort(
		String columnLabel, short x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateString(
		int columnIndex, String x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateString(
		String columnLabel, String x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTime(
		int columnIndex, Time x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTime(
		String columnLabel, Time x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTimestamp(
		int columnIndex, Timestamp x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTimestamp(
		String columnLabel, Timestamp x)
	throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}
}
