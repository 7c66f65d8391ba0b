package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A class whose main runs when a target server shuts down.
 */
public interface ShutdownClassMBean extends DeploymentMBean {

  String getArguments();

  String getClassName();

  void setArguments(String arguments) throws javax.management.InvalidAttributeValueException;

  void setClassName(String className) throws javax.management.InvalidAttributeValueException;

}
