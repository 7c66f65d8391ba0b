package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSTopicMBean extends JMSDestinationMBean {
   String getMulticastAddress();

   int getMulticastPort();

   int getMulticastTTL();

}
