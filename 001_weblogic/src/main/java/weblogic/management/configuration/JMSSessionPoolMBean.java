package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A pool of JMS sessions that run a listener class.
 */
public interface JMSSessionPoolMBean extends ConfigurationMBean {

  void setAcknowledgeMode(String value) throws InvalidAttributeValueException;

  void setConnectionFactory(String value) throws InvalidAttributeValueException;

  void setListenerClass(String value) throws InvalidAttributeValueException;

  void setSessionsMaximum(int value) throws InvalidAttributeValueException;

  void setTransacted(boolean value) throws InvalidAttributeValueException;

   String getName();


   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);


   String getConnectionFactory();


   String getListenerClass();


   String getAcknowledgeMode();


   int getSessionsMaximum();


   boolean isTransacted();

   JMSConnectionConsumerMBean[] getConnectionConsumers();
   void setConnectionConsumers(JMSConnectionConsumerMBean[] value) throws InvalidAttributeValueException;
   boolean addConnectionConsumer(JMSConnectionConsumerMBean value);
}
