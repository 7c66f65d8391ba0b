package weblogic.server;

/**
 * A service of the server, initialized and started in the order of the server's list, suspended
 * and shut down in the reverse order.
 */
public interface ServerService {
  public void initialize() throws ServiceFailureException;

  public void start() throws ServiceFailureException;

  public void suspend() throws ServiceFailureException;

  public void shutdown() throws ServiceFailureException;
}
