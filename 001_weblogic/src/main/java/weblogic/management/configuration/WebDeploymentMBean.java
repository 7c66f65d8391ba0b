package weblogic.management.configuration;

/**
 * A deployment that web servers serve.
 */
public interface WebDeploymentMBean extends DeploymentMBean {

}
