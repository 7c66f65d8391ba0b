package weblogic.jdbc.informix4;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbcbase.informix4.ConnectionInfo;

/**
 * The basic Informix Driver class follows the JDBC model of
 * a Driver with "methods which allow the Driver to function
 * in a JDBC framework." This driver supports Informix 4.x.
 * <P>
 * For more information, see <b>weblogic.jdbc.*</b>.<br>
 * For more information on Informix database servers,
 * see the World Wide Web at "<b>http://www.informix.com</b>".
 * <P>
 * To use this Driver, use the URL syntax specified in {@link #informix4url}.
 * <P>
 * This driver is registered automatically with the DriverManager.
 *
 */
public class Driver extends weblogic.jdbcbase.informix4.Driver
{
   /**
    * The URL for this Informix driver.
    */
   private final static String informix4url = "jdbc:weblogic:informix4";

    /**
     * Runs once when the class loads and registers a single instance. A failure is only logged
     * through DriverManager.println, so loading the class does not fail because of it.
     */
    static
    {
	try
        {
	    DriverManager.registerDriver(new Driver());
	}
	catch (SQLException e)
        {
	    DriverManager.println("Problem loading Driver: " +
				  e.getClass().getName() + " - " +
				  e.getMessage());
	}
    }
    
    
    /**
     * Returns the default override driver url for this JDBC driver.
     */
    protected String urlBase()
    {
        return informix4url;
    }

    public int getMajorVersion()
    {
	return 1;
    }

    public int getMinorVersion()
    {
	return 0;
    }

    public boolean handlesSubprotocol(String subprotocol)
    {
	// The match ignores case, so "WEBLOGIC.INFORMIX4" is accepted as well.
	String s = "weblogic.informix4";
	return s.equalsIgnoreCase(subprotocol);
    }

    /**
     * Prints the version date of the driver,
     * used for diagnostics.
     */
    public static void main(String[] s)
    {
	System.out.println("6.0 12/13/2000 22:49:58 #94427");
    }

    public java.sql.Connection newConnection(ConnectionInfo crinfo)
        throws SQLException
    {
	weblogic.jdbcbase.informix4.Connection conn = new Connection(this, crinfo);
	// Failing to find the DB type or to set autocommit is only logged. The connection is still
	// returned to the caller.
	if (conn.findDBType() != true)
            	DriverManager.println("Driver: Error trying to determine DBType !");
	if (conn.initAutoCommit() != true)
            	DriverManager.println("Driver: autocommit setting unreliable !");

	return conn;
    }
} // class Driver
