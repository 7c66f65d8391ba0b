/*
 * Registers a JDBC driver for URLs starting with jdbc:weblogic:jts. It opens this package's
 * transactional Connection from either a URL or an existing driver connection, each paired with a
 * Transaction.
 */
package weblogic.jdbc.jts;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.transaction.Transaction;

public class Driver
  extends weblogic.jdbcbase.jts.Driver
  implements java.sql.Driver
{

  private static final String poolurl = "jdbc:weblogic:jts";


  static {

    // Register this driver with the DriverManager.
    try {

      // Runs once, at class initialisation; a failure is only logged through DriverManager.
      java.sql.DriverManager.registerDriver (new Driver());

      // register pool driver too
      new weblogic.jdbc.pool.Driver();

    } catch (SQLException  e) {

      java.sql.DriverManager.println ("Problem loading Driver: " +
                                      e.getClass().getName() + " - " +
                                      e.getMessage());
    }
  }

  public boolean acceptsURL (String url)
  {
    // A plain prefix test, so jdbc:weblogic:jtsX also matches; a null url throws
    // NullPointerException.
    return url.startsWith (poolurl);
  }

  public weblogic.jdbcbase.jts.Connection newConnection (String url,
                                                         Transaction tx)
    throws SQLException {

    return new Connection (url, tx);
  }

  public weblogic.jdbcbase.jts.Connection newConnection (java.sql.Connection conn,
                                                         Transaction tx)
    throws SQLException {

    return new Connection (conn, tx);
  }

}
