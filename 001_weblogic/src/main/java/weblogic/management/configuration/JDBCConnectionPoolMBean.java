package weblogic.management.configuration;

import java.util.Properties;

/**
 * The configuration of a JDBC connection pool.
 */
public interface JDBCConnectionPoolMBean extends DeploymentMBean {

  String getACLName();
  String getDriverName();
  String getURL();
  Properties getProperties();
  int getMaxCapacity();
  int getInitialCapacity();
  int getCapacityIncrement();
  boolean isShrinkingEnabled();
  int getShrinkPeriodMinutes();
  int getLoginDelaySeconds();
  int getJDBCXADebugLevel();
  int getRefreshMinutes();
  String getTestTableName();
  boolean getTestConnectionsOnRelease();
  boolean getTestConnectionsOnReserve();
  boolean getSupportsLocalTransaction();
}
