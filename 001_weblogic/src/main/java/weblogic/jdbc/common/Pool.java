package weblogic.jdbc.common;

import java.rmi.Remote;
import java.util.Properties;

/**
 * A JDBC connection pool of the server, as its administrators and clients
 * see it.
 */
public interface Pool extends Remote {

  public Object reserve() throws Exception;

  public Object reserveNoWait() throws Exception;

  public Object reserveWaitSecs(int seconds) throws Exception;

  public Properties getProperties() throws Exception;

  public void disableDroppingUsers() throws Exception;

  public void disableFreezingUsers() throws Exception;

  public void enable() throws Exception;

  public void reset() throws Exception;

  public void shrink() throws Exception;

  public void shutdownHard() throws Exception;

  public void shutdownSoft() throws Exception;
}
