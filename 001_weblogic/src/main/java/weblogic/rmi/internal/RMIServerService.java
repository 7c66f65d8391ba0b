/*
 * Server service whose initialize sets up the OID manager and then the clusterable remote binder
 * factory, in that order; shutdown, start and suspend do nothing.
 */
package weblogic.rmi.internal;

import weblogic.rmi.cluster.ClusterableRemoteBinderFactory;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

public class RMIServerService implements ServerService {
  public void initialize() throws ServiceFailureException {
    OIDManager.getOIDManager().initialize();
    ClusterableRemoteBinderFactory.initialize();
  }

  public void shutdown() {
  }

  public void start() {
  }

  public void suspend() {
  }
}
