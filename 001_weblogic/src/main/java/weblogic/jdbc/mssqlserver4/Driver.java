/*
 * SQL Server driver entry: loading the class constructs one instance, and newConnection builds a
 * MicrosoftConnection and prepares it before returning it. checkJdbcProtocol accepts a URL only
 * when its protocol part equals "jdbc", ignoring case.
 */
package weblogic.jdbc.mssqlserver4;

import java.sql.Connection;
import java.sql.SQLException;

import weblogic.jdbcbase.mssqlserver4.ConnectionInfo;

public class Driver extends weblogic.jdbcbase.mssqlserver4.Driver implements java.sql.Driver {

    static {
	new Driver();
    }

    public boolean checkJdbcProtocol(ConnectionInfo info) {
        return info.getJdbcProtocolFromURL().equalsIgnoreCase("jdbc");
    }

    public
    static void main(String args[]) {
	System.out.println("6.0 12/13/2000 22:49:50 #94427");
    }

    public Connection newConnection(ConnectionInfo connectionInfo)
      throws SQLException {
        MicrosoftConnection con = new MicrosoftConnection(this, connectionInfo);
        con.prepareConnection();
        return con;
    }

}
