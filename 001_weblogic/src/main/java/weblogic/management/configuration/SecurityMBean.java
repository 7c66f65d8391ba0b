package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The security settings of the domain: realm, password policy, salt.
 */
public interface SecurityMBean extends ConfigurationMBean {

  PasswordPolicyMBean getPasswordPolicy();

  void setPasswordPolicy(PasswordPolicyMBean value) throws InvalidAttributeValueException;

  RealmMBean getRealm();

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  String getSystemUser();

  void setSystemUser(String value) throws InvalidAttributeValueException;

  void setAuditProviderClassName(String value) throws InvalidAttributeValueException;

  void setConnectionFilter(String value) throws InvalidAttributeValueException;

  void setGuestDisabled(boolean value) throws InvalidAttributeValueException;

  void setLogAllChecksEnabled(boolean value) throws InvalidAttributeValueException;

}
