package weblogic.servlet.internal;


import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's web service: it makes the HTTP server of the local server's web server
 * configuration, starts and stops it, and registers the server's own servlets in its default
 * web application. It is the deployment handler of web applications: the web application
 * components that the configuration targets at this server are loaded into its HTTP server.
 */
public class WebService implements ServerService, DeploymentHandler {
  private static HttpServer defaultServer;
  private static final Hashtable internalServlets = new Hashtable();

  public void initialize() throws ServiceFailureException {
    WebServerMBean mbean = Admin.getLocalServer().getWebServer();
    if (mbean == null) throw new ServiceFailureException("the server has no web server configuration");
    HttpServer s = new HttpServer(mbean);
    s.initialize();
    defaultServer = s;
    DeploymentHandlerHome.addDeploymentHandler(this);
  }

  /** Loads a web application component from its application's folder; other kinds are ignored. */
  public void addDeployment(DeploymentMBean deployment) throws DeploymentException {
    if (!(deployment instanceof WebAppComponentMBean) || defaultServer == null) return;
    WebAppComponentMBean mbean = (WebAppComponentMBean) deployment;
    String path = mbean.getApplication().getPath() + File.separator + mbean.getURI();
    try {
      if (defaultServer.loadWebApp(mbean, path, null) == null)
        throw new DeploymentException("Could not load " + mbean.getName());
    } catch (weblogic.j2ee.DeploymentException e) {
      throw new DeploymentException(e);
    }
  }

  public void removeDeployment(DeploymentMBean deployment) throws UndeploymentException {
    if (deployment instanceof WebAppComponentMBean && defaultServer != null)
      defaultServer.unloadWebApp((WebAppComponentMBean) deployment);
  }

  public void start() throws ServiceFailureException {
    if (defaultServer != null) defaultServer.start();
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
    DeploymentHandlerHome.removeDeploymentHandler(this);
    if (defaultServer != null) defaultServer.shutdown();
  }

  public static HttpServer defaultHttpServer() {
    return defaultServer;
  }

  /**
   * Registers one of the server's own servlets; it is added to the default web application when
   * that is loaded (at once if it already is).
   */
  public static void registerInternalServlet(String name, String className, String path) {
    internalServlets.put(name, new String[] { className, path });
    if (defaultServer != null && defaultServer.getDefaultServletContext() != null) {
      defaultServer.registerServlet(name, className, path);
    }
  }

  public static void initializeInternalServlets() {
    for (Enumeration e = internalServlets.keys(); e.hasMoreElements();) {
      String name = (String) e.nextElement();
      String[] cp = (String[]) internalServlets.get(name);
      defaultServer.registerServlet(name, cp[0], cp[1]);
    }
  }

  /**
   * Checks that a managed server's configuration names the web server it is to run.
   */
  public static void configureWebForManagedServer(ServerMBean server)
      throws DeploymentException, java.io.IOException {
    if (server.getWebServer() == null) {
      throw new DeploymentException("server " + server.getName() + " has no web server configuration");
    }
  }
}
