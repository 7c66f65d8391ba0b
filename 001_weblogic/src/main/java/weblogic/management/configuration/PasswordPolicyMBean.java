package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Rules for passwords and for locking out users.
 */
public interface PasswordPolicyMBean extends ConfigurationMBean {

  void setMinimumPasswordLength(int value) throws InvalidAttributeValueException;

}
