package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Attribute defaults shared by the JMS destinations made from this template.
 */
public interface JMSTemplateMBean extends ConfigurationMBean {

  boolean addDestination(JMSDestinationMBean destination) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  boolean addDestinationKey(JMSDestinationKeyMBean destinationKey);

  long getBytesMaximum();

  long getBytesThresholdHigh();

  long getBytesThresholdLow();

  java.lang.String getDeliveryModeOverride();

  JMSDestinationKeyMBean[] getDestinationKeys();

  JMSDestinationMBean[] getDestinations();

  long getMessagesMaximum();

  long getMessagesThresholdHigh();

  long getMessagesThresholdLow();

  int getPriorityOverride();

  long getTimeToLiveOverride();

  boolean removeDestination(JMSDestinationMBean destination) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  boolean removeDestinationKey(JMSDestinationKeyMBean destinationKey);

  void setBytesMaximum(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setBytesThresholdHigh(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setBytesThresholdLow(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setDeliveryModeOverride(java.lang.String value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setDestinationKeys(JMSDestinationKeyMBean[] value) throws javax.management.InvalidAttributeValueException;

  void setMessagesMaximum(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setMessagesThresholdHigh(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setMessagesThresholdLow(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setPriorityOverride(int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setTimeToLiveOverride(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

   String getName();


   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);
}
