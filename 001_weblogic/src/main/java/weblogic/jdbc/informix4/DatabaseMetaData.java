/*
 * Informix 4 database metadata that adds a factory for this package's ManualResultSet to the base
 * metadata class. Every JDBC 2.0 query method here throws SQLException. Connection.getMetaData
 * creates one instance per connection and returns it on later calls.
 */
package weblogic.jdbc.informix4;

import java.sql.SQLException;

import weblogic.jdbcbase.informix4.BaseDriver;
import weblogic.jdbcbase.informix4.ManualColumnEntry;
import weblogic.jdbcbase.informix4.ManualEntry;

public class DatabaseMetaData extends weblogic.jdbcbase.informix4.DatabaseMetaData
{
    public
    DatabaseMetaData(weblogic.jdbcbase.informix4.Connection connection,
		     BaseDriver baseDriver)
        throws SQLException
    	{
    		super(connection, baseDriver);
    	}

    /**
     * Each detection and visibility method takes a result set type but throws whatever its value,
     * so callers get an exception rather than false.
     */
    public boolean deletesAreDetected(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * Throws, so code holding only the metadata cannot reach its connection this way.
     */
    public java.sql.Connection getConnection()
        throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public java.sql.ResultSet getUDTs(java.lang.String catalog, java.lang.String schemaPattern,
		    java.lang.String typeNamePattern, int[] types)
        throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean insertsAreDetected(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * Wraps the column entries and entry arrays in this package's ManualResultSet and passes type
     * and concurrency through unchanged. The scrolling and update methods of the returned result
     * set throw.
     */
    public java.sql.ResultSet makeManualResultSet(ManualColumnEntry[] ars, ManualEntry[][] af, int resultSetType, int resultSetConcurrency)
    {
      return (new ManualResultSet(ars, af, resultSetType, resultSetConcurrency));
    }

    public boolean othersDeletesAreVisible(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean othersInsertsAreVisible(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean othersUpdatesAreVisible(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean ownDeletesAreVisible(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean ownInsertsAreVisible(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean ownUpdatesAreVisible(int set) throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * Throws rather than answering false, so code probing for batch support receives the
     * exception.
     */
    public boolean supportsBatchUpdates()
        throws java.sql.SQLException
    {
      throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * The type and concurrency capability checks throw for every combination of arguments.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency)
        throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean supportsResultSetType(int type)
        throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public boolean updatesAreDetected(int set)
        throws java.sql.SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }
}
