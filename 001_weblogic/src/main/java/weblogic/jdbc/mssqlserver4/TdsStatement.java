/*
 * Supplies the driver's statement class: it sets the inherited connection and encoding, and
 * provides factory methods that create this package's result set and metadata classes. The JDBC
 * 2.0 batch, fetch tuning and result set type calls all throw SQLException.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.jdbcbase.mssqlserver4.ITdsResultSet;
import weblogic.jdbcbase.mssqlserver4.ITdsResultSetMetaData;
import weblogic.jdbcbase.mssqlserver4.ITdsStatement;
import weblogic.jdbcbase.mssqlserver4.TdsInputStream;

public class TdsStatement extends weblogic.jdbcbase.mssqlserver4.TdsStatement
implements Statement, ITdsStatement
{
	// ********** package methods  **********

	TdsStatement (TdsConnection conn)
	{
		super();
		// Sets the inherited connection and encoding fields after the no-argument super call; the
		// encoding is copied from the connection once, at construction.
		connection = conn;
		encoding = conn.getEncoding();
	}

	// ********** public methods **********
	public void addBatch(String sql) throws SQLException
	{
		// addBatch, clearBatch and executeBatch all throw, so no batch can be built or run through
		// this statement.
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void clearBatch() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int[] executeBatch() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public Connection getConnection() throws SQLException
	{
		// The TdsConnection from the constructor is stored in connection but not returned here.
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

	public int getResultSetConcurrency() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int getResultSetType() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setFetchDirection(int direction) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setFetchSize(int rows) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public ITdsResultSet makeResultSet(ITdsResultSetMetaData rsmeta, TdsInputStream stream, int type)
	throws SQLException
	{
		// Returns this package's TdsResultSet through the ITdsResultSet interface, so its
		// getBigDecimal conversion applies; the metadata, stream and type pass through unchanged.
		return new TdsResultSet(rsmeta, stream, type);
	}

	public ITdsResultSetMetaData makeResultSetMetaData(TdsInputStream stream, String encoding)
	throws SQLException
	{
		try
		{
			return new TdsResultSetMetaData(stream,encoding);
		}
		catch (IOException e)
		{
			// Only e.toString() goes into the message; the IOException itself is not attached as a
			// cause.
			throw new SQLException(new StringBuffer()
				.append("-- IO Exception attempting to create ResultSetMetaData ")
				.append(e.toString()).toString());
		}
	}
}
