package weblogic.management.configuration;

/**
 * A pool of connections to a transaction monitor domain.
 */
public interface WLECConnectionPoolMBean extends DeploymentMBean {

}
