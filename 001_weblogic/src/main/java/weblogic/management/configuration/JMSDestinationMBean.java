package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A JMS destination (queue or topic) of a JMS server.
 */
public interface JMSDestinationMBean extends ConfigurationMBean, JMSTemplateMBean {

  String getJNDIName();

  void setJNDIName(String value) throws InvalidAttributeValueException;


   String getStoreEnabled();
   void setStoreEnabled(String storeEnabled) throws javax.management.InvalidAttributeValueException;


   JMSTemplateMBean getTemplate();
   void setTemplate(JMSTemplateMBean template) throws javax.management.InvalidAttributeValueException;
}
