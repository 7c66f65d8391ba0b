package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A sort key of the messages of a JMS destination.
 */
public interface JMSDestinationKeyMBean extends ConfigurationMBean {

  String getProperty();

  void setProperty(String value) throws InvalidAttributeValueException;

  String getDirection();

  void setDirection(String value) throws InvalidAttributeValueException;

   String getName();


   String getKeyType();
}
