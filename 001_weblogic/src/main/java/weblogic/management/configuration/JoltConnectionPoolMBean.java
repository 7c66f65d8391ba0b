package weblogic.management.configuration;

/**
 * A pool of connections to a transaction monitor through its Java client.
 */
public interface JoltConnectionPoolMBean extends DeploymentMBean {

}
