package weblogic.jdbc.common;

import java.rmi.Remote;
import java.util.Properties;

/**
 * The server's JDBC services as clients reach them: make a connection pool,
 * get one, and ask whether one exists.
 */
public interface JdbcServices extends Remote {

  public void createPool(Properties p) throws Exception;

  public Pool getPool(String name) throws Exception;

  public boolean poolExists(String name) throws Exception;
}
