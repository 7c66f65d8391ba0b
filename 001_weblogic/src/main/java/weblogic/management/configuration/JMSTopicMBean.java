package weblogic.management.configuration;

/**
 * A JMS topic.
 */
public interface JMSTopicMBean extends JMSDestinationMBean {

}
