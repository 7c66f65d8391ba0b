package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSServerMBean {
   String getName();

   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);

   long getBytesMaximum();

   long getBytesThresholdHigh();

   long getBytesThresholdLow();

   long getMessagesMaximum();

   long getMessagesThresholdHigh();

   long getMessagesThresholdLow();

   JMSDestinationMBean[] getDestinations();

   JMSSessionPoolMBean[] getSessionPools();

   JMSStoreMBean getStore();

   JMSTemplateMBean getTemporaryTemplate();

   boolean isJDBCStoreUpgradeEnabled();

}
