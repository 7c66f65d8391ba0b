package weblogic.management.configuration;

/**
 * The HTTP server of a server, or a virtual host.
 */
public interface WebServerMBean extends DeploymentMBean {

}
