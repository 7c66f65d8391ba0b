package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A consumer of a JMS destination that hands messages to a session pool.
 */
public interface JMSConnectionConsumerMBean extends ConfigurationMBean {

  void setMessagesMaximum(int value) throws InvalidAttributeValueException;

  void setSelector(String value) throws InvalidAttributeValueException;

  void setDestination(String value) throws InvalidAttributeValueException;

  int getMessagesMaximum();

  String getSelector();

  String getDestination();

}
