package weblogic.management.configuration;

/**
 * The persistent store of a JMS server.
 */
public interface JMSStoreMBean extends ConfigurationMBean {

}
