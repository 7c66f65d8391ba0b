package weblogic.jdbc.informix4;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbcbase.informix4.IResultSet;
import weblogic.jdbcbase.informix4.IResultSetMetaData;
import weblogic.jdbcbase.informix4.SimpleInputStream;
import weblogic.jdbcbase.informix4.SimpleOutputStream;

/**
 * Database dependent ResultSet class, for JDBC 2.0
 * 
 */
public class ResultSet extends weblogic.jdbcbase.informix4.ResultSet
	implements IResultSet
{

  /* =====================================
   * Constructors
   * ===================================== */

  public ResultSet() {}
  
  /**
   * Constructor for the result set.
   * @param mdin    metadata for this result set
   * @param os      output stream to write the result messages on
   * @param is      input stream to read the result messages from
   * @param rsid     record list id, for specifying heterogeneous cursors
   *                if any
   * @param conn    the connection that the result set belongs to
   * @param enc     the character encoding
   */

  public ResultSet(IResultSetMetaData mdin, SimpleOutputStream os, SimpleInputStream is, int rsid, weblogic.jdbcbase.informix4.Connection conn, String enc)
    { super(mdin, os, is, rsid, conn, enc); }
  
  /* =====================================
   * Public Methods
   * ===================================== */

  /** 
   * JDBC 2.0 Moves the cursor to the given row in the ResultSet object.
   * @param row - the row details
   */
  public boolean absolute(int row) throws SQLException {
    // Always throws without touching the cursor, so a caller that catches the exception is still
    // on the same row. Any row number, including 0 and negatives, gets this same message.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }

  /** 
   * JDBC 2.0 Moves the cursor to the end of the ResultSet object, just 
   * after the last row.
   */
  public void afterLast() throws SQLException {
    // Throws on every call, and the cursor position is left as it was.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }

  /**
   * JDBC 2.0 Moves the cursor to the front of the ResultSet object, just 
   * before the first row.
   */
  public void beforeFirst() throws SQLException {
    // Throws on every call, so a result set cannot be rewound through this method.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }
    
  /**
   * JDBC 2.0 Cancels the updates made to a row.
   */
  public void cancelRowUpdates() throws SQLException {
    // Every update method in this class throws, so there is never a pending row change for this to
    // discard.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }

  /**
   * JDBC 2.0 Deletes the current row from the ResultSet object and 
   * from the underlying database.
   */
  public void deleteRow() throws SQLException {
    // Nothing is sent to the database, and the row stays in place.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /** 
   * JDBC 2.0 Moves the cursor to the first row in the ResultSet object.
   */
  public boolean first() throws SQLException {
    // Throws instead of returning false, so code that treats false as an empty result must also
    // catch the exception.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Returns an object representing the SQL ARRAY value in the 
   * specified column.
   * @params int - colIndex
   */
  public Array getArray(int colIndex) throws SQLException {
    // The index is never checked, so an out-of-range column gets this message rather than an index
    // error.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Returns an object representing the SQL ARRAY value in the 
   * specified column.
   * @params String - colName
   */
  public Array getArray(String colName) throws SQLException {
    // The name is never looked up, so an unknown column gets this same message rather than a
    // column-not-found error. This holds for every name-based overload in this class.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the concurrency of this result set.
   *
   */
  public int getConcurrency() throws SQLException {
    // Throws rather than returning a concurrency constant, so code that probes capabilities has to
    // catch it.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a java.math.BigDecimal.
   * @params int - colIndex
   */
  public BigDecimal getBigDecimal(int colIndex) throws SQLException {
    // Only the form without a scale argument is declared here. It throws for every column type,
    // and for NULL values too.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a java.math.BigDecimal.
   * @params String - colName
   */
  public BigDecimal getBigDecimal(String colName) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a Blob object in the Java programming language.
   * @params int - colIndex
   */
  public Blob getBlob(int colIndex) throws SQLException {
    // LOB columns cannot be fetched as a Blob through this class.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a Blob object in the Java programming language.
   * @params String - colName
   */
  public Blob getBlob(String colName) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a Reader object in the Java programming language.
   * @params int - colIndex
   */
  public Reader getCharacterStream(int colIndex) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a Reader object in the Java programming language.
   * @params String - colName
   */
  public Reader getCharacterStream(String colName) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a Clob object in the Java programming language.
   * @params int - colIndex
   */
  public Clob getClob(int colIndex) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a Clob object in the Java programming language.
   * @params String - colName
   */
  public Clob getClob(String colName) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a java.sql.Date object, using the given Calendar object to construct an appropriate millisecond value for the date.
   * @params int - colIndex, Calendar cal
   */
  public Date getDate(int colIndex, Calendar cal) throws SQLException {
    // The Calendar is never read, so a null calendar gets the same exception.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column as a java.sql.Date object, using the given Calendar object to construct an appropriate millisecond value for the date.
   * @params String - colName, Calendar cal
   */
  public Date getDate(String colName, Calendar cal) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the fetch direction for this result set.
   */
  public int getFetchDirection() throws SQLException {
    // Throws rather than returning a default direction.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the fetch size for this result set.
   */
  public int getFetchSize() throws SQLException {
    // Throws rather than returning 0.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column in the current row of this ResultSet object as an Object in the Java programming language.
   * @params int - colIndex, Map map
   */
  public Object getObject(int colIndex, Map map) throws SQLException {
    // The type map is never read, so a null map or an empty one fails the same way.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column in the current row of this ResultSet object as an Object in the Java programming language.
   * @params String colName, Map map
   */
  public Object getObject(String colName, Map map) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets a Ref object in the Java programming language.
   * @params int colIndex
   */
  public Ref getRef(int colIndex) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets a Ref object in the Java programming language.
   * @params String colName
   */
  public Ref getRef(String colName) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves the current row number.
   */
  public int getRow() throws SQLException {
    // Throws rather than returning 0, so "no current row" cannot be detected through this call.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves the Statement object that produced this ResultSet object.
   */
  public java.sql.Statement getStatement() throws SQLException {
    // A result set cannot lead back to its statement through this method.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column in the current row of this ResultSet object as a java.sql.Time object.
   * @params int - colIndex, Calendar cal
   */
  public Time getTime(int colIndex, Calendar cal) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column in the current row of this ResultSet object as a java.sql.Time object.
   * @params String - colName, Calendar cal
   */
  public Time getTime(String colName, Calendar cal) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column in the current row of this ResultSet object as a java.sql.Timestamp object.
   * @params int - colIndex, Calendar cal
   */
  public Timestamp getTimestamp(int colIndex, Calendar cal) throws SQLException {
    // The Calendar overloads for time and timestamp behave like getDate: cal is ignored and the
    // call always fails.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gets the value of the designated column in the current row of this ResultSet object as a java.sql.Timestamp object.
   * @params String - colName, Calendar cal
   */
  public Timestamp getTimestamp(String colName, Calendar cal) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves the type of this ResultSet object.
   */
  public int getType() throws SQLException {
    // Throws rather than reporting a type constant.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Inserts the contents of the insert row into the ResultSet 
   * object and into the database.
   */
  public void insertRow() throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether the cursor is after the 
   * last row in this ResultSet object.
   */
  public boolean isAfterLast() throws SQLException {
    // All four position tests throw, so none of them can drive a loop condition.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether the cursor is before the first row in this 
   * ResultSet object.
   */
  public boolean isBeforeFirst() throws SQLException  {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether the cursor is on the first row of this 
   * ResultSet object.
   */
  public boolean isFirst() throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether the cursor is on the last row of this 
   * ResultSet object.
   */
  public boolean isLast() throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Moves the cursor to the last row in this ResultSet object.
   */
  public boolean last() throws SQLException {
    // Throws instead of returning false.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Moves the cursor to the remembered cursor position, usually the
   * current row.
   */
  public void moveToCurrentRow() throws SQLException  {
    // Pairs with moveToInsertRow. Both throw, so there is never an insert row to leave.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Moves the cursor to the insert row.
   */
  public void moveToInsertRow() throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Moves the cursor to the previous row in this ResultSet object.
   */
  public boolean previous() throws SQLException {
    // Backward movement is not available, and the cursor stays where it was.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Refreshes the current row with its most recent value in the 
   * database.
   */
  public void refreshRow() throws SQLException {
    // No request reaches the database, so the row keeps its fetched values.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Moves the cursor a relative number of rows.
   */
  public boolean relative(int rows) throws SQLException {
    // Any offset throws, including 0.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether a row has been deleted.
   */
  public boolean rowDeleted() throws SQLException {
    // The three row-status tests throw instead of returning false, so they cannot be used to mark
    // rows as unchanged.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether the current row has had an insertion.
   */
  public boolean rowInserted() throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Retrieves whether the current row has been updated.
   */
  public boolean rowUpdated() throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gives a hint as to the direction in which the rows 
   * in this ResultSet object will be processed.
   */
  public void setFetchDirection(int direction) throws SQLException {
    // The hint throws instead of being silently ignored. The argument is never validated, so an
    // invalid direction also gets this message.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Gives the JDBC driver a hint as to the number of rows 
   * that should be fetched from the database when more rows are needed 
   * for this ResultSet object.
   */
  public void setFetchSize(int size) throws SQLException {
    // Negative sizes are not rejected separately; every size throws.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an ascii stream.
   */
  public void updateAsciiStream(int colIndex, InputStream x, int length) throws SQLException {
    // The stream is never read or closed here, so the caller still owns it and must close it. The
    // length is never checked.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an ascii stream.
   */
  public void updateAsciiStream(String colName, InputStream x, int length) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.math.BigDecimal.
   */
  public void updateBigDecimal(int colIndex, BigDecimal x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.math.BigDecimal.
   */
  public void updateBigDecimal(String colName, BigDecimal x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a binary stream.
   */
  public void updateBinaryStream(int colIndex, InputStream x, int length) throws SQLException {
    // The same ownership rule as updateAsciiStream applies: the caller closes x.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a binary stream.
   */
  public void updateBinaryStream(String colName, InputStream x, int length) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a boolean.
   */
  public void updateBoolean(int colIndex, boolean x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a boolean.
   */
  public void updateBoolean(String colName, boolean x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a byte.
   */
  public void updateByte(int colIndex, byte x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a byte.
   */
  public void updateByte(String colName, byte x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a byte[].
   */
  public void updateBytes(int colIndex, byte[] x) throws SQLException {
    // The array is neither read nor kept, so the caller may reuse it.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a byte[].
   */
  public void updateBytes(String colName, byte[] x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a Reader object.
   */
  public void updateCharacterStream(int colIndex, Reader x, int length) throws SQLException {
    // The Reader is left open and unread, and closing it is the caller's job.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a Reader object.
   */
  public void updateCharacterStream(String colName, Reader reader, int length) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.sql.Date value.
   */
  public void updateDate(int colIndex, Date x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.sql.Date value.
   */
  public void updateDate(String colName, Date x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a double.
   */
  public void updateDouble(int colIndex, double x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a double.
   */
  public void updateDouble(String colName, double x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a float.
   */
  public void updateFloat(int colIndex, float x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a float.
   */
  public void updateFloat(String colName, float x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an int.
   */
  public void updateInt(int colIndex, int x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an int.
   */
  public void updateInt(String colName, int x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a long.
   */
  public void updateLong(int colIndex, long x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a long.
   */
  public void updateLong(String colName, long x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a null.
   */
  public void updateNull(int colIndex) throws SQLException {
    // Throws even for nullable columns, and no null is written.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a null.
   */
  public void updateNull(String colName) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an Object.
   */
  public void updateObject(int colIndex, Object x) throws SQLException {
    // The value is neither converted nor stored.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an Object.
   */
  public void updateObject(int colIndex, Object x, int scale) throws SQLException {
    // The scale is never read, so any value, negative ones included, fails the same way.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an Object.
   */
  public void updateObject(String colName, Object x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with an Object.
   */
  public void updateObject(String colName, Object x, int scale) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the underlying database with the new contents of the current row.
   */
  public void updateRow() throws SQLException {
    // Throws before anything is sent, so the row in the database is unchanged.
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a short.
   */
  public void updateShort(int colIndex, short x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a short.
   */
  public void updateShort(String colName, short x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a String.
   */
  public void updateString(int colIndex, String x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a String.
   */
  public void updateString(String colName, String x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.sql.Time value.
   */
  public void updateTime(int colIndex, Time x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /** 
   * JDBC 2.0 Updates the designated column with a java.sql.Time value.
   */
  public void updateTime(String colName, Time x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.sql.Timestamp value.
   */
  public void updateTimestamp(int colIndex, Timestamp x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


  /**
   * JDBC 2.0 Updates the designated column with a java.sql.Timestamp value.
   */
  public void updateTimestamp(String colName, Timestamp x) throws SQLException {
    throw new SQLException ("This JDBC 2.0 method is not implemented");
  }


}
