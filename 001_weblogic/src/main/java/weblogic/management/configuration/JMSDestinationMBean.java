package weblogic.management.configuration;

/**
 * A JMS destination (queue or topic) of a JMS server.
 */
public interface JMSDestinationMBean extends ConfigurationMBean {

}
