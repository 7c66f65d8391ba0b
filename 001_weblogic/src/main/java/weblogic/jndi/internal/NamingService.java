package weblogic.jndi.internal;

import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's naming service: it makes the root of the naming tree.
 */
public class NamingService implements ServerService {
  public void initialize() throws ServiceFailureException {
    RootNamingNode.getRoot();
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() throws ServiceFailureException {
  }
}
