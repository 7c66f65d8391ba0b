package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The settings of the server kernel: log, execute queues, sockets.
 */
public interface KernelMBean extends ConfigurationMBean {

  LogMBean getLog();

  boolean isStdoutEnabled();

  void setStdoutEnabled(boolean value) throws InvalidAttributeValueException;

  int getStdoutSeverityLevel();

  void setStdoutSeverityLevel(int level) throws InvalidAttributeValueException;

  boolean isStdoutDebugEnabled();

  boolean isLogRemoteExceptionsEnabled();

  String getDefaultProtocol();

  String getDefaultSecureProtocol();

  int getCompleteT3MessageTimeout();

  int getMaxT3MessageSize();

  int getThreadPoolSize();
}
