/*
 * Builds column metadata by handing the TDS input stream and encoding to the base class, and
 * answers getColumnClassName with SQLException for every column number.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.sql.SQLException;

import weblogic.jdbcbase.mssqlserver4.ITdsResultSetMetaData;
import weblogic.jdbcbase.mssqlserver4.TdsInputStream;

public class TdsResultSetMetaData extends weblogic.jdbcbase.mssqlserver4.TdsResultSetMetaData
	implements ITdsResultSetMetaData
{
    // ********** package methods  **********

    TdsResultSetMetaData (TdsInputStream src, String enc)
	    throws IOException, SQLException
    {
	// An IOException from the superclass reaches TdsStatement.makeResultSetMetaData, which turns
	// it into SQLException.
	super(src, enc);
    }

    public String getColumnClassName(int column)
	    throws SQLException
    {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}
}
