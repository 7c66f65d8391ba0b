package weblogic.jndi.internal;

import weblogic.rmi.internal.BasicRequestDispatcher;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's naming service: it makes the root of the naming tree, the default of initial
 * contexts made in the server.
 */
public class NamingService implements ServerService {
  public void initialize() throws ServiceFailureException {
    // the root answers other servers and clients at its well-known id
    try {
      new BasicRequestDispatcher(InitialReferenceConstants.ROOT_NAMING_NODE_ID, RootNamingNode.getRoot()).incrementRefCount();
    } catch (java.rmi.RemoteException e) {
      throw new ServiceFailureException("naming service", e);
    }
    // A context made in the server without an environment is on this tree.
    if (System.getProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY) == null)
      System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    // Names of the java:, t3: and http: URLs go to the URL context factories.
    if (System.getProperty(javax.naming.Context.URL_PKG_PREFIXES) == null)
      System.setProperty(javax.naming.Context.URL_PKG_PREFIXES, "weblogic.jndi.factories");
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
  }
}
