package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSTemplateMBean {
   String getName();

   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);

   long getBytesMaximum();

   long getBytesThresholdHigh();

   long getBytesThresholdLow();

   long getMessagesMaximum();

   long getMessagesThresholdHigh();

   long getMessagesThresholdLow();

   int getPriorityOverride();

   long getTimeToLiveOverride();

   String getDeliveryModeOverride();

   JMSDestinationKeyMBean[] getDestinationKeys();

}
