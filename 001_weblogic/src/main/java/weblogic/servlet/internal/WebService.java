package weblogic.servlet.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.management.DeploymentException;
import weblogic.management.configuration.ServerMBean;

/**
 * The servlet engine's service, as far as the administration code calls it: the server's own
 * servlets, registered by name and class before the web service starts them, and the managed
 * server's web configuration.
 */
public final class WebService {
  private static final List internalServlets = new ArrayList();
  private static ServerMBean configuredServer = null;

  private WebService() {
  }

  /**
   * Registers one of the server's own servlets; path null means /name.
   */
  public static synchronized void registerInternalServlet(String name, String className, String path) {
    internalServlets.add(new String[] { name, className, path == null ? "/" + name : path });
  }

  /**
   * The registered servlets as {name, class, path}.
   */
  public static synchronized List getInternalServlets() {
    return new ArrayList(internalServlets);
  }

  public static synchronized void configureWebForManagedServer(ServerMBean server)
      throws DeploymentException, java.io.IOException {
    if (server == null) throw new DeploymentException("No server to configure the web service for");
    configuredServer = server;
  }

  public static synchronized ServerMBean getConfiguredServer() {
    return configuredServer;
  }
}
