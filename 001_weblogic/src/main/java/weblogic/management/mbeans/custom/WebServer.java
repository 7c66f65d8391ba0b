package weblogic.management.mbeans.custom;

/**
 * The HTTP server of a server, or a virtual host: a target of web
 * deployments.
 */
public class WebServer extends DeploymentTarget {

  public WebServer(String type) {
    super(type);
  }
}
