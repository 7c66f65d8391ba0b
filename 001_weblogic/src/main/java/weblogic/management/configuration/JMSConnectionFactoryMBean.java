package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration of a JMS connection factory.
 */
public interface JMSConnectionFactoryMBean extends DeploymentMBean {

  boolean getAllowCloseInOnMessage();

  java.lang.String getClientId();

  java.lang.String getDefaultDeliveryMode();

  int getDefaultPriority();

  long getDefaultTimeToLive();

  java.lang.String getJNDIName();

  int getMessagesMaximum();

  java.lang.String getOverrunPolicy();

  long getTransactionTimeout();

  boolean isUserTransactionsEnabled();

  void setAllowCloseInOnMessage(boolean allowCloseInOnMessage) throws javax.management.InvalidAttributeValueException;

  void setClientId(java.lang.String clientId) throws javax.management.InvalidAttributeValueException;

  void setDefaultDeliveryMode(java.lang.String defaultDeliveryMode) throws javax.management.InvalidAttributeValueException;

  void setDefaultPriority(int defaultPriority) throws javax.management.InvalidAttributeValueException;

  void setDefaultTimeToLive(long defaultTimeToLive) throws javax.management.InvalidAttributeValueException;

  void setJNDIName(java.lang.String jndiName) throws javax.management.InvalidAttributeValueException;

  void setMessagesMaximum(int messagesMaximum) throws javax.management.InvalidAttributeValueException;

  void setOverrunPolicy(java.lang.String overrunPolicy) throws javax.management.InvalidAttributeValueException;

  void setTransactionTimeout(long transactionTimeout) throws javax.management.InvalidAttributeValueException;

  void setUserTransactionsEnabled(boolean userTransactionsEnabled) throws javax.management.InvalidAttributeValueException;

   String getName();
}
