package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration of a JDBC connection pool.
 */
public interface JDBCConnectionPoolMBean extends DeploymentMBean {

  String getACLName();

  int getCapacityIncrement();

  String getDriverName();

  int getInitialCapacity();

  weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean getJDBCConnectionPoolRuntime();

  int getJDBCXADebugLevel();

  int getLoginDelaySeconds();

  int getMaxCapacity();

  java.util.Properties getProperties();

  int getRefreshMinutes();

  int getShrinkPeriodMinutes();

  boolean getSupportsLocalTransaction();

  boolean getTestConnectionsOnRelease();

  boolean getTestConnectionsOnReserve();

  String getTestTableName();

  String getURL();

  boolean isShrinkingEnabled();

  void setACLName(String value) throws InvalidAttributeValueException;

  void setCapacityIncrement(int value) throws InvalidAttributeValueException;

  void setDriverName(String value) throws InvalidAttributeValueException;

  void setInitialCapacity(int value) throws InvalidAttributeValueException;

  void setJDBCConnectionPoolRuntime(weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean value) throws InvalidAttributeValueException;

  void setJDBCXADebugLevel(int value) throws InvalidAttributeValueException;

  void setLoginDelaySeconds(int value) throws InvalidAttributeValueException;

  void setMaxCapacity(int value) throws InvalidAttributeValueException;

  void setProperties(java.util.Properties p) throws InvalidAttributeValueException;

  void setRefreshMinutes(int m) throws InvalidAttributeValueException;

  void setShrinkPeriodMinutes(int value) throws InvalidAttributeValueException;

  void setShrinkingEnabled(boolean value) throws InvalidAttributeValueException;

  void setSupportsLocalTransaction(boolean value) throws InvalidAttributeValueException;

  void setTestConnectionsOnRelease(boolean c) throws InvalidAttributeValueException;

  void setTestConnectionsOnReserve(boolean c) throws InvalidAttributeValueException;

  void setTestTableName(String name) throws InvalidAttributeValueException;

  void setURL(String s) throws InvalidAttributeValueException;

}
