package weblogic.management.configuration;

/**
 * A deployment that web servers serve.
 */
public interface WebDeploymentMBean extends DeploymentMBean {

  boolean addWebServer(WebServerMBean webServer);

  boolean removeWebServer(WebServerMBean webServer);

  WebServerMBean[] getWebServers();

  void setWebServers(WebServerMBean[] webServers);

}
