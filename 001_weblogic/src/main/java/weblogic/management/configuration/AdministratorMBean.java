package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A person allowed to administer the domain.
 */
public interface AdministratorMBean extends ConfigurationMBean {

  void setEmailAddress(String value) throws InvalidAttributeValueException;

  void setPhoneNumber(String value) throws InvalidAttributeValueException;

}
