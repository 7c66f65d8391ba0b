package weblogic.jndi.internal;

import java.rmi.RemoteException;

import weblogic.rmi.internal.BasicRequestDispatcher;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.ServerReference;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's naming service: it makes the root of the naming tree, the default of initial
 * contexts made in the server, which answers other JVMs at its well-known id.
 */
public class NamingService implements ServerService {
  public void initialize() throws ServiceFailureException {
    try {
      ServerReference root = new BasicRequestDispatcher(InitialReferenceConstants.ROOT_NAMING_NODE_ID, RootNamingNode.getRoot());
      root.incrementRefCount();
    } catch (RemoteException e) {
      throw new ServiceFailureException("cannot export the naming tree", e);
    }
    // A context made in the server without an environment is on this tree.
    if (System.getProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY) == null)
      System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
  }
}
