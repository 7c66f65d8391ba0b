package weblogic.management.configuration;

/**
 * A JMS server: its destinations, store and templates.
 */
public interface JMSServerMBean extends DeploymentMBean {

}
