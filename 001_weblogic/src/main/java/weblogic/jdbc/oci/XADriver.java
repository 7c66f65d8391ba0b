package weblogic.jdbc.oci;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * <code>XADriver</code> implements the JDBC 2.0
 * <code>Driver</code> interface for OCI Oracle Weblogic Server.
 */

public class XADriver extends weblogic.jdbcbase.oci.XADriver
{
  static {
    // Runs once, when the class is loaded. Loading it with Class.forName is enough to register the
    // driver.
    try {
       DriverManager.registerDriver(new XADriver());
    } catch(SQLException e) {
      // A registration failure is only logged, and only shows if DriverManager has a log writer;
      // the class still loads.
      DriverManager.println("Problem loading Driver: " +
                             e.getClass().getName() + " - " + e.getMessage());
    }
  }


  /**
     * Allocate an interface to a Connection for use with this driver.
     * <p>
     * Connections associated with this driver are specific to this package,
     * and therefore allocating connections involves allocating the correct
     * subclass of the abstract base class.
     */
  protected weblogic.jdbcbase.oci.Connection allocateConnection(Properties info) throws SQLException
  {
    return (weblogic.jdbcbase.oci.Connection) new Connection(info);
  }


  /**
  * Entry point for printing version of the driver. */

  public static void main( String args[] )
  {
    // With arguments, output appears only for each "-native_version"; any other argument prints
    // nothing.
    if (args.length > 0) {
      for (int i=0; i < args.length; i++) {
        if (args[i].equals("-native_version"))
           System.out.println(37);
      }
    }
    else
    System.out.println(version.driver_version);
  }
}
