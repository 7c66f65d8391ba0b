package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The SSL settings of a server: whether it listens for SSL, where, and its keys and certificates.
 */
public interface SSLMBean extends ConfigurationMBean {

  boolean isEnabled();

  void setEnabled(boolean value) throws InvalidAttributeValueException;

  int getListenPort();

  void setListenPort(int value) throws InvalidAttributeValueException;

  void setCertAuthenticator(String value) throws InvalidAttributeValueException;

  String[] getCiphersuites();

  void setCiphersuites(String[] value) throws InvalidAttributeValueException;

  void setExportKeyLifespan(int value) throws InvalidAttributeValueException;

  void setCertificateCacheSize(int value) throws InvalidAttributeValueException;

  void setLoginTimeoutMillis(int value) throws InvalidAttributeValueException;

  void setHandlerEnabled(boolean value) throws InvalidAttributeValueException;

  void setUseJava(boolean value) throws InvalidAttributeValueException;

  boolean isClientCertificateEnforced();

  void setClientCertificateEnforced(boolean value) throws InvalidAttributeValueException;

  String getServerCertificateChainFileName();

  void setServerCertificateChainFileName(String value) throws InvalidAttributeValueException;

  String getServerCertificateFileName();

  void setServerCertificateFileName(String value) throws InvalidAttributeValueException;

  String getServerKeyFileName();

  void setServerKeyFileName(String value) throws InvalidAttributeValueException;

  String getTrustedCAFileName();

  void setTrustedCAFileName(String value) throws InvalidAttributeValueException;

}
