package weblogic.management.configuration;

/**
 * A pool of JMS sessions that run a listener class.
 */
public interface JMSSessionPoolMBean extends ConfigurationMBean {

}
