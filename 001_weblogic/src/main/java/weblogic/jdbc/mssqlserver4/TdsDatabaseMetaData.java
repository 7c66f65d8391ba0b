/*
 * Extends the base TDS database metadata class with the JDBC 2.0 query methods, and each of those
 * methods answers by throwing SQLException with the same message instead of returning a value. All
 * other metadata behavior comes from the superclass. The superclass is built from the connection
 * and driver given to the package-private constructor, so only code in this package can create
 * one.
 */
package weblogic.jdbc.mssqlserver4;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import weblogic.jdbcbase.mssqlserver4.ConnectDriver;

public class TdsDatabaseMetaData extends weblogic.jdbcbase.mssqlserver4.TdsDatabaseMetaData
{
    // ********** public methods **********

    // constructors
    TdsDatabaseMetaData (weblogic.jdbcbase.mssqlserver4.TdsConnection conn, ConnectDriver driver)
						throws SQLException
    {
	// Both arguments go to the superclass unchanged; this class keeps no state of its own.
	super(conn, driver);
    }

    /**
     * The type argument is never read, so every result set type gets the same SQLException.
     */
    public boolean 	deletesAreDetected (int type)
					throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public Connection 	getConnection() throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public ResultSet 	getUDTs (String catalog,
					String schemaPattern,
					String typeNamePattern,
					int[] types)
						throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	insertsAreDetected (int type)
					throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	othersDeletesAreVisible (int type)
						throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	othersInsertsAreVisible (int type)
						throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	othersUpdatesAreVisible (int type)
						throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	ownDeletesAreVisible (int type)
					throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	ownInsertsAreVisible (int type)
					throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	ownUpdatesAreVisible (int type)
					throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * Neither argument is read, so callers probing type and concurrency pairs must catch
     * SQLException rather than expect false.
     */
    public boolean 	supportsResultSetConcurrency(int setType,
		int concurrency)
						throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	supportsResultSetType (int type)
    				throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean 	updatesAreDetected (int type)
    	throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * Batch support is answered with SQLException, not false, which matches addBatch and
     * executeBatch in TdsStatement, which also throw.
     */
    public boolean 	supportsBatchUpdates()
    	throws SQLException
    {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }
}
