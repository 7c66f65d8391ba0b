/*
 * Registers a pooled JDBC driver for URLs starting with jdbc:weblogic:pool and opens each
 * connection as a Connection wrapper around the given ConnectionEnv.
 */
package weblogic.jdbc.pool;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Logger;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * A driver for pooled JDBC connections. It accepts URLs that start with
 * <code>jdbc:weblogic:pool</code>.
 */
public class Driver 
     extends weblogic.jdbcbase.pool.Driver
     implements java.sql.Driver
{
  
  /**
   * Registers this driver with the DriverManager.
   */
  static {
    // Loading the class registers one instance. An SQLException is only written to the
    // DriverManager log, so class loading still succeeds.
    try {
      java.sql.DriverManager.registerDriver(new Driver());
    } catch (SQLException sqle) {
      java.sql.DriverManager.println("Problem loading Driver: " + 
        sqle.getClass().getName() + " - " + sqle.getMessage());
    }
  }

  /**
   * Plain prefix test: "jdbc:weblogic:pool" and "jdbc:weblogic:poolX" both match, while null
   * returns false.
   */
  public boolean acceptsURL(String url) {
    if (url == null) {
      return(false);
    } else if (url.startsWith("jdbc:weblogic:pool")) {
      return(true);
    } else {
      return(false);
    }
  }

  protected java.sql.Connection allocateConnection(ConnectionEnv cc)
    throws SQLException
  {
    return(new Connection(cc));
  }

}
