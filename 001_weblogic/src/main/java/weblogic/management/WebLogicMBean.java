package weblogic.management;

import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistration;
import javax.management.NotificationBroadcaster;

import weblogic.management.configuration.ConfigurationException;

/**
 * What every MBean of the server offers: JMX dynamic access, registration
 * callbacks, notifications, and its name, type and parent.
 */
public interface WebLogicMBean extends DynamicMBean, MBeanRegistration, NotificationBroadcaster {

  String getName();

  void setName(String name) throws InvalidAttributeValueException, ManagementException;

  String getType();

  WebLogicObjectName getObjectName();

  WebLogicMBean getParent();

  void setParent(WebLogicMBean parent) throws ConfigurationException;

  boolean isCachingDisabled();

  boolean isRegistered();
}
