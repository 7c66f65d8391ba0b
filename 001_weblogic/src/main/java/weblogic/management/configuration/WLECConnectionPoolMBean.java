package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A pool of connections to a transaction monitor domain.
 */
public interface WLECConnectionPoolMBean extends DeploymentMBean {

  void setApplicationPassword(String value) throws InvalidAttributeValueException;

  void setCertificateAuthenticationEnabled(boolean value) throws InvalidAttributeValueException;

  void setFailoverAddresses(String[] value) throws InvalidAttributeValueException;

  void setMaximumEncryptionLevel(int value) throws InvalidAttributeValueException;

  void setMaximumPoolSize(int value) throws InvalidAttributeValueException;

  void setMinimumEncryptionLevel(int value) throws InvalidAttributeValueException;

  void setMinimumPoolSize(int value) throws InvalidAttributeValueException;

  void setPrimaryAddresses(String[] value) throws InvalidAttributeValueException;

  void setSecurityContextEnabled(boolean value) throws InvalidAttributeValueException;

  void setUserName(String value) throws InvalidAttributeValueException;

  void setUserPassword(String value) throws InvalidAttributeValueException;

  void setUserRole(String value) throws InvalidAttributeValueException;

  void setWLEDomain(String value) throws InvalidAttributeValueException;

}
