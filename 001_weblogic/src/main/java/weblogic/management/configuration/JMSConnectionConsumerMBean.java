package weblogic.management.configuration;

/**
 * A consumer of a JMS destination that hands messages to a session pool.
 */
public interface JMSConnectionConsumerMBean extends ConfigurationMBean {

}
