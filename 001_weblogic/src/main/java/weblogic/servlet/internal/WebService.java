package weblogic.servlet.internal;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import weblogic.management.DeploymentException;
import weblogic.management.configuration.ServerMBean;

/**
 * The web service of the server, as the administration calls it: the
 * servlets that the server itself serves (name, class and path), and the
 * configuration of the web server of a managed server.
 */
public class WebService {

  private static final Map internalServlets = new HashMap();   // name -> {class name, path}

  public static void registerInternalServlet(String name, String className, String path) {
    synchronized (internalServlets) {
      internalServlets.put(name, new String[] { className, path == null ? "/" + name + "/*" : path });
    }
  }

  /**
   * Makes the web server of a managed server, and the web deployments of its
   * configuration, known before the server's configuration is handed to it.
   */
  public static void configureWebForManagedServer(ServerMBean server)
    throws DeploymentException, IOException
  {
    if (server.getWebServer() == null) {
      throw new DeploymentException("server " + server.getName() + " has no web server");
    }
    server.getWebServer().getWebDeployments();
  }
}
