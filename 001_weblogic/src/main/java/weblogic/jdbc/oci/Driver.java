/*
 * Registers an instance with DriverManager when the class loads and serves URLs under the base
 * jdbc:weblogic:oracle, returning this package's Connection from allocateConnection. A
 * registration failure is logged with DriverManager.println, not thrown, so class loading still
 * completes. main prints a fixed identification string when run without arguments.
 */
package weblogic.jdbc.oci;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class Driver extends weblogic.jdbcbase.oci.Driver
{
  private static final String ociurl = "jdbc:weblogic:oracle";

  static {
    try {
      DriverManager.registerDriver(new Driver());
    } catch (SQLException se) {
      DriverManager.println("Problem loading Driver: " + se.getClass().getName() + " - " + se.getMessage());
    }
  }

  protected weblogic.jdbcbase.oci.Connection allocateConnection(Properties info)
    throws SQLException {
    // Connections made through this driver create this package's Statement, PreparedStatement and
    // CallableStatement types.
    return new Connection(info);
  }

  public static void main(String [] args) {
    // Any argument suppresses the identification string; each -native_version prints 37, and other
    // arguments print nothing.
    if (args.length > 0) {
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-native_version"))
          System.out.println(37);
      }
      return;
    }
    System.out.println("6.0 12/13/2000 22:49:54 #94427");
  }


  protected String urlBase(){return ociurl;}

}
