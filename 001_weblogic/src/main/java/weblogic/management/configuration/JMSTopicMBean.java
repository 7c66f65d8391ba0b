package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A JMS topic.
 */
public interface JMSTopicMBean extends JMSDestinationMBean {

   String getMulticastAddress();


   int getMulticastPort();


   int getMulticastTTL();
}
