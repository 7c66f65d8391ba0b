/*
 * Result set built from in-memory column entries and entry arrays, created through
 * DatabaseMetaData.makeManualResultSet. The constructor hands all four arguments to the base
 * class, and makeManualResultSetMetaData builds this package's ManualResultSetMetaData from column
 * entries. Every other method here throws SQLException. That covers the scroll and positioning
 * calls, cursor-state queries, the Calendar and Map variants of the getters, and array, blob,
 * clob, ref and character stream access. It also covers the fetch settings and each update,
 * insert, delete and refresh call.
 */
package weblogic.jdbc.informix4;

import java.sql.SQLException;

import weblogic.jdbcbase.informix4.ManualColumnEntry;
import weblogic.jdbcbase.informix4.ManualEntry;

/**
 * This class contains the implementation of the ResultSet used to fake a
 * ResultSet as needed when DatabaseMetaData is called.
 *
 */
public class ManualResultSet extends weblogic.jdbcbase.informix4.ManualResultSet
implements java.sql.ResultSet
{
	/**
	 * Type and concurrency go to the base class, yet getType and getConcurrency below throw, so
	 * these values cannot be read back through this class.
	 */
	public ManualResultSet(ManualColumnEntry[] ars, ManualEntry[][] af, int resultSetType, int resultSetConcurrency)
	{
    super(ars, af, resultSetType, resultSetConcurrency);
  }

	/**
	 * absolute, afterLast, beforeFirst, first, last, previous and relative all throw whatever the
	 * argument, so no JDBC 2.0 repositioning is available here.
	 */
	public boolean absolute(int row) throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void afterLast() throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void beforeFirst() throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Throws like the update methods further down.
	 */
	public void cancelRowUpdates()
      throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * deleteRow throws; together with insertRow and updateRow it leaves no way to change rows
	 * through this class.
	 */
	public void deleteRow()
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean first() throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Array access throws in both the index and the name form; the same pairing holds for each
	 * getter below.
	 */
	public java.sql.Array getArray(int i)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.Array getArray(java.lang.String colName)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * This getBigDecimal has no scale parameter and throws in both the index and the name form.
	 */
	public java.math.BigDecimal getBigDecimal(int columnIndex)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.math.BigDecimal getBigDecimal(java.lang.String columnName)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * The blob and clob getters throw, so LOB columns cannot be read this way.
	 */
	public java.sql.Blob getBlob(int i)
	    throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.Blob getBlob(java.lang.String colName)
	    throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Character stream reads throw in both forms.
	 */
	public java.io.Reader getCharacterStream(int columnIndex)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.io.Reader getCharacterStream(java.lang.String columnName)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.Clob getClob(int i)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.Clob getClob(java.lang.String colName)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Throws even though a concurrency value was passed to the constructor.
	 */
	public int getConcurrency() throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Only the Calendar variants of getDate, getTime and getTimestamp are overridden here, and
	 * each one throws.
	 */
	public java.sql.Date getDate(int columnIndex, java.util.Calendar cal)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.Date getDate(java.lang.String columnName, java.util.Calendar cal)
		throws java.sql.SQLException
	{
    throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * The fetch direction and size getters throw, as do their setters further down.
	 */
	public int getFetchDirection() throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public int getFetchSize()
    throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  /**
   * The map-taking getObject variants throw for any map, including an empty one.
   */
  public Object getObject(int i,java.util.Map map)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public Object getObject(java.lang.String colName,java.util.Map map)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  /**
   * getRef throws in both forms.
   */
  public java.sql.Ref getRef(int i)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public java.sql.Ref getRef(java.lang.String colName)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  /**
   * Throws instead of reporting the current row number.
   */
  public int getRow() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  /**
   * Throws on every call, so this result set hands back no Statement.
   */
  public java.sql.Statement getStatement()
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public java.sql.Time getTime(int columnIndex, java.util.Calendar cal)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public java.sql.Time getTime(java.lang.String columnName, java.util.Calendar cal)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public java.sql.Timestamp getTimestamp(java.lang.String columnName, java.util.Calendar cal)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Throws even though a type value was passed to the constructor.
	 */
	public int getType() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * insertRow throws, and moveToInsertRow below throws too, so the insert row can never be
	 * reached.
	 */
	public void insertRow()
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Each of the four cursor-position tests throws rather than returning false.
	 */
	public boolean isAfterLast() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }


	public boolean isBeforeFirst() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public boolean isFirst() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public boolean isLast() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public boolean last() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Builds the metadata from the given column entries. The result is this package's
	 * ManualResultSetMetaData, whose getColumnClassName throws.
	 */
	public java.sql.ResultSetMetaData makeManualResultSetMetaData(ManualColumnEntry[] ars)
	{
	  return new ManualResultSetMetaData(ars);
  }

	/**
	 * Both moveTo methods throw, matching insertRow and the update methods.
	 */
	public void moveToCurrentRow()
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }


	public void moveToInsertRow()
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public boolean previous() throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * refreshRow throws, so no row is re-read.
	 */
	public void refreshRow()
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");	
  }

	public boolean relative(int rows) throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * rowDeleted, rowInserted and rowUpdated throw rather than answering false.
	 */
	public boolean rowDeleted()
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public boolean rowInserted()
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public boolean rowUpdated()
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Fetch hints are refused by throwing, whatever the direction or row count.
	 */
	public void setFetchDirection(int direction) throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void setFetchSize(int rows) throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * From here to the end, each update method throws in both the index and the name form,
	 * whatever value or length is passed. No column value can be changed through this result set.
	 */
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateAsciiStream(java.lang.String columnName, java.io.InputStream x, int length)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateBigDecimal(int columnIndex, java.math.BigDecimal x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateBigDecimal(java.lang.String columnName, java.math.BigDecimal x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Binary stream updates throw like the ASCII ones; the length argument is never checked.
	 */
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateBinaryStream(java.lang.String columnName, java.io.InputStream x, int length)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Primitive updates (boolean, byte, double, float, int, long, short) throw for every value,
	 * including zero and false.
	 */
	public void updateBoolean(int columnIndex, boolean x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateBoolean(java.lang.String columnName, boolean x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateByte(int columnIndex, byte x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }


	public void updateByte(java.lang.String columnName, byte x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * updateBytes throws for any array, including null or empty ones.
	 */
	public void updateBytes(int columnIndex, byte[] x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateBytes(java.lang.String columnName, byte[] x)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Character stream updates throw, and the reader is never read.
	 */
	public void updateCharacterStream(int columnIndex, java.io.Reader x, int length)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateCharacterStream(java.lang.String columnName, java.io.Reader reader, int length)
	  throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * Date, time and timestamp updates throw, including for null values.
	 */
	public void updateDate(int columnIndex, java.sql.Date x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }


	public void updateDate(java.lang.String columnName, java.sql.Date x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateDouble(int columnIndex, double x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateDouble(java.lang.String columnName, double x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateFloat(int columnIndex, float x)
	    throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateFloat(java.lang.String columnName, float x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateInt(int columnIndex, int x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateInt(java.lang.String columnName, int x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateLong(int columnIndex, long x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateLong(java.lang.String columnName, long x)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * updateNull throws too, so a column cannot be set to SQL NULL here.
	 */
	public void updateNull(int columnIndex)
		throws java.sql.SQLException
  {
      throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateNull(java.lang.String columnName)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * All four updateObject overloads throw, with or without a scale.
	 */
	public void updateObject(int columnIndex, Object x)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateObject(int columnIndex, java.lang.Object x, int scale)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateObject(java.lang.String columnName, java.lang.Object x)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateObject(java.lang.String columnName, java.lang.Object x, int scale)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * updateRow throws; no change could have been staged anyway, since every update method throws.
	 */
	public void updateRow()
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateShort(int columnIndex, short x)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateShort(java.lang.String columnName, short x)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * updateString throws for any string, including empty or null ones.
	 */
	public void updateString(int columnIndex, java.lang.String x)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateString(java.lang.String columnName, java.lang.String x)
	  throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateTime(int columnIndex, java.sql.Time x)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateTime(java.lang.String columnName, java.sql.Time x)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	public void updateTimestamp(int columnIndex, java.sql.Timestamp x)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

	/**
	 * The name form throws as well, which completes the update methods, all of which refuse
	 * changes.
	 */
	public void updateTimestamp(java.lang.String columnName, java.sql.Timestamp x)
		throws java.sql.SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }
} // class ManualResultSet
