package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A JMS queue.
 */
public interface JMSQueueMBean extends JMSDestinationMBean {
}
