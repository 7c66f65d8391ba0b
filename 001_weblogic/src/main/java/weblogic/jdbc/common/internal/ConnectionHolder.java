package weblogic.jdbc.common.internal;

import java.sql.Connection;

/**
 * Plain holder of a pool's physical connection and the state kept with it.
 */
public class ConnectionHolder
{
  public Connection jconn = null;
  public ConnectionState state = null;
}
