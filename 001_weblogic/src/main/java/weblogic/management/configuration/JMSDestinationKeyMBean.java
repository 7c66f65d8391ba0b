package weblogic.management.configuration;

/**
 * A sort key of the messages of a JMS destination.
 */
public interface JMSDestinationKeyMBean extends ConfigurationMBean {

}
