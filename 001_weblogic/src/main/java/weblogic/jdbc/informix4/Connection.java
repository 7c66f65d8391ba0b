/*
 * Supplies the Informix 4 connection's statements and metadata on top of the base connection
 * class. Each working factory method builds a statement bound to this connection, sets protocol 4
 * on it and stores it in stmtTable. login follows the same pattern with a short-lived statement
 * that logs in and reads the server version. The JDBC 2.0 overloads taking result set type and
 * concurrency, and the type map methods, throw SQLException whatever their arguments.
 */
package weblogic.jdbc.informix4;

import java.sql.SQLException;
import java.util.Map;

import weblogic.jdbc.common.internal.JdbcSqlExpander;
import weblogic.jdbcbase.informix4.BaseConnection;
import weblogic.jdbcbase.informix4.BaseDriver;
import weblogic.jdbcbase.informix4.ConnectionInfo;
import weblogic.jdbcbase.informix4.InformixColumnMetaData;

public class Connection extends weblogic.jdbcbase.informix4.Connection implements java.sql.Connection, JdbcSqlExpander
{
    public Connection(BaseDriver baseDriver, ConnectionInfo connectionInfo)
        throws SQLException
    {
        super(baseDriver, connectionInfo);
    }

    public java.sql.Statement createStatement() throws SQLException
    {
        complainIfClosed();
        Statement stmt = new Statement(this);
        // Protocol 4 is set the same way in prepareStatement, prepareCall and login; keep these in
        // step if it changes.
        stmt.setProtocol(4);
        // The statement is both key and value, so the table works as a set of live statements.
        stmtTable.put(stmt, stmt);
        return stmt;
    }

    public java.sql.Statement createStatement(int resultSetType, int
                                              resultSetConcurrency) throws SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    /***********************  Database MetaData **********************************/
    public java.sql.DatabaseMetaData getMetaData() throws SQLException
    {
        complainIfClosed();

        // Created lazily and reused afterwards.
        if (metadata == null)
        {
            // The inherited driver is cast to this package's Driver, so any other driver class
            // fails here with ClassCastException; later calls return the cached object.
            metadata = new DatabaseMetaData(this, (Driver)driver);
        }

        return metadata;
    }

    public Map getTypeMap() throws SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    protected void login(BaseConnection baseConnection, ConnectionInfo conInfo)
        throws SQLException
    {
        Statement db = new Statement(this);
        // Registered before informixLogin runs, so the login statement is tracked even if the
        // login throws.
        stmtTable.put(db, db);
        db.setProtocol(4);
        db.informixLogin(this, conInfo);
        // The version is read before the statement is closed, and column types are refreshed only
        // after that, once informixLogin has returned.
        serverVersion = db.getServerVersion();
        db.close();
        InformixColumnMetaData.updateTypes(this);
    }

    public java.sql.CallableStatement prepareCall(String procedure) throws SQLException
    {
        complainIfClosed();
        CallableStatement stmt = new CallableStatement(this, procedure);
        stmt.setProtocol(4);
        stmtTable.put(stmt, stmt);
        return stmt;
    }

    public java.sql.CallableStatement prepareCall(
        String procedure, int resultSetType, int resultSetConcurrency)
              throws SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public java.sql.PreparedStatement prepareStatement(String statement) throws SQLException
    {
        complainIfClosed();
        // PreparedStatement converts the SQL with nativeSQL in its constructor.
        PreparedStatement stmt = new PreparedStatement(this, statement);
        stmt.setProtocol(4);

        // need to save statements so that they can be tidied up after a close
        stmtTable.put(stmt, stmt);
        return stmt;
    }

    public java.sql.PreparedStatement prepareStatement(String statement,
                                                   int resultType,
                                                   int resultConcur) throws SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }

    public void setTypeMap(Map map) throws SQLException
    {
        throw new SQLException("This JDBC 2.0 method is not implemented");
    }
}
