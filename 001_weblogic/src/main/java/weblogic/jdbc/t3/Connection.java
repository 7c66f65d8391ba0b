package weblogic.jdbc.t3;

import java.sql.SQLException;
import java.util.Properties;

import weblogic.common.T3Client;
import weblogic.jdbc.common.internal.ConnectionState;

/**
 * A connection of the t3 driver: it works through a server, which holds the
 * database connection. Wrappers that bind a driver connection to a
 * transaction refuse it (the server side binds its own).
 */
public class Connection extends weblogic.jdbcbase.t3.Connection {

  public Connection(T3Client t3, boolean ownsClient, String driverClassName, String driverURL,
    Properties dbprops, ConnectionState state) throws SQLException
  {
    super(t3, ownsClient, driverClassName, driverURL, dbprops, state);
  }

  public weblogic.jdbcbase.t3.ResultSet newResultSet(String sql, String tag, boolean cursor) {
    return cursor ? new ResultSet(this, sql, tag, true) : new ResultSet(this, null, sql, tag);
  }
}
