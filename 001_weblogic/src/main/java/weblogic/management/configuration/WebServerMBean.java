package weblogic.management.configuration;

import java.util.Map;

import javax.management.InvalidAttributeValueException;

/**
 * The HTTP server of a server, or a virtual host.
 */
public interface WebServerMBean extends DeploymentMBean {

  boolean addWebDeployment(WebDeploymentMBean deployment);

  boolean removeWebDeployment(WebDeploymentMBean deployment);

  WebDeploymentMBean[] getWebDeployments();

  void updateDeployments();

  void setCharsets(Map value) throws InvalidAttributeValueException;

  void setClusteringEnabled(boolean value) throws InvalidAttributeValueException;

  void setDebugEnabled(boolean value) throws InvalidAttributeValueException;

  WebAppComponentMBean getDefaultWebApp();

  void setDefaultWebApp(WebAppComponentMBean value) throws InvalidAttributeValueException;

  void setEventsEnabled(boolean value) throws InvalidAttributeValueException;

  void setHttpsKeepAliveSecs(int value) throws InvalidAttributeValueException;

  void setKeepAliveEnabled(boolean value) throws InvalidAttributeValueException;

  void setKeepAliveSecs(int value) throws InvalidAttributeValueException;

  void setLogFileBufferKBytes(int value) throws InvalidAttributeValueException;

  void setLogFileFlushSecs(int value) throws InvalidAttributeValueException;

  void setLogFileFormat(String value) throws InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  void setLogFileName(String value) throws InvalidAttributeValueException;

  void setLogRotationPeriodMins(int value) throws InvalidAttributeValueException;

  void setLogRotationType(String value) throws InvalidAttributeValueException;

  void setLoggingEnabled(boolean value) throws InvalidAttributeValueException;

  void setMaxLogFileSizeKBytes(int value) throws InvalidAttributeValueException;

  void setPostTimeoutSecs(int value) throws InvalidAttributeValueException;

  void setURLResource(Map value) throws InvalidAttributeValueException;

  void setWriteChunkBytes(int value) throws InvalidAttributeValueException;

  boolean isEventsEnabled();

  boolean isLoggingEnabled();

  boolean isWAPEnabled();

  String getLogFileName();

  String getLogFileFormat();

  int getLogFileFlushSecs();

  int getLogFileBufferKBytes();

  int getMaxLogFileSizeKBytes();

  int getLogRotationPeriodMins();

  String getLogRotationTimeBegin();

  String getLogRotationType();

  int getWriteChunkBytes();

  Map getURLResource();

  int getPostTimeoutSecs();

  int getMaxPostTimeSecs();

  int getMaxPostSize();
}
