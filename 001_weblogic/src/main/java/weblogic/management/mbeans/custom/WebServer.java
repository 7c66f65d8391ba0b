package weblogic.management.mbeans.custom;

import weblogic.management.configuration.WebServerMBean;

/**
 * The HTTP server of a server, or a virtual host: a target of web
 * deployments.
 */
public class WebServer extends DeploymentTarget {

  public WebServer(String type) {
    super(type);
  }

  /** webServer is set only here, as Server sets server: the deployment code reads it. */
  public void postRegister(Boolean done) {
    super.postRegister(done);
    webServer = (WebServerMBean) mbean;
  }
}
