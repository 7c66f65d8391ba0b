package weblogic.jdbc.mssqlserver4;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import weblogic.jdbcbase.mssqlserver4.BaseConnection;
import weblogic.jdbcbase.mssqlserver4.ConnectDriver;
import weblogic.jdbcbase.mssqlserver4.ConnectionInfo;

public class MicrosoftConnection extends TdsConnection {

    public MicrosoftConnection(
      ConnectDriver driver, ConnectionInfo connectionInfo)
      throws SQLException { super(driver, connectionInfo); }

    /**
     * Logs in with protocol 2 on a temporary statement that is closed afterwards.
     */
    protected void beginLogin(ConnectionInfo connectionInfo)
      throws SQLException {
	TdsStatement stmt = new TdsStatement(this);
	try {
	    stmt.setProtocol(2);
	    stmt.microsoftLogin(connectionInfo);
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
	// The base class creates the statement on protocol 1, and it is switched to 2 before the
	// caller sees it. The cast holds because the base returns a TdsStatement.
	TdsStatement n = (TdsStatement)super.createStatement();
	n.setProtocol(2);
	return n;
    }


    public DatabaseMetaData getMetaData () throws SQLException {
	if (metadata == null) 
	    metadata = 
	      new MicrosoftDatabaseMetaData(this, (weblogic.jdbcbase.mssqlserver4.Driver)driver);
	return metadata;
    }

    protected String getProductCode() { return "MS"; }

    protected void login(BaseConnection conn, ConnectionInfo connectionInfo)
      throws SQLException {
	// The base login runs first, so the packet size set below is the value left once login is
	// done.
	super.login(conn, connectionInfo);
	Properties p = connectionInfo.getProperties();
	// packetsize is read with Integer.decode, so 0x1000 gives 4096 and 010 gives 8. Without the
	// property, or with no properties at all, the size becomes 4096.
	if (p!= null && p.getProperty("packetsize") != null) {
	    String s = p.getProperty("packetsize");
	    try {
		subPacketSize = Integer.decode(s).intValue();
	    } catch (NumberFormatException nfe) {
		// an unparsable packet size keeps the current value
	    }
	} else {
	    subPacketSize = 4096;
	}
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
	TdsCallableStatement n =  
	 (TdsCallableStatement)super.prepareCall(sql);
	n.setProtocol(2);
	return n;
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
	TdsPreparedStatement n =  
	  (TdsPreparedStatement)super.prepareStatement(sql);
	n.setProtocol(2);
	return n;
    }

    /**
     * JDBC 1.0.
     * Set the transaction isolation level.
     * @param level The new transaction isolation level
     * @exception SQLException Thrown on unexpected errors
     */
    public void setTransactionIsolation(int level) throws SQLException {
	// Uses the Microsoft form of the isolation setting instead of the inherited one.
	setMSTransactionIsolation(level);
    }
}
