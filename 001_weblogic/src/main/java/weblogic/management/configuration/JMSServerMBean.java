package weblogic.management.configuration;

/**
 * A JMS server: its destinations, store and templates.
 */
public interface JMSServerMBean extends DeploymentMBean {

   String getName();


   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);


   long getBytesMaximum();
   void setBytesMaximum(long value) throws javax.management.InvalidAttributeValueException;


   long getBytesThresholdHigh();
   void setBytesThresholdHigh(long value) throws javax.management.InvalidAttributeValueException;


   long getBytesThresholdLow();
   void setBytesThresholdLow(long value) throws javax.management.InvalidAttributeValueException;


   long getMessagesMaximum();
   void setMessagesMaximum(long value) throws javax.management.InvalidAttributeValueException;


   long getMessagesThresholdHigh();
   void setMessagesThresholdHigh(long value) throws javax.management.InvalidAttributeValueException;


   long getMessagesThresholdLow();
   void setMessagesThresholdLow(long value) throws javax.management.InvalidAttributeValueException;


   JMSDestinationMBean[] getDestinations();
   void setDestinations(JMSDestinationMBean[] destinations) throws javax.management.InvalidAttributeValueException;
   boolean addDestination(JMSDestinationMBean destination);


   JMSSessionPoolMBean[] getSessionPools();
   void setSessionPools(JMSSessionPoolMBean[] sessionPools) throws javax.management.InvalidAttributeValueException;
   boolean addSessionPool(JMSSessionPoolMBean sessionPool);


   JMSStoreMBean getStore();
   void setStore(JMSStoreMBean store) throws javax.management.InvalidAttributeValueException;


   JMSTemplateMBean getTemporaryTemplate();
   void setTemporaryTemplate(JMSTemplateMBean template) throws javax.management.InvalidAttributeValueException;


   boolean isJDBCStoreUpgradeEnabled();
}
