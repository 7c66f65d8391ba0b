package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A class whose main runs when a target server starts.
 */
public interface StartupClassMBean extends DeploymentMBean {

  String getArguments();

  String getClassName();

  boolean getFailureIsFatal();

  void setArguments(String arguments) throws javax.management.InvalidAttributeValueException;

  void setClassName(String className) throws javax.management.InvalidAttributeValueException;

  void setFailureIsFatal(boolean failureIsFatal);

}
