package weblogic.management.internal;

import weblogic.management.Admin;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The management service in the server's list of services. The server
 * initializes and starts the administration itself (Admin.initialize,
 * start, postStart and finish); as a service it makes sure that was done
 * before the services after it start.
 */
public class AdminService implements ServerService {

  public void initialize() throws ServiceFailureException {
    if (!Admin.isInitialized()) {
      throw new ServiceFailureException("the administration of this server is not initialized");
    }
  }

  public void start() throws ServiceFailureException {
    if (Admin.getLocalServer() == null) {
      throw new ServiceFailureException("this server has no configuration");
    }
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
  }
}
