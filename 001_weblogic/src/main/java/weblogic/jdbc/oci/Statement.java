package weblogic.jdbc.oci;

import java.sql.SQLException;

/**
 * <code>Statement</code> implements the JDBC 2.0 java.sql.Statement interface
 * for OCI Oracle Weblogic Server.
 * A <code>Statement</code> object is used for executing a static SQL statement and
 * obtaining the results produced by it.
 * <code>Statement</code> only supports forward only cursors.  updateable cursors and
 * scrollable cursors are not supported.
 */

public class Statement extends weblogic.jdbcbase.oci.Statement implements java.sql.Statement
{
    /**
     * Set the fetch size.
     * @param i the fetch size.
     */

   public void fetchSize(int i)
   {
     // No range check here; any value goes straight to the base class.
     super.fetchSize(i);
   }


    /**
     * Get the connection for this statement.
     *
     * @returns the <code>java.sql.Connection</code> object
     */

   public java.sql.Connection getConnection() throws SQLException
   {
      return (java.sql.Connection) super.private_connection();
   }


    /**
     * Get the fetch direction.  Driver supports forward only.
     *
     * @returns the <code> ResultSet.FETCH_FORWARD </code> field of <code>ResultSet</code> object.
     */

   public int getFetchDirection() throws SQLException
   {
      // Always FETCH_FORWARD, matching setFetchDirection, which rejects every other direction.
      return java.sql.ResultSet.FETCH_FORWARD;
   }


    /**
     * Get the fetch size.
     *
     * @returns the fetch size.
     */

   public int getFetchSize() throws SQLException
   {
      return super.fetchSize();
   }


    /**
     * Get the result set concurrency.  Oracle drivers supports <code> ResultSet.CONCUR_READ_ONLY</code>.
     *
     * @returns the <code> ResultSet.CONCUR_READ_ONLY </code> field of <code>ResultSet</code> object.
     */

   public int getResultSetConcurrency() throws SQLException
   {
      return java.sql.ResultSet.CONCUR_READ_ONLY;
   }


    /**
     * Get the result set type.  Oracle drivers supports <code>ResultSet.TYPE_FORWARD_ONLY</code>.  Scrolling
     * ResultSets are not supported.
     *
     * @returns the <code> ResultSet.TYPE_FORWARD_ONLY </code> field of <code>ResultSet</code> object.
     */

   public int getResultSetType() throws SQLException
   {
      return java.sql.ResultSet.TYPE_FORWARD_ONLY;
   }


    /**
     * Create a new Oracle JDBC 2.0 ResultSet object.
     */

   protected java.sql.ResultSet  makeNewResultSet() throws SQLException
   {
      // Each statement result is an instance of this package's JDBC 2.0 ResultSet.
      return (java.sql.ResultSet) new weblogic.jdbc.oci.ResultSet();
   }


    /**
     * Set the fetch direction.  Oracle drivers support only forward direction.
     *
     * @param i is the direction to fetch.
     */

    public void setFetchDirection(int i) throws SQLException
    {
      // FETCH_FORWARD is accepted and changes nothing; FETCH_REVERSE and FETCH_UNKNOWN throw.
      if(i != java.sql.ResultSet.FETCH_FORWARD)
        throw new SQLException("Oracle ResultSets can only scroll forward");
    }


    /**
     * Set the fetch size.
     *
     * @param i is the size to fetch.
     */

    public void setFetchSize(int i) throws SQLException
    {
        // Same effect as fetchSize(int); the value is not validated here.
        super.fetchSize(i);
    }

    /**
     * setNull sets a parameter to Null.
     * @param pidx index of the parameter to be set to null
     * @param  sqlType type of sql parameter
     *
     * @exception    java.sql.SQLException    if any SQL error occurs.
     */

    public void setNull(int pidx, int sqlType)
    throws SQLException

    {
      // Closing is checked before the lock; binding happens under ociconn so it cannot interleave
      // with other cursor calls.
      checkIfClosed();

      synchronized(ociconn)
      {
          // Each type family binds a null through the overload for its Java type. The zero or null
          // value passed only selects that overload.
          switch (sqlType)
          {
            case java.sql.Types.BIT:
            case java.sql.Types.TINYINT:
            case java.sql.Types.BIGINT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.SMALLINT:
               ocicursor.bindVariableByPosition(pidx, 0, true,
                                                sqlType, true);
                break;

              case java.sql.Types.LONGVARBINARY:
              case java.sql.Types.VARBINARY:
              case java.sql.Types.BINARY:
                ocicursor.bindVariableByPosition(pidx, (byte[])null, true,
                                                 false, sqlType, true);
                break;

              case java.sql.Types.LONGVARCHAR:
              case java.sql.Types.CHAR:
              case java.sql.Types.VARCHAR:
                ocicursor.bindVariableByPosition(pidx, (String)null, true,
                                                 sqlType, true);
                break;

              // NUMERIC and DECIMAL use the String overload, the same as the character types.
              case java.sql.Types.NUMERIC:
              case java.sql.Types.DECIMAL:
                ocicursor.bindVariableByPosition(pidx, (String)null, true,
                                                 sqlType, true);
                break;

            case java.sql.Types.FLOAT:
               ocicursor.bindVariableByPosition(pidx, (float)0, true,
                                                sqlType, true);
                break;

              case java.sql.Types.REAL:
              case java.sql.Types.DOUBLE:
                ocicursor.bindVariableByPosition(pidx, (double)0, true,
                                                 sqlType, true);
                break;

              case java.sql.Types.DATE:
              case java.sql.Types.TIME:
              case java.sql.Types.TIMESTAMP:
                ocicursor.bindVariableByPosition(pidx,
                                                 (weblogic.db.oci.DateHolder)null,
                                                 true, sqlType, true);
                break;

              // BLOB, CLOB and every type code not listed, such as OTHER or ARRAY, throw instead
              // of binding.
              case java.sql.Types.BLOB:
                throw new SQLException("setNull using java.sql.Types.Blob - not supported");

              case java.sql.Types.CLOB:
                throw new SQLException("setNull using java.sql.Types.Clob - not supported");

              default:
                throw new SQLException("Unknown type: " + sqlType);
           }
        }
    }
}
