/*
 * Wraps a driver's java.sql.ResultSet so that each cursor move, column read and row update first
 * runs the connection's rolled-back check and the ConnectionEnv enabled check, and only then
 * forwards to the wrapped result set. Each forwarding method repeats the same shape. If the driver
 * call throws, the rolled-back check runs again. An SQLException is then rethrown as it is, and
 * any other Exception becomes a new SQLException carrying its stack trace text. The constructor
 * sets four inherited fields that every method shares; getStatement registers a wrapped statement
 * with the ConnectionEnv, and newResultSetMetaData builds the metadata wrapper.
 */
package weblogic.jdbc.jts;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.utils.StackTraceUtils;

/**
 * The fields rs, cc, key and conn are not declared here but inherited from
 * weblogic.jdbcbase.jts.ResultSet; only the constructor assigns them, and key is stored but never
 * read by any method of this class.
 */
public class ResultSet extends weblogic.jdbcbase.jts.ResultSet
  implements java.sql.ResultSet
{

  /**
   * No argument is checked for null. A null delegated only fails inside a try block, where the
   * NullPointerException is caught and rethrown as an SQLException. A null conn or cc fails at the
   * first guard call, before any try, so that NullPointerException escapes unwrapped.
   */
  public ResultSet(java.sql.ResultSet delegated, ConnectionEnv cc, String rsKey, weblogic.jdbcbase.jts.Connection con)
  {
    this.rs = delegated;
    this.cc = cc;
    this.key = rsKey;
    this.conn = con;
  }

  /**
   * In standard JDBC terms, positive rows count from the start and negative rows from the end;
   * with 10 rows, absolute(-1) lands on row 10, absolute(3) on row 3, and absolute(11) moves after
   * the last row and returns false.
   */
  public boolean absolute(int row)
    throws SQLException
  {
    // The rolled-back check comes before the enabled check, and both run outside the try, so if
    // either throws, the driver is never called, the cursor stays where it was and that exception
    // reaches the caller unwrapped.
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    // The catch covers Exception only, so an Error thrown by the driver, such as OutOfMemoryError,
    // passes through without the second rolled-back check and without being wrapped.
    try
    {
      return rs.absolute(row);
    }
    catch (Exception e)
    {
      // The rolled-back check runs again after the driver fails; if it throws now, its exception
      // replaces the driver's, so the caller sees the connection state rather than the driver's
      // error.
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * On an empty result set, JDBC defines afterLast as having no effect; the guards still run
   * first, so a failing check stops the call even when there is nothing to move over.
   */
  public void afterLast()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.afterLast();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Repositions to just before row 1, so a following next() reads the first row again, provided
   * the driver's result set is scrollable; a forward-only one makes the driver throw, and that
   * SQLException passes through the catch below unchanged.
   */
  public void beforeFirst()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.beforeFirst();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Discards column values staged by the update methods since the last updateRow; once updateRow
   * has written them, this call can no longer undo them.
   */
  public void cancelRowUpdates()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.cancelRowUpdates();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Deletes the current row from the result set and from the table beneath it; JDBC rejects this
   * while the cursor is on the insert row.
   */
  public void deleteRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.deleteRow();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns false without error when the result set has no rows, which is how a caller can tell an
   * empty scrollable result set apart from a failure.
   */
  public boolean first()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.first();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Unlike getStatement, the Array is returned straight from the driver without a wrapper, so
   * later calls made on it do not go through the rolled-back or enabled checks.
   */
  public java.sql.Array getArray(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getArray(colIndex);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Looks the column up by label instead of by 1-based index; the guards and error handling are
   * the same as for the index form.
   */
  public java.sql.Array getArray(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getArray(colName);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns null for an SQL NULL column, so the caller doesn't need wasNull to tell it from zero.
   */
  public BigDecimal getBigDecimal(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getBigDecimal(colIndex);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public BigDecimal getBigDecimal(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getBigDecimal(colName);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Blob comes straight from the driver, so reading its bytes later runs no guard of this
   * class.
   */
  public Blob getBlob(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getBlob(colIndex);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same lookup by column label as the index form above; a label missing from the result set makes
   * the driver throw an SQLException, which is rethrown as it is.
   */
  public Blob getBlob(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getBlob(colName);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Reader is read after this method has returned, so the guards apply only to obtaining it;
   * reads on it go straight to the driver.
   */
  public Reader getCharacterStream(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getCharacterStream(colIndex);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Reader getCharacterStream(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getCharacterStream(colName);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Clob is passed back unwrapped, as with getBlob, so only fetching it is guarded.
   */
  public Clob getClob(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getClob(colIndex);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Clob getClob(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getClob(colName);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reports whether the driver's result set is read-only or updatable; the update methods further
   * down only succeed against an updatable one.
   */
  public int getConcurrency()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getConcurrency();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Calendar supplies the time zone used to build the Date when the database stores none;
   * passing a different Calendar can shift the value by that zone's offset.
   */
  public Date getDate(int colIndex, Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getDate(colIndex, cal);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Date getDate(String colName, Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getDate(colName, cal);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns the fetch direction hint currently held by the driver, which setFetchDirection below
   * changes.
   */
  public int getFetchDirection()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getFetchDirection();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * A value of 0 means the driver picks its own fetch size.
   */
  public int getFetchSize()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getFetchSize();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The map uses the raw Map type and goes to the driver unchanged; it maps SQL user-defined type
   * names to Java classes for this one call.
   */
  public Object getObject(int colIndex, Map map)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getObject(colIndex, map);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Object getObject(String colName, Map map)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getObject(colName, map);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Ref is not wrapped, so operations on it later go straight to the driver.
   */
  public Ref getRef(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getRef(colIndex);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Ref getRef(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getRef(colName);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns 0 when there is no current row, for example before the first row, after the last one
   * or on the insert row.
   */
  public int getRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getRow();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The only accessor here that wraps its result: the driver's statement is registered with the
   * ConnectionEnv and handed back inside a Statement wrapper sharing this object's cc and conn, so
   * calls on it pass the same guards.
   */
  public java.sql.Statement getStatement()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      // Each call builds and registers a new holder, so calling getStatement twice gives two keys
      // and two wrappers around the same driver statement.
      StatementHolder statementHolder = new StatementHolder();
      // No null check is made, so a null from the driver is stored in the holder and wrapped as it
      // is.
      statementHolder.jstmt = rs.getStatement();
      // This local key shadows the inherited key field; it is the statement's own key, returned by
      // addStatement, and it is passed to the wrapper.
      String key = cc.addStatement(statementHolder);
      // If the registration or the wrapper constructor throws a non-SQL exception, the catch below
      // turns it into an SQLException like any driver failure.
      return new Statement(statementHolder.jstmt, cc, key, conn);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * As with getDate, the Calendar's time zone is applied when the database value carries no zone
   * of its own.
   */
  public Time getTime(int colIndex, Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getTime(colIndex, cal);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Time getTime(String colName, Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getTime(colName, cal);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Calendar argument is forwarded untouched; a null one is handed to the driver as it is.
   */
  public Timestamp getTimestamp(int colIndex, Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getTimestamp(colIndex, cal);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Timestamp getTimestamp(String colName, Calendar cal)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getTimestamp(colName, cal);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The result type says whether the cursor methods in this class can move backwards or jump; on a
   * forward-only type the driver rejects previous, absolute, first and similar calls.
   */
  public int getType()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.getType();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Writes the values staged on the insert row to the database; the cursor must be on the insert
   * row, reached through moveToInsertRow.
   */
  public void insertRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.insertRow();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns false for an empty result set, even though the cursor is not on any row.
   */
  public boolean isAfterLast()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.isAfterLast();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Also returns false when the result set has no rows, so it can't serve alone as an emptiness
   * test.
   */
  public boolean isBeforeFirst()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.isBeforeFirst();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Tells whether the cursor sits on row 1; the guards run even though the call only reads cursor
   * state.
   */
  public boolean isFirst()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.isFirst();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The driver may have to fetch ahead to decide whether another row follows, so this check can
   * cost a round trip.
   */
  public boolean isLast()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.isLast();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns false when there are no rows; otherwise getRow afterwards gives the row count.
   */
  public boolean last()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.last();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns from the insert row to the row the cursor was on before moveToInsertRow; when the
   * cursor is not on the insert row, JDBC defines this as having no effect.
   */
  public void moveToCurrentRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.moveToCurrentRow();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The cursor's previous position is remembered by the driver so that moveToCurrentRow can
   * restore it after insertRow.
   */
  public void moveToInsertRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.moveToInsertRow();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The parameters shadow the inherited fields of the same names, so the metadata wrapper gets
   * whatever ConnectionEnv and connection the caller passes. No guard runs here, and the try-catch
   * wrapping is absent, so any exception from the wrapper constructor escapes unchanged.
   */
  public java.sql.ResultSetMetaData newResultSetMetaData(java.sql.ResultSetMetaData rsm, ConnectionEnv cc, weblogic.jdbcbase.jts.Connection conn)
    throws SQLException
  {
    return new ResultSetMetaData(rsm, cc, conn);
  }

  /**
   * Returns false once the cursor moves before the first row; from row 1, a call leaves the cursor
   * before the first row.
   */
  public boolean previous()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.previous();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Re-reads the current row from the database; per JDBC, values staged by update methods since
   * the last updateRow are lost.
   */
  public void refreshRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.refreshRow();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Moves by an offset from the current row: from row 5, relative(-2) goes to row 3, and
   * relative(0) stays on row 5 and is valid.
   */
  public boolean relative(int row)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.relative(row);
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Whether a deleted row is detected depends on the driver; this wrapper adds no tracking of its
   * own.
   */
  public boolean rowDeleted()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.rowDeleted();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Like rowDeleted, the answer comes from the driver's own detection of inserts.
   */
  public boolean rowInserted()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.rowInserted();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reports whether the current row was updated, as detected by the driver.
   */
  public boolean rowUpdated()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      return rs.rowUpdated();
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The direction is a JDBC constant such as ResultSet.FETCH_FORWARD; a value the driver doesn't
   * accept throws SQLException, which is rethrown unchanged.
   */
  public void setFetchDirection(int direction)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.setFetchDirection(direction);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * A hint for how many rows the driver fetches per round trip; 0 leaves the choice to the driver,
   * and a negative value is rejected by the driver.
   */
  public void setFetchSize(int rows)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.setFetchSize(rows);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The length is the number of bytes to read from the stream; the stream is read by the driver,
   * during this call or by the time the row is written.
   */
  public void updateAsciiStream(int colIndex, InputStream x, int length)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateAsciiStream(colIndex, x, length);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateAsciiStream(String colName, InputStream x, int length)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateAsciiStream(colName, x, length);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * A null value is passed through, and the driver treats it as SQL NULL for the column.
   */
  public void updateBigDecimal(int colIndex, BigDecimal x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBigDecimal(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateBigDecimal(String colName, BigDecimal x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBigDecimal(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * As with updateAsciiStream, the length counts bytes; the caller keeps ownership of the stream
   * and should not close it before the row is written.
   */
  public void updateBinaryStream(int colIndex, InputStream x, int length)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBinaryStream(colIndex, x, length);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateBinaryStream(String colName, InputStream x, int length)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBinaryStream(colName, x, length);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Update methods only stage a value on the current row or the insert row; nothing reaches the
   * database until updateRow or insertRow runs.
   */
  public void updateBoolean(int colIndex, boolean x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBoolean(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateBoolean(String colName, boolean x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBoolean(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The byte is forwarded as it is, with no range check or conversion of its own.
   */
  public void updateByte(int colIndex, byte x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateByte(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateByte(String colName, byte x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateByte(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The array reference is handed to the driver; changes the caller makes to it after this call
   * are not guarded here.
   */
  public void updateBytes(int colIndex, byte[] x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBytes(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateBytes(String colName, byte[] x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateBytes(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The length is counted in characters, not bytes, for the Reader supplied.
   */
  public void updateCharacterStream(int colIndex, Reader x, int length)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateCharacterStream(colIndex, x, length);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateCharacterStream(String colName, Reader x, int length)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateCharacterStream(colName, x, length);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * This form takes no Calendar, so the driver applies its default time zone when storing the
   * value.
   */
  public void updateDate(int colIndex, Date x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateDate(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateDate(String colName, Date x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateDate(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Double and float values are forwarded without rounding; any precision loss depends on the
   * column type in the driver.
   */
  public void updateDouble(int colIndex, double x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateDouble(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateDouble(String colName, double x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateDouble(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateFloat(int colIndex, float x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateFloat(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateFloat(String colName, float x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateFloat(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Forwarded as it is; a value too large for the column makes the driver throw an SQLException,
   * which comes back unchanged.
   */
  public void updateInt(int colIndex, int x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateInt(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateInt(String colName, int x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateInt(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The index form counts columns from 1, as in all JDBC column access.
   */
  public void updateLong(int colIndex, long x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateLong(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateLong(String colName, long x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateLong(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Stages SQL NULL for the column on the current row or the insert row; it is written only by
   * updateRow or insertRow.
   */
  public void updateNull(int colIndex)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateNull(colIndex);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateNull(String colName)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateNull(colName);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The driver picks the SQL type from the Java class of x; with no scale, a BigDecimal keeps the
   * scale it already has.
   */
  public void updateObject(int colIndex, Object x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateObject(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The scale is the number of digits after the decimal point, used for DECIMAL and NUMERIC
   * values; with scale 2, a value of 1.005 is stored with two decimals.
   */
  public void updateObject(int colIndex, Object x, int scale)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateObject(colIndex, x, scale);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same as the index form with the column looked up by label; a null x stages SQL NULL in the
   * driver.
   */
  public void updateObject(String colName, Object x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateObject(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same scale rule as the index form.
   */
  public void updateObject(String colName, Object x, int scale)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateObject(colName, x, scale);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Writes the staged column values of the current row to the database; calling it on the insert
   * row is rejected by the driver.
   */
  public void updateRow()
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateRow();
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateShort(int colIndex, short x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateShort(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateShort(String colName, short x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateShort(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * A null string is forwarded as it is and stored as SQL NULL.
   */
  public void updateString(int colIndex, String x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateString(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateString(String colName, String x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateString(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * No Calendar is taken, so the driver applies its default time zone.
   */
  public void updateTime(int colIndex, Time x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateTime(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public void updateTime(String colName, Time x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateTime(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The Timestamp is handed over unchanged, nanoseconds included; how many fractional digits the
   * column keeps depends on the database.
   */
  public void updateTimestamp(int colIndex, Timestamp x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateTimestamp(colIndex, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Like every update method, nothing is written until updateRow or insertRow; a failing guard
   * leaves earlier staged values in place.
   */
  public void updateTimestamp(String colName, Timestamp x)
    throws SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
      rs.updateTimestamp(colName, x);
      return;
    }
    catch (Exception e)
    {
      conn.checkIfRolledBack();
      if (e instanceof SQLException)
        throw (SQLException)e;
      else
        throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
  }

}
