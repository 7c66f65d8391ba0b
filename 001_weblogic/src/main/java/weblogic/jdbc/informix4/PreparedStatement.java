/*
 * Prepared-statement form of this package's Statement. At construction it keeps the SQL as
 * translated by the connection's nativeSQL, reads the connection's escQuotes setting and sets
 * statement class 1. When the statement is written out, writeStatementType sends either the
 * prepared-statement marker or the bind-parameter count. The JDBC 2.0 methods throw SQLException;
 * these are batches, metadata, arrays, LOBs, refs, character streams, typed nulls and
 * Calendar-based dates and times.
 */
package weblogic.jdbc.informix4;

import java.io.IOException;
import java.sql.SQLException;

import weblogic.jdbcbase.informix4.SimpleInputStream;
import weblogic.jdbcbase.informix4.SimpleOutputStream;

class PreparedStatement extends Statement 
	implements java.sql.PreparedStatement
{
  /**
   * Creates a prepared statement for the given SQL.
   */ 
  PreparedStatement(Connection connection, String sql) throws SQLException
  {
    super(connection);
    // The SQL is translated once, at construction, and stored in pStmtSql.
    pStmtSql	= connection.nativeSQL(sql);
    escQuotes	= connection.getInfo().getEscQuotes();
	setStmtClass(1);
  }

	public void addBatch()
		throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Throws, so result column metadata is not available before execution.
	 */
	public java.sql.ResultSetMetaData getMetaData()
		throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setArray(int i, java.sql.Array x)
		throws java.sql.SQLException
 	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setBlob(int i, java.sql.Blob x)
	    throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length)
		throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setClob(int i, java.sql.Clob x)
		throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setDate(int parameterIndex, java.sql.Date x, java.util.Calendar cal)
		throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * The typed-name setNull throws for any type name.
	 */
	public void setNull(int paramIndex, int sqlType, java.lang.String typeName)
	  throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setRef(int i, java.sql.Ref x)
	  throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setTime(int parameterIndex, java.sql.Time x, java.util.Calendar cal)
	  throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x, java.util.Calendar cal)
	  throws java.sql.SQLException
	{
	  throw new SQLException("This JDBC 2.0 method is not implemented");
	}


  /**
   * Write the statement type to a stream, or the number of bind params
   * when the prepared statement has any.
   *
   * @param out	The output stream.
   * @param in	The input stream.
   */
  protected void writeStatementType(SimpleOutputStream out, SimpleInputStream in, weblogic.jdbcbase.informix4.Connection connection)
    throws IOException, SQLException
  {
    // np comes from countPrepParams, which is handed both streams and the connection.
    int np = countPrepParams(out, in, connection);
    // A count of zero or less sends only the marker. With three bind parameters, for example,
    // writeShort(3) is sent and the marker is left out.
    if (np <= 0)
    {
      // no bind params: only the statement type is sent
      out.write(weblogic.jdbcbase.informix4.Statement.InformixPreparedStatement);
    }
    else
    {
      out.writeShort(np);
    } 
  }
}
