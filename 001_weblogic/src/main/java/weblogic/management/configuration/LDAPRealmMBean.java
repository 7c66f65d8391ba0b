package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A realm that reads users and groups from an LDAP directory.
 */
public interface LDAPRealmMBean extends BasicRealmMBean {

  void setAuthProtocol(String value) throws InvalidAttributeValueException;

  void setCredential(String value) throws InvalidAttributeValueException;

  void setGroupDN(String value) throws InvalidAttributeValueException;

  void setGroupIsContext(boolean value) throws InvalidAttributeValueException;

  void setGroupNameAttribute(String value) throws InvalidAttributeValueException;

  void setGroupUsernameAttribute(String value) throws InvalidAttributeValueException;

  void setLDAPURL(String value) throws InvalidAttributeValueException;

  void setPrincipal(String value) throws InvalidAttributeValueException;

  void setSSLEnable(boolean value) throws InvalidAttributeValueException;

  void setUserAuthentication(String value) throws InvalidAttributeValueException;

  void setUserDN(String value) throws InvalidAttributeValueException;

  void setUserNameAttribute(String value) throws InvalidAttributeValueException;

  void setUserPasswordAttribute(String value) throws InvalidAttributeValueException;

}
