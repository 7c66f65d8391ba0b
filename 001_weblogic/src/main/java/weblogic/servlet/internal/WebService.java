package weblogic.servlet.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.management.DeploymentException;
import weblogic.management.configuration.ServerMBean;
import weblogic.server.Server;

/**
 * The servlet engine's service, as far as the administration code calls it: the server's own
 * servlets, registered by name and class before the web service starts them, and the managed
 * server's web configuration.
 */
public final class WebService {
  private static final List internalServlets = new ArrayList();
  private static ServerMBean configuredServer = null;
  private static HttpServer defaultServer = null;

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

  /**
   * The HTTP server of this server's web server settings, made on first use.
   */
  public static synchronized HttpServer defaultHttpServer() {
    if (defaultServer == null && Server.getConfig() != null && Server.getConfig().getWebServer() != null) {
      defaultServer = new HttpServer(Server.getConfig().getWebServer());
    }
    return defaultServer;
  }

  /**
   * Registers the server's own servlets with the default HTTP server.
   */
  public static synchronized void initializeInternalServlets() {
    HttpServer hs = defaultHttpServer();
    for (int i = 0; hs != null && i < internalServlets.size(); i++) {
      String[] s = (String[]) internalServlets.get(i);
      hs.registerServlet(s[0], s[1], s[2]);
    }
  }
}
