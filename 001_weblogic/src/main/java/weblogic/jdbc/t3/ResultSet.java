/*
 * Client-side JDBC result set that forwards most calls to a server as request messages. Every
 * method shares one ResultSetMsg, resultsetargs. It sets a numeric verb plus any column index or
 * name and value on it, passes it to the inherited executeRequest, and casts the reply to the
 * expected Java type. The scrolling, position and update methods run only while row caching is off
 * and otherwise throw SQLException; the LOB, Ref, calendar and map getters have no such guard.
 * Array, Blob and Clob replies come back as string codes that are wrapped with the connection
 * context, and character-stream replies become T3Reader instances. The stream update methods read
 * their input on the client and hand the result to updateString or updateBytes.
 */
package weblogic.jdbc.t3;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.ResultSetMsg;
import weblogic.jdbc.common.internal.T3ReaderMsg;
import weblogic.jdbcbase.t3.internal.T3Reader;
import weblogic.rjvm.Response;

public class ResultSet extends weblogic.jdbcbase.t3.ResultSet
implements java.sql.ResultSet, Msg{

	/**
	 * Sets conn and numsep directly instead of passing them to a superclass constructor, and
	 * builds a fresh request message from sql and tag that every later call reuses.
	 */
	public ResultSet(weblogic.jdbcbase.t3.Connection conn, String sql, String tag, boolean cursor)
	{
		this.conn=conn;
		// The connection's numsep value is copied once here, so later changes on the connection do
		// not reach this result set.
		numsep=conn.numsep;

		resultsetargs = new ResultSetMsg(sql, tag);
		resultsetargs.isRequestOnly = true;

		// Prefetch optimization
		if (cursor && usePreFetch() && useCacheRows()) {
			// When a cursor is wanted and both prefetching and row caching are on, the message
			// gets verb 201. Then prefetchsize asynchronous requests, all carrying that same
			// message object, are sent before any row is read. Their pending Response handles fill
			// prefetches in send order, and nextPrefetch starts at slot 0. With a prefetchsize of
			// 3, slots 0, 1 and 2 each hold one pending reply; with 0 the array is empty and
			// nothing is sent.
			resultsetargs.verb((short) 201);
			prefetches = new Response[this.conn.state.prefetchsize];
			nextPrefetch = 0;
			// A T3Exception ends the loop and is kept in savedException instead of being thrown,
			// since this constructor declares no checked exceptions. Slots after the failing one
			// stay null: a failure at i == 1 of 3 leaves slot 0 filled and slots 1 and 2 null.
			try {
				for (int i = 0; i < this.conn.state.prefetchsize; i++) {
					prefetches[i] = this.conn.t3.sendRecvAsync(
							resultsetargs.executeClassName(),
							resultsetargs);
				}
			}
			catch (T3Exception e) { savedException = e; };
		}
	}

	/**
	 * Hands connection, owning statement, SQL and tag to the superclass and does none of the
	 * message or prefetch setup of the public constructor.
	 */
	ResultSet(weblogic.jdbcbase.t3.Connection connection, weblogic.jdbcbase.t3.Statement statement,
			String sql, String tag)
	{
		super(connection, statement, sql, tag);
	}

	/**
	 * End of standard constructors.
	 */


    public boolean absolute(int row) throws SQLException {
        // Sends row with its verb and returns the Boolean reply unboxed. Like every scrolling
        // method here, it refuses with SQLException while row caching is on, so positioning by row
        // number needs caching turned off.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10414, row);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void afterLast() throws SQLException {
        checkIfClosed();
        // No reply value is used; the call only moves the server-side cursor past the last row,
        // and it is refused under row caching like the other moves.
        if(!useCacheRows()){
            resultsetargs.verb((short) 10410);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void beforeFirst() throws SQLException {
        checkIfClosed();
        // Mirror of afterLast with its own verb; the reply is discarded.
        if(!useCacheRows()){
            resultsetargs.verb((short) 10409);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void cancelRowUpdates() throws SQLException {
        checkIfClosed();
        // Discards pending column updates on the server side; it is refused under row caching,
        // just as every update method is.
        if(!useCacheRows()){
            resultsetargs.verb((short) 10468);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void deleteRow() throws SQLException {
        checkIfClosed();
        // Deletion runs wholly through the server request; nothing is cached locally to remove.
        if(!useCacheRows()){
            resultsetargs.verb((short) 10466);
           executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean first() throws SQLException {
       checkIfClosed();
        // Returns the Boolean reply, which is expected to be non-null; a null reply would fail on
        // unboxing.
        if(!useCacheRows()){
            resultsetargs.verb((short) 10411);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public java.sql.Array getArray(int colIndex)
        throws SQLException
    {
        // The reply is a string code. The literal text NULL maps to a null Array, and any other
        // code becomes an Array bound to this connection and the message's conncontextid. conn
        // must be this package's Connection, or the cast fails with ClassCastException.
        checkIfClosed();
        resultsetargs.verb((short) 10476, colIndex);
        String arrayCode = (String) executeRequest(resultsetargs);
		java.sql.Array array = arrayCode.equals("NULL") ?
		    null: new Array((Connection) conn,
		        resultsetargs.conncontextid, arrayCode);

        return array;
    }


    public java.sql.Array getArray(String colName)
        throws SQLException
    {
        // Same as the index form but with its own verb and the column name instead of the index.
        checkIfClosed();
        resultsetargs.verb((short) 10481, colName);
        String arrayCode = (String) executeRequest(resultsetargs);
        java.sql.Array array = arrayCode.equals("NULL") ?
		    null: new Array((Connection) conn,
		        resultsetargs.conncontextid, arrayCode);
        return array;
    }


    public BigDecimal getBigDecimal(int col)
	    throws SQLException
    {
        // The reply object is cast straight to BigDecimal; no scale is applied on this side.
        checkIfClosed();
        resultsetargs.verb((short) 10403, col);
        return (BigDecimal) executeRequest(resultsetargs);
    }


    public BigDecimal getBigDecimal(String colName)
	    throws SQLException
    {
        // Name-based twin of the index form, with a different verb.
        checkIfClosed();
        resultsetargs.verb((short) 10404, colName);
        return (BigDecimal) executeRequest(resultsetargs);
    }


    public java.sql.Blob getBlob(int col)
	    throws SQLException
    {
        // Same code scheme as getArray: the text NULL gives null, and any other code is wrapped in
        // a Blob tied to the connection and conncontextid.
        checkIfClosed();
        resultsetargs.verb((short) 10474, col);
        String blobCode = (String) executeRequest(resultsetargs);
        java.sql.Blob b = blobCode.equals("NULL") ? null
		    : new Blob((Connection) conn, resultsetargs.conncontextid,
		        blobCode);
        return b;
    }


    public java.sql.Blob getBlob(String colName)
	    throws SQLException
    {
        // Name-based twin of getBlob(int), using its own verb.
        checkIfClosed();
        resultsetargs.verb((short) 10479, colName);
        String blobCode = (String) executeRequest(resultsetargs);
        java.sql.Blob b = blobCode.equals("NULL") ? null
		    : new Blob((Connection) conn, resultsetargs.conncontextid,
		        blobCode);
        return b;
    }


    public Reader getCharacterStream(int col)
		throws SQLException
    	{
		// Unlike the LOB getters, a null reply, not the text NULL, stands for SQL NULL here. Any
		// other reply is a code that the returned T3Reader uses to pull the characters later
		// through a new T3ReaderMsg built from conncontext, with conn.state.streambuffsize as its
		// buffer size.
		checkIfClosed();
		resultsetargs.verb((short) 10401, col);
		String streamCode = (String) executeRequest(resultsetargs);
		if (streamCode == null)
	    	return null;

		// create a reader based on this code to get the real values
		T3ReaderMsg msg = new T3ReaderMsg(conncontext);
		try {
	    	// Any IOException raised while creating the reader is rethrown as SQLException with
	    	// the original exception's text in the message.
	    	return new T3Reader(streamCode, conn, msg, conn.state.streambuffsize);
		} catch (IOException ioe) {
	    	throw new SQLException("IOException - " + ioe);
		}
    }


    public Reader getCharacterStream(String colName)
		throws SQLException
    {
		// Name-based twin of getCharacterStream(int); it has the same null handling and the same
		// reader setup.
		checkIfClosed();
		resultsetargs.verb((short) 10402, colName);
		String streamCode = (String) executeRequest(resultsetargs);
		if (streamCode == null)
	    	return null;

		// create a reader based on this code to get the real values
		T3ReaderMsg msg = new T3ReaderMsg(conncontext);
		try {
	    	return new T3Reader(streamCode, conn, msg, conn.state.streambuffsize);
		} catch (IOException ioe) {
	    	throw new SQLException("IOException - " + ioe);
		}
    }


    public java.sql.Clob getClob(int col)
	    throws SQLException
    {
        // Same code scheme as getBlob, producing a Clob or null.
        checkIfClosed();
        resultsetargs.verb((short) 10475, col);
        String clobCode = (String) executeRequest(resultsetargs);
        java.sql.Clob c = clobCode.equals("NULL") ?
		    null : new Clob((Connection) conn, resultsetargs.conncontextid,
		        clobCode);
        return c;
    }


    public java.sql.Clob getClob(String colName)
		throws SQLException
    {
		// Name-based twin of getClob(int).
		checkIfClosed();
		resultsetargs.verb((short) 10480, colName);
		String clobCode = (String) executeRequest(resultsetargs);
		java.sql.Clob c = clobCode.equals("NULL") ?
		    null : new Clob((Connection) conn, resultsetargs.conncontextid,
		        clobCode);
		return c;
    }


    public int getConcurrency()
	    throws SQLException
    {
        // The concurrency value comes from the server as an Integer. No row-caching guard applies,
        // so this works in either mode.
        checkIfClosed();
        resultsetargs.verb((short) 10422);
        return ((Integer)executeRequest(resultsetargs)).intValue();
    }


    public Date getDate(int col, Calendar C)
                      throws SQLException
    {
        // The Calendar is sent along with the column, so any time-zone adjustment is applied on
        // the server side before the Date comes back.
        checkIfClosed();
        resultsetargs.verb((short) 10482, col, C);
        return (Date)executeRequest(resultsetargs);
    }


    public Date getDate(String colName, Calendar C)
                      throws SQLException
    {
        // Name-based twin of the index form, with the Calendar also forwarded.
        checkIfClosed();
        resultsetargs.verb((short) 10483, colName, C);
        return (Date)executeRequest(resultsetargs);
    }


    public int getFetchDirection()
	    throws SQLException
    {
        // Unlike getConcurrency and getType, this getter is refused while row caching is on.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10418);
            return ((Integer)executeRequest(resultsetargs)).intValue();
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public int getFetchSize()
	    throws SQLException
    {
        // The fetch size is held on the server; it is read back there, and it is refused under row
        // caching like setFetchSize.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10420);
            return ((Integer)executeRequest(resultsetargs)).intValue();
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public Object getObject( int col, Map map )
         throws SQLException
    {
        // The type map travels with the request, and the reply is returned uncast, so its class
        // depends on the server's mapping.
        checkIfClosed();
        resultsetargs.verb((short) 10472, col, map);
        return executeRequest(resultsetargs);
    }


    public Object getObject( String colName, Map map )
         throws SQLException
    {
        // Name-based twin of the index form.
        checkIfClosed();
        resultsetargs.verb((short) 10477, colName, map);
        return executeRequest(resultsetargs);
    }


    public Ref getRef(int col)
	    throws SQLException
    {
        // The reply is cast to Ref directly, with none of the NULL-code handling used for Array,
        // Blob and Clob.
        checkIfClosed();
        resultsetargs.verb((short) 10473, col);
        return (Ref) executeRequest(resultsetargs);
    }


     public Ref getRef(String colName)
	    throws SQLException
     {
        // Name-based twin of getRef(int).
        checkIfClosed();
        resultsetargs.verb((short) 10478, colName);
        return (Ref) executeRequest(resultsetargs);
     }


     public int getRow()
		    throws SQLException
     {
         // Row numbers are known only on the server, so the current row is asked for each time;
         // the call is refused under row caching.
         checkIfClosed();
         if(!useCacheRows()){
            resultsetargs.verb((short) 10413);
            return ((Integer)executeRequest(resultsetargs)).intValue();
         } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
         }
     }


     protected Object getSingleObject(int col) throws SQLException
     {
         // Picks how to fetch column col from its metadata type. ARRAY, BLOB and CLOB go through
         // the typed getters, so their reply codes get wrapped or turned into null. Every other
         // type is requested with verb 248 and returned as is. For a BLOB column the caller
         // therefore gets a Blob object, not the raw code string.
         switch(getMetaData().getColumnType(col)) {
            case Types.ARRAY:
				return getArray(col);
			case Types.BLOB:
				return getBlob(col);
			case Types.CLOB:
				return getClob(col);
			default:
				resultsetargs.verb((short) 248, col);
                return executeRequest(resultsetargs);
		}
     }


	public java.sql.Statement getStatement()
	    throws SQLException
    {
        // Returns the inherited stmt field cast to java.sql.Statement; no request is sent and no
        // closed check is made.
        return (java.sql.Statement) stmt;
    }


    public Time getTime(int col, Calendar C)
            throws SQLException
    {
        // The Calendar is forwarded like in getDate, and the reply is cast to Time.
        checkIfClosed();
        resultsetargs.verb((short) 10484, col, C);
        return (Time) executeRequest(resultsetargs);
    }


    public Time getTime(String colName, Calendar C)
            throws SQLException
    {
        // Name-based twin of getTime(int, Calendar).
        checkIfClosed();
        resultsetargs.verb((short) 10485, colName, C);
        return (Time) executeRequest(resultsetargs);
    }


	 public Timestamp getTimestamp(int col, Calendar C)
            throws SQLException
    {
        // The Calendar is forwarded and the reply is cast to Timestamp.
        checkIfClosed();
        resultsetargs.verb((short) 10487, col, C);
        return (Timestamp) executeRequest(resultsetargs);
    }


    public Timestamp getTimestamp(String colName, Calendar C)
            throws SQLException
    {
        // Name-based twin of getTimestamp(int, Calendar).
        checkIfClosed();
        resultsetargs.verb((short) 10486, colName, C);
        return (Timestamp) executeRequest(resultsetargs);
    }


    public int getType()
	    throws SQLException
    {
        // The result set type comes back as an Integer; like getConcurrency it carries no
        // row-caching guard.
        checkIfClosed();
        resultsetargs.verb((short) 10421);
        return ((Integer)executeRequest(resultsetargs)).intValue();
    }


   public void insertRow()
	    throws SQLException
    {
        // Sends the insert-row contents, built up earlier by update calls after moveToInsertRow,
        // as one request.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10464);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
		    	"This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean isAfterLast()
	    throws SQLException
    {
        // All four position tests ask the server and return its Boolean; each one is refused under
        // row caching.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10406);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean isBeforeFirst()
	    throws SQLException
    {
        // Server-side test with its own verb; the reply is unboxed.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10405);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean isFirst()
	    throws SQLException
    {
        // Server-side test with its own verb; the reply is unboxed.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10407);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean isLast()
	    throws SQLException
    {
        // Server-side test with its own verb; the reply is unboxed.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10408);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        throw new SQLException(
		    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
       }
    }


    public boolean last()
	    throws SQLException
    {
        // Moves the server cursor and returns whether a last row exists.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10412);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void moveToCurrentRow()
	    throws SQLException
    {
        // Leaves the insert row on the server side; the reply is discarded.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10470);
            executeRequest(resultsetargs);
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void moveToInsertRow()
	    throws SQLException
    {
        // Moves the server cursor to the insert row, which is needed before update calls followed
        // by insertRow.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10469);
            executeRequest(resultsetargs);
        } else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
       }
    }


    public weblogic.jdbcbase.t3.ResultSetMetaData newResultSetMetaData() throws SQLException
    {
        // Factory override that gives the superclass this package's ResultSetMetaData; it is built
        // locally without a request.
        return new ResultSetMetaData();
    }


    public boolean previous()
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Backward movement exists only on the server cursor, so the call is refused under row
            // caching.
            resultsetargs.verb((short) 10416);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        }else {
        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
      }
    }


    public void refreshRow()
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The row is re-read on the server; no local copy exists to refresh.
            resultsetargs.verb((short) 10467);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean relative(int rows)
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // rows is forwarded unchecked, so negative counts and zero reach the server as given.
            resultsetargs.verb((short) 10415, rows);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean rowDeleted()
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The three row-status tests return the server's Boolean and are refused under row
            // caching.
            resultsetargs.verb((short) 10425);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean rowInserted()
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Server-side status test with its own verb.
            resultsetargs.verb((short) 10424);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public boolean rowUpdated()
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Server-side status test with its own verb.
            resultsetargs.verb((short) 10423);
            return ((Boolean)executeRequest(resultsetargs)).booleanValue();
        } else {
        	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void setFetchDirection(int direction)
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // direction is not validated here; any int is sent and only the server can reject it.
            resultsetargs.verb((short) 10417, direction);
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void setFetchSize(int row)
	    throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The row count is forwarded unchecked, so zero or negative values reach the server.
            resultsetargs.verb((short) 10419, row);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


	// begin UPDATE methods
    public void updateAsciiStream(int col, InputStream in, int length)
	    throws SQLException
    {
        // Reads all length bytes locally, then sends them through updateString, which repeats the
        // closed and caching checks.
        checkIfClosed();
        if(!useCacheRows()){
            // A negative length throws NegativeArraySizeException here, before any byte is read.
            byte b_array[] = new byte[length];
            int len = 0;
            try {
                // Exactly one read call must return all length bytes; no second read is attempted.
                len = in.read(b_array, 0, length);
            } catch (IOException e) {
                throw new SQLException(
					"Read failed on input stream: " + e.getMessage()
					+ " Only " + len + " bytes could be read out of "
					+ length + "expected.");
            }

            // read returns -1 at end of stream, which also fails this test. For example, length 10
            // with a read of 6 reports "Only 6 bytes could be read out of 10 expected." With
            // length 0 the read returns 0 and an empty string is sent.
            if(len < length)
                throw new SQLException(
					"Only " + len + " bytes could be read out of "
					+ length + " expected.");

            // The hibyte form of the String constructor turns each byte into one char with a zero
            // high byte, so byte 0x41 becomes 'A' and byte 0xE9 becomes U+00E9.
            String s = new String(b_array, 0, 0, len);
            // The string update carries the column index, so it goes out with the index-based
            // string verb.
            updateString(col, s);
        } else {
        	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateAsciiStream(String colName, InputStream in, int length)
	    throws SQLException
    {
        // Name-based twin: it applies the same single read, the same length rule and the same
        // byte-to-char conversion, then calls updateString(String, String).
        checkIfClosed();
        if(!useCacheRows()){
            byte b_array[] = new byte[length];
            int len = 0;
            try {
                len = in.read(b_array, 0, length);
            } catch (IOException e) {
                throw new SQLException(
					"Read failed on input stream: " + e.getMessage()
					+ " Only " + len + " bytes could be read out of "
					+ length + " expected.");
            }

            if (len < length){
                throw new SQLException(
					"Only " + len + " bytes could be read out of "
					+ length + " expected.");
            }

            String s = new String(b_array, 0, 0, len);
            updateString(colName, s);
        } else {
       	 	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBigDecimal(int columnIndex, BigDecimal x)
					throws SQLException
    {
        // The BigDecimal is passed to the message as given, including a null value.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10434, columnIndex,x);
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
				"This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBigDecimal(String columnName, BigDecimal x)
				throws SQLException
    {
        // Name-based twin with its own verb.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10453, columnName, x);
            executeRequest(resultsetargs);
        } else {
           	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBinaryStream(int col, InputStream in, int length)
				throws SQLException
    {
        // This index form makes no closed or caching check of its own. Those checks happen only
        // inside updateBytes, after the stream has already been read.
        byte b_array[] = new byte[length];
        int len = 0;
        try {
            len = in.read(b_array, 0, length);
        } catch (IOException e) {
            throw new SQLException(
				"Read failed on input stream: " + e.getMessage()
				+ " Only " + len + " bytes could be read out of "
				+ length + " expected.");
        }
        // The same single-read rule as updateAsciiStream applies: fewer than length bytes, or -1
        // at end of stream, throws SQLException.
        if (len < length)
        {
            throw new SQLException(
				"Only " + len + " bytes could be read out of "
				+ length + " expected.");
        }
        // The whole buffer is sent; it holds exactly length bytes once the check above has passed.
        updateBytes(col, b_array);
    }


    public void updateBinaryStream(String colName, InputStream in, int length)
					throws SQLException
    {
        // This name-based form checks closed state and caching before reading, and it applies the
        // same single-read rule.
        checkIfClosed();
        if(!useCacheRows()){
            byte b_array[] = new byte[length];
            int len = 0;
            try {
                len = in.read(b_array, 0, length);
            } catch (IOException e) {
                throw new SQLException(
					"Read failed on input stream: " + e.getMessage()
					+ " Only " + len + " bytes could be read out of "
					+ length + " expected.");
            }

            if (len < length)
                throw new SQLException("Only " + len + " bytes could be read out of " + length + " expected.");

            updateBytes(colName, b_array);
        } else {
           	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBoolean(int col, boolean b)  throws SQLException
    {
        // The primitive is boxed into a Boolean because the message carries object values.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10427, col,new Boolean(b));
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBoolean(String colName, boolean b)  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10446, colName,
				new Boolean(b));
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateByte (int col, byte b_val)  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The byte is widened to an Integer, not a Byte, so (byte) -1 is sent as Integer -1.
            resultsetargs.verb((short) 10428, col, new Integer(b_val));
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateByte (String colName, byte b_val)  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin; the byte is again sent as an Integer.
            resultsetargs.verb((short) 10447, colName, new Integer(b_val));
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBytes (int col, byte b_array[])  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The caller's array is handed to the message as is; both stream update methods end up
            // here.
            resultsetargs.verb((short) 10436, col, b_array);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateBytes (String colName, byte b_array[])  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin; updateBinaryStream(String, ...) ends up here.
            resultsetargs.verb((short) 10455, colName, b_array);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateCharacterStream(int col, Reader x, int length)
					throws SQLException
    {
        // Like the index form of updateBinaryStream, this does no closed or caching check before
        // reading; updateString makes those checks afterwards.
        char b_array[] = new char[length];
        int len = 0;
        try {
            len = x.read(b_array, 0, length);
        } catch (IOException e) {
            throw new SQLException(
				"Read failed on input stream: " + e.getMessage()
				+ " Only " + len + " chars could be read out of "
				+ length + " expected.");
        }
        // A single Reader read must return all length chars; fewer, or -1 at end of stream, throws
        // SQLException.
        if (len < length)
        {
            throw new SQLException("Only " + len + " chars could be read out of " +
							length + " expected.");
        }

        // length equals len at this point, so the whole buffer becomes the string.
        updateString(col, String.copyValueOf(b_array, 0, length));
    }


    public void updateCharacterStream(String colName, Reader x, int length)
					throws SQLException
    {
        // This name-based form checks closed state and caching before reading, and it keeps the
        // same single-read rule.
        checkIfClosed();
        if(!useCacheRows()){
            char b_array[] = new char[length];
            int len = 0;
            try {
                len = x.read(b_array, 0, length);
            } catch (IOException e) {
                throw new SQLException(
				"Read failed on input stream: " + e.getMessage()
				+ " Only " + len + " chars could be read out of "
				+ length + " expected.");
            }
            if (len < length)
            {
                throw new SQLException("Only " + len + " chars could be read out of " +
							length + " expected.");
            }

            updateString(colName, String.copyValueOf(b_array, 0, length));
        } else {
           	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateDate (int col, java.sql.Date d)  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The Date is sent unchanged; no Calendar adjustment is applied on update.
            resultsetargs.verb((short) 10437, col, d);
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateDate (String colName, java.sql.Date d)  throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10456, colName, d);
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateDouble(int columnIndex, double x)
					throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Boxed into a Double for the message.
            resultsetargs.verb((short) 10433, columnIndex, new Double(x));
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateDouble(String columnName, double x)
				throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10452, columnName, new Double(x));
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateFloat(int columnIndex, float x)
					throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Boxed into a Float for the message.
            resultsetargs.verb((short) 10432, columnIndex, new Float(x));
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateFloat(String columnName, float x)
				throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10451, columnName, new Float(x));
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateInt (int columnIndex, int x) throws SQLException {
        checkIfClosed();
        if(!useCacheRows()){
            // Boxed into an Integer for the message.
            resultsetargs.verb((short) 10430, columnIndex, new Integer(x));
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateInt (String columnName, int x) throws SQLException {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10449, columnName, new Integer(x));
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateLong(int columnIndex, long x)
					throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Boxed into a Long for the message.
            resultsetargs.verb((short) 10431, columnIndex, new Long(x));
            executeRequest(resultsetargs);
        } else {
           	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateLong(String columnName, long x)
				throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10450, columnName, new Long(x));
            executeRequest(resultsetargs);
        } else {
        	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateNull (int col) throws SQLException {
        checkIfClosed();
        if(!useCacheRows()){
            // Only the column travels with this verb; no value is attached.
            resultsetargs.verb((short) 10426, col);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateNull (String colName) throws SQLException {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin with its own verb.
            resultsetargs.verb((short) 10445, colName);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateObject( int col, Object o )
		throws SQLException {

        checkIfClosed();
        if(!useCacheRows()){
            // The object is sent without local type checks, so its conversion happens on the
            // server.
            resultsetargs.verb((short) 10443, col, o);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateObject( int columnum, Object setval, int scale )
            throws SQLException {

        // Unlike the other setters, the column, value and scale are written straight into the
        // message's columnnum, setval and scale fields. This happens after the verb is set, so the
        // verb call comes first here.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10444);
            resultsetargs.columnnum = columnum;
            resultsetargs.setval = setval;
            resultsetargs.scale = scale;
            executeRequest(resultsetargs);
        } else {
	        throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateObject( String colName, Object o )
                    throws SQLException {

        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin of updateObject(int, Object).
            resultsetargs.verb((short) 10462, colName, o);
            executeRequest(resultsetargs);
        } else {
        	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateObject( String columnstr, Object setval, int scale )
                throws SQLException {

        // Same direct field writes as the index form, but the column goes into columnstr instead
        // of columnnum.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10463);
            resultsetargs.columnstr = columnstr;
            resultsetargs.setval = setval;
            resultsetargs.scale = scale;
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateRow() throws SQLException {
        checkIfClosed();
        if(!useCacheRows()){
            // Writes the accumulated column updates of the current row through the server.
            resultsetargs.verb((short) 10465);
            executeRequest(resultsetargs);
        } else {
           	 throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
       }
    }


    public void updateShort(int columnIndex, short x)
				throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // The short is widened to an Integer, as in updateByte.
            resultsetargs.verb((short) 10429, columnIndex, new Integer(x));
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateShort(String columnName, short x)
                        throws SQLException
    {
        checkIfClosed();
        if(!useCacheRows()){
            // Name-based twin; the value is again sent as an Integer.
            resultsetargs.verb((short) 10448, columnName, new Integer(x));
            executeRequest(resultsetargs);
        } else {
        	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateString (int col, String x) throws SQLException
    {
        // Both ASCII and character stream updates with an index end up here, so this method's
        // checks guard them too.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10435, col, x);
            executeRequest(resultsetargs);
        } else {
           	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateString (String colName, String x) throws SQLException
    {
        checkIfClosed();
        // Name-based twin; the name-based stream updates end up here.
        if(!useCacheRows()){
            resultsetargs.verb((short) 10454, colName, x);
            executeRequest(resultsetargs);
        } else {
			throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateTime (int col, java.sql.Time t)
       throws SQLException
    {
        // The Time is sent unchanged.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10438, col, t);
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateTime (String colName, java.sql.Time t)
       throws SQLException
    {
        // Name-based twin with its own verb.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10457, colName, t);
            executeRequest(resultsetargs);
        } else {
           	throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateTimestamp(int columnIndex, Timestamp x)
					throws SQLException
    {
        // The Timestamp is sent unchanged, including its nanoseconds as held by the object.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10439, columnIndex, x);
            executeRequest(resultsetargs);
        } else {
            throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }


    public void updateTimestamp(String columnName, Timestamp x)
						throws SQLException
    {
        // Name-based twin of updateTimestamp(int, Timestamp), and the last update method.
        checkIfClosed();
        if(!useCacheRows()){
            resultsetargs.verb((short) 10458, columnName, x);
            executeRequest(resultsetargs);
       } else {
          	 throw new SQLException(
			    "This JDBC 2.0 method currently not supported when Row Caching is turned on");
        }
    }
	//end Update methods


}
