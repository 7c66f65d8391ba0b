/*
 * Exposes the rows of an OCI cursor through JDBC, turning each selected column value into a Java
 * object, a BigDecimal, a LOB wrapper or a character Reader. The column getters getObject,
 * getBlob, getClob and getCharacterStream follow one path: check that the set is open, has a
 * current row and a valid column index, lock the connection object, read the OciValue for the
 * current row from the cursor, and set nullvalid and lastvalnull so wasNull() reflects that
 * column. The name-based overloads resolve the column with findColumn and delegate to the index
 * versions, and getBigDecimal builds on getObject. LOB readers and wrappers are registered with
 * the owning connection through addLob before being returned. Cursor movement, row updates, fetch
 * tuning and several other JDBC 2.0 calls throw SQLException, so callers get forward-only,
 * read-only access.
 */
package weblogic.jdbc.oci;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Array;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import weblogic.db.oci.OciLob;
import weblogic.db.oci.OciLobReader;
import weblogic.db.oci.OciReader;
import weblogic.db.oci.OciValue;

/**
 * <code>ResultSet</code> implements the JDBC 2.0 
 * <code>ResultSet</code> interface for OCI Oracle Weblogic Server.
 */

public class ResultSet extends weblogic.jdbcbase.oci.ResultSet
{
   public boolean absolute(int row) throws SQLException
   {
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


   public boolean first() throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


   public Array getArray(int i) throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


   public Array getArray(String s) throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


   // Return a BigDecimal when numeric

   /**
    * Get a Numeric.  Return a <code>java.math.BigDecimal</code>.
    *
    * @param i is the column number; columns start at 1.
    * @returns value of the column
    */

   public java.math.BigDecimal getBigDecimal(int i) throws SQLException
   {
      // The single-element array only holds the result of getObject, which already runs the
      // closed, row and column checks and maps dates to Timestamp and LOBs to Blob or Clob.
      Object o[] = new Object[1];

      o[0] = getObject(i);

      // getObject sets lastvalnull on a SQL NULL, so this returns null before any branch below
      // could call toString on a null reference.
      if(wasNull()) return null;

      java.math.BigDecimal b = null;
      String s = null;

      // Values that already arrive as BigDecimal are passed through with no conversion.
      if( o[0] instanceof BigDecimal ) {
         b = (BigDecimal)o[0];
      }
      else if( o[0] instanceof Double ) {
         // Going through the printed decimal string keeps the digits Java shows for the double,
         // rather than the exact binary expansion that new BigDecimal(double) would give.
         s = ((Double)o[0]).toString();
         try {
            // Double.toString switches to E notation for very large or very small magnitudes, so
            // the mantissa and exponent are split apart and recombined by shifting the decimal
            // point.
            int iend = s.indexOf('E');
            if( iend == -1 ) {
               b = new BigDecimal(s);
            }
            else {
               String sbeg = s.substring( 0, iend );
               int ie = Integer.parseInt( s.substring( iend+1 ) );
               // For example 1.5E10 gives mantissa 1.5 and exponent 10, and moving the point ten
               // places right yields 15000000000; 1.0E-5 gives exponent -5, and a negative right
               // move shifts left, yielding 0.000010.
               b = (new BigDecimal(sbeg)).movePointRight( ie );
            }
         }
         catch( NumberFormatException e ) {
            // Only this Double branch turns a NumberFormatException into a SQLException; the parse
            // in the final branch lets it propagate unchanged.
            throw new SQLException("Could not parse "+s);
         }
      }
      else if( o[0] instanceof BigInteger ) {
         // BigInteger values convert exactly, with scale zero.
         b = new BigDecimal((BigInteger)o[0]);
      }
      else {
         // Any other type is parsed from its toString text, so a value whose text is not a number,
         // such as a Timestamp or a LOB wrapper, throws NumberFormatException here.
         s = o[0].toString();
         b = new BigDecimal(s);
      }

      return  b;
   }


   /**
    * Get a Numeric.  Return a <code>java.math.BigDecimal</code>.
    *
    * @param s is the column name.
    * @returns value of the column
    */

   public java.math.BigDecimal getBigDecimal(String s) throws SQLException
   {
      // findColumn maps the name to an index, and the index overload then applies every check and
      // conversion.
      return getBigDecimal(findColumn(s));
   }


   // Getters for Blobs

   /**
    * Get a BLOB.
    *
    * @param i is the column number; column numbering starts at 1.
    */

  public java.sql.Blob getBlob(int i) throws SQLException
  {
    // The closed, current-row and column-index checks all run before the connection lock is taken.
    checkIfClosed();
    checkIfData();
    checkColumn(i);

    // Locking ociconn keeps this cursor read exclusive with any other code that synchronizes on
    // the same connection object.
    synchronized(ociconn)
    {
      try
      {
        OciValue v = ocicursor.getSelectValue(i, recInArray());

        nullvalid = true; // allow wasNull() to be valid
        // lastvalnull records the outcome for wasNull(); a NULL column yields null rather than an
        // empty Blob.
        if (v.isNull())
        {
          lastvalnull = true;
          return null;
        }
        else
        {
          lastvalnull = false;

          // The Blob keeps the cursor, column index and value so its data can be read later, and
          // it is registered with the owning connection before being handed out.
          Blob bt = new Blob(ocicursor, i, v);
          ((weblogic.jdbcbase.oci.Connection)connection).addLob(bt);
          return bt;
        }
      }
      catch (Exception e)
      {
        // Any failure, including a SQLException from the cursor, is re-wrapped as a new
        // SQLException whose message is the original class name, a dash and the original message.
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }


   /**
    * Get a BLOB.
    *
    * @param s is the column name.
    */

  public java.sql.Blob getBlob(String s) throws SQLException
  {
    return getBlob(findColumn(s));
  }


  // Getters for Character Streams

  /**
   * Get a character stream, as a Java <code>Reader</code>.
   *
   * @param i is the column number; column numbering starts at 1.
   */

  public Reader getCharacterStream(int i) throws SQLException
  {
    // Same guards and lock as getBlob; the stream type depends on the column kind.
    checkIfClosed();
    checkIfData();
    checkColumn(i);

    synchronized(ociconn)
    {
      try
      {
        OciValue v = ocicursor.getSelectValue(i, recInArray());

        nullvalid = true; // allow wasNull() to be valid
        if (v.isNull())
        {
          lastvalnull = true;
          return null;
        }
        else
        {
          // BLOB and OCI8 ILOB columns are streamed through reader objects; every other column
          // type is converted to text in one step.
          if((ocicursor.isBlobColumn(i)) || (ocicursor.isOCI8ILobColumn(i)))
          {
            lastvalnull = false;

            // ILOB columns use an OciLobReader that starts at 1 and takes the column's external
            // type plus the connection's Java codeset; only this reader is registered with the
            // connection.
            if(ocicursor.isOCI8ILobColumn(i))
            {
               int type = ocicursor.getSelectColumn(i).externalType();

               // read with the column's LOB external type
               OciLobReader lr = new OciLobReader(ocicursor,
                                                  1,
                                                  ociconn.jdk_codeset,
                                                  v, type);
              ((weblogic.jdbcbase.oci.Connection)connection).addLob(lr);
              return lr;
            }
            else
            {
              // Remaining BLOB columns use an OciReader bound to column i with a starting argument
              // of 0 and the same codeset, and it is not passed to addLob.
              return new OciReader(ocicursor, 0, ociconn.jdk_codeset, i, v);
            }
          }
          else
          {
            lastvalnull = false;
            // The value is rendered as a string with maxfieldsize passed along, then served from
            // an in-memory CharArrayReader, so the whole text is held in memory at once.
            String s = v.toString(maxfieldsize);
            return new java.io.CharArrayReader(s.toCharArray());
          }
        }
      }
      catch (Exception e)
      {
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }


  /**
   * Get a character stream, as a <code>Reader</code>.
   *
   * @param s is the column name.
   */

  public Reader getCharacterStream(String s) throws SQLException
  {
    return getCharacterStream(findColumn(s));
  }


  // Getters for Clobs

    /**
     * Get a CLOB.
     *
     * @param i is the column number; column numbering starts at 1.
     */

  public java.sql.Clob getClob(int i) throws SQLException
  {
    // Same guards, lock and null handling as getBlob.
    checkIfClosed();
    checkIfData();
    checkColumn(i);

    synchronized(ociconn)
    {
      try
      {
        OciValue v = ocicursor.getSelectValue(i, recInArray());

        nullvalid = true; // allow wasNull() to be valid
        if (v.isNull())
        {
          lastvalnull = true;
          return null;
        }
        else
        {
          lastvalnull = false;

          // Unlike Blob, the Clob also receives the connection's Java codeset, and it is
          // registered with the connection in the same way.
          Clob ct = new Clob(ocicursor, i, ociconn.jdk_codeset, v);
          ((weblogic.jdbcbase.oci.Connection)connection).addLob(ct);
          return ct;
        }
      }
      catch (Exception e)
      {
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }


  /**
   * Get a CLOB.
   *
   * @param s is the column name
   */

  public java.sql.Clob getClob(String s) throws SQLException
  {
    return getClob(findColumn(s));
  }


  public int getConcurrency() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public int getFetchDirection() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public int getFetchSize() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  // ResultSetMetadata


  /**
   * Get the ResultSet metaData for the current ResultSet.
   */
  public java.sql.ResultSetMetaData getMetaData() throws SQLException
  {
    // Only the closed check applies, so metadata can be read before the first row is fetched.
    checkIfClosed();

    synchronized(ociconn)
    {
      // A fresh metadata object is built on every call from the cursor and datewid; nothing is
      // cached between calls.
      ResultSetMetaData wmd = new ResultSetMetaData();
      wmd.private_setup(ocicursor, datewid);
      return (java.sql.ResultSetMetaData) wmd;
    }
  }


  // Getters for Objects

  /**
   * Get a column value as a Java object.  Relies on the default mapping of the SQL type
   * to a java object.
   *
   * @param i is the column number, column numbering starts at 1.
   */

  public Object getObject(int i) throws SQLException
  {
    // These guards run before the lock, the same as in the LOB getters.
    checkIfClosed();
    checkIfData();
    checkColumn(i);

    synchronized(ociconn)
    {
      try
      {
        OciValue v = ocicursor.getSelectValue(i, recInArray());

        nullvalid = true; // allow wasNull() to be valid
        if (v.isNull())
        {
          lastvalnull = true;
          return null;
        }
        else
        {
          lastvalnull = false;

          // Return a Java object
          Object o = v.asObject(maxfieldsize);

          // Date values are rebuilt as Timestamp field by field: getYear already counts from 1900
          // and getMonth from 0, which matches what the Timestamp constructor expects, and nanos
          // is set to 0, so any milliseconds are dropped.
          if (o instanceof java.util.Date)
          { //Timestamps are java.util.Dates
              java.util.Date d = (java.util.Date)o;
              
              try {
                  return new Timestamp(d.getYear(), d.getMonth(), d.getDate(),
                          d.getHours(), d.getMinutes(), d.getSeconds(), 0);
              } catch (IllegalArgumentException ia) {
                  // The rethrown message appends the date that failed; the catch below then turns
                  // it into a SQLException.
                  throw new IllegalArgumentException(ia.getMessage() + 
                          " Date: " + d);
              }
          }
          else
          {         
            // LOB values are wrapped in the same Blob or Clob types that getBlob and getClob
            // return, chosen by the column's external type.
            if ( o instanceof OciLob ) { // check if LOB - instantiate special objs

              int type = ocicursor.getSelectColumn(i).externalType();

              // external type 113 is a BLOB, 112 a CLOB
              switch (type)
              {

              case 113:
                Blob bt = new Blob(ocicursor, i, v);
                ((weblogic.jdbcbase.oci.Connection)connection).addLob(bt);
                return (Object) bt ;
              case 112:
                Clob ct = new Clob(ocicursor, i, ociconn.jdk_codeset, v);
                ((weblogic.jdbcbase.oci.Connection)connection).addLob(ct);
                return (Object) ct ;
                default:
                // This SQLException is itself caught below and re-wrapped, so its final message
                // begins with java.sql.SQLException and a dash.
                throw new SQLException("ResultSet2.0 " +
                "Error unknown LOB type: " + type);
              }
            }
            else
            {
              // All other values are returned exactly as asObject built them.
              return o;
            }
          }
        }
      }
      catch (Exception e)
      {
        // Same wrapping as the LOB getters, so callers only ever see SQLException from this
        // method.
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }


   public Object getObject(int i, java.util.Map map) throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


    public Object getObject(String s, java.util.Map map) throws SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public Ref getRef(int i) throws SQLException

    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public Ref getRef(String s) throws SQLException

    {
      throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public int getRow() throws SQLException

    {
       throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public java.sql.Statement getStatement() throws SQLException

    {
       throw new SQLException("This JDBC 2.0 method is not implemented");
    }

   public int getType() throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


  public void insertRow() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public boolean isAfterLast() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public boolean isBeforeFirst() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public boolean isFirst() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public boolean isLast() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public boolean last() throws SQLException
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


  public boolean previous() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void refreshRow() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public boolean relative(int r) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


   public boolean rowDeleted() throws SQLException
   {
    throw new SQLException("This JDBC 2.0 method is not implemented");
   }


   public boolean rowInserted() throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


   public boolean rowUpdated() throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


   public void setFetchDirection(int i) throws SQLException
   {
      throw new SQLException("This JDBC 2.0 method is not implemented");
   }


  public void setFetchSize(int fetchsize) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateAsciiStream(int i, InputStream in, int x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateAsciiStream(String s, InputStream in, int x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBigDecimal(int i, java.math.BigDecimal b) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBigDecimal(String s, java.math.BigDecimal b) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBinaryStream(int i, InputStream in, int x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBinaryStream(String s, InputStream in, int x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBoolean(int i, boolean b) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBoolean(String s, boolean b) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateByte(int i, byte b) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateByte(String s, byte b) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBytes(int i, byte b[]) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateBytes(String s, byte b[]) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateCharacterStream(int i, java.io.Reader r, int x)
                                                 throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateCharacterStream(String s, java.io.Reader r, int x)
                                                 throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateDate(int i, java.sql.Date d) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateDate(String s, java.sql.Date d) throws SQLException
  {
     throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateDouble(int i, double d) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateDouble(String s, double d) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateFloat(int i, float f) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateFloat(String s, float f) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateInt(int i, int x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateInt(String s, int x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateLong(int i, long x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateLong(String s, long x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateNull(int i) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateNull(String s) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateObject(int i, Object o) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateObject(int i, Object o, int scale) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateObject(String s, Object o) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateObject(String s, Object o, int scale) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateRow() throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateShort(int i, short x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateShort(String s, short x) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateString(int i, String s) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateString(String s1, String s2) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateTime(int i, Time t) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateTime(String s, Time t) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateTimestamp(int i, Timestamp ts) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void updateTimestamp(String s, Timestamp ts) throws SQLException
  {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

}
