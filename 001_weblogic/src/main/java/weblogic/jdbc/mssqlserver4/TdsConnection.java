package weblogic.jdbc.mssqlserver4;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import weblogic.jdbcbase.mssqlserver4.ConnectDriver;
import weblogic.jdbcbase.mssqlserver4.ConnectionInfo;

/**
 * Base connection that gives every statement protocol 1 and logs in through sybaseLogin.
 * MicrosoftConnection reuses these factories and switches each product to protocol 2.
 */
public class TdsConnection extends weblogic.jdbcbase.mssqlserver4.TdsConnection {

    public TdsConnection(ConnectDriver driver, ConnectionInfo connectionInfo)
      throws SQLException { super(driver, connectionInfo); }

    protected void beginLogin(ConnectionInfo connectionInfo)
      throws SQLException {
	// Login uses a temporary statement on protocol 1, which is closed once the login call finishes, whether or not it succeeds.
	TdsStatement stmt = new TdsStatement(this);
	try {
	    stmt.setProtocol(1);
	    stmt.sybaseLogin(connectionInfo);
	} finally {
	    stmt.close();
	}
    }

    /**
     * JDBC 1.0.
     * Create a Statement object for sending SQL statements to the database.
     * @return the statement object
     * @exception SQLException Thrown on unexpected errors
     */
    public Statement createStatement() throws SQLException {
	// The closed check runs before anything is built. Subclasses cast the result to TdsStatement,
	// so that concrete type must stay.
	complainIfClosed();
	TdsStatement n = new TdsStatement(this);
	n.setProtocol(1);
	return n;
    }

    /**
     * JDBC 2.0.
     * Create a Statement object that will generate ResultSet objects 
     * with the given type and concurrency.
     * @param type A result set type; one of ResultSet.TYPE_FORWARD_ONLY, 
     *  ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE
     * @param concurrency A concurrency type; one of ResultSet.CONCUR_READ_ONLY 
     *  or ResultSet.CONCUR_UPDATABLE
     * @exception SQLException Always thrown; this method is not implemented
     */
    public java.sql.Statement createStatement(int type, int concurrency)
      throws SQLException { 
	// Only the JDBC 1.0 factory forms are supported. Every type-and-concurrency variant throws
	// before touching the connection.
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * JDBC 1.0.
     * Return a DatabaseMetaData object that provides information about 
     * the database.
     * @return The metadata
     * @exception SQLException Thrown on I/O errors
     * @see DatabaseMetaData
     */
    public DatabaseMetaData getMetaData () throws SQLException {
	complainIfClosed();
	// Built once and cached, so later calls return the same object. MicrosoftConnection overrides
	// this to cache its own subclass.
	if (metadata == null) 
	    metadata = 
	      new TdsDatabaseMetaData(this, driver);
	return metadata;
    }

    /**
     * JDBC 2.0.
     * Get the current type map for this connection.
     * @return The type map
     * @exception SQLException Always thrown; this method is not implemented
     */
    public java.util.Map getTypeMap() throws SQLException {
	// Type maps are unsupported for both reading and setting; setTypeMap throws as well.
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * JDBC 1.0.
     * Create a CallableStatement object for calling database stored procedures.
     * @param sql A SQL statement
     * @return A callable statement object
     * @exception SQLException Thrown on I/O errors
     * @see CallableStatement
     */
    public CallableStatement prepareCall(String sql) throws SQLException {
	complainIfClosed();
	// MicrosoftConnection casts this to TdsCallableStatement and then resets the protocol, so both
	// the type and the protocol-1 default matter.
	TdsCallableStatement n =  new TdsCallableStatement(this, sql);
	n.setProtocol(1);
	return n;
    }

    /**
     * JDBC 2.0.
     * Create a CallableStatement object that will generate ResultSet objects 
     * with the given type and concurrency.
     * @param type A result set type; one of ResultSet.TYPE_FORWARD_ONLY, 
     *  ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE
     * @param concurrency A concurrency type; one of ResultSet.CONCUR_READ_ONLY 
     *  or ResultSet.CONCUR_UPDATABLE
     * @exception SQLException Always thrown; this method is not implemented
     */
    public CallableStatement prepareCall(String sql, int type, int concurrency)
      throws SQLException { 
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * JDBC 1.0.
     * Create a PreparedStatement object for sending parameterized SQL 
     * statements to the database.
     * @param sql The prepared statement
     * @return The prepared statement
     * @exception SQLException Thrown on I/O errors
     * @see PreparedStatement
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
	complainIfClosed();
	// The same contract as prepareCall applies: the subclass depends on getting a
	// TdsPreparedStatement.
	TdsPreparedStatement n =  new TdsPreparedStatement(this, sql);
	n.setProtocol(1);
	return n;
    }

    /**
     * JDBC 2.0.
     * Create a PreparedStatement object that will generate ResultSet objects 
     * with the given type and concurrency.
     * @param type A result set type; one of ResultSet.TYPE_FORWARD_ONLY, 
     *  ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE
     * @param concurrency A concurrency type; one of ResultSet.CONCUR_READ_ONLY 
     *  or ResultSet.CONCUR_UPDATABLE
     * @exception SQLException Always thrown; this method is not implemented
     */
    public PreparedStatement prepareStatement(String sql, int type,
      int concurrency)
      throws SQLException { 
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /**
     * JDBC 2.0.
     * Install a type map object as the default map for this connection.
     * @param map The new type map
     * @exception SQLException Always thrown; this method is not implemented
     */
    public void setTypeMap(Map map) throws SQLException {
	throw new SQLException("This JDBC 2.0 method is not implemented");
    }

}
