package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * A server of the domain.
 */
public interface ServerMBean extends KernelMBean, TargetMBean {

  ClusterMBean getCluster();

  void setCluster(ClusterMBean value) throws InvalidAttributeValueException;

  DomainLogFilterMBean getDomainLogFilter();

  void setDomainLogFilter(DomainLogFilterMBean value) throws InvalidAttributeValueException;

  String getListenAddress();

  void setListenAddress(String value) throws InvalidAttributeValueException;

  int getListenPort();

  void setListenPort(int value) throws InvalidAttributeValueException;

  LogMBean getLog();

  MachineMBean getMachine();

  void setMachine(MachineMBean value) throws InvalidAttributeValueException;

  String getRootDirectory();

  void setRootDirectory(String value) throws InvalidAttributeValueException;

  SSLMBean getSSL();

  ServerDebugMBean getServerDebug();

  ServerRuntimeMBean getServerRuntime();

  void setServerRuntime(ServerRuntimeMBean runtime);

  WebServerMBean getWebServer();

  ServerRuntimeMBean lookupServerRuntime();

  void updateDeployments();

  int getAcceptBacklog();

  void setAcceptBacklog(int value) throws InvalidAttributeValueException;

  int getAdministrationPort();

  void setAdministrationPort(int value) throws InvalidAttributeValueException;

  void setDefaultIIOPPassword(String value) throws InvalidAttributeValueException;

  void setDefaultIIOPUser(String value) throws InvalidAttributeValueException;

  void setDefaultProtocol(String value) throws InvalidAttributeValueException;

  void setDefaultSecureProtocol(String value) throws InvalidAttributeValueException;

  void setHelpPageURL(String value) throws InvalidAttributeValueException;

  void setHttpdEnabled(boolean value) throws InvalidAttributeValueException;

  void setIIOPEnabled(boolean value) throws InvalidAttributeValueException;

  void setIdlePeriodsUntilTimeout(int value) throws InvalidAttributeValueException;

  void setJDBCLogFileName(String value) throws InvalidAttributeValueException;

  void setJDBCLoggingEnabled(boolean value) throws InvalidAttributeValueException;

  void setJNDITransportableObjectFactoryList(String[] value) throws InvalidAttributeValueException;

  int getListenThreadStartDelaySecs();

  void setListenThreadStartDelaySecs(int value) throws InvalidAttributeValueException;

  int getLoginTimeoutMillis();

  void setLoginTimeoutMillis(int value) throws InvalidAttributeValueException;

  void setNativeIOEnabled(boolean value) throws InvalidAttributeValueException;

  void setNetworkClassLoadingEnabled(boolean value) throws InvalidAttributeValueException;

  void setPeriodLength(int value) throws InvalidAttributeValueException;

  void setResponseTimeout(int value) throws InvalidAttributeValueException;

  void setReverseDNSAllowed(boolean value) throws InvalidAttributeValueException;

  void setRjvmIdleTimeout(int value) throws InvalidAttributeValueException;

  void setSocketReaderTimeoutMaxMillis(int value) throws InvalidAttributeValueException;

  void setSocketReaderTimeoutMinMillis(int value) throws InvalidAttributeValueException;

  void setSystemPassword(String value) throws InvalidAttributeValueException;

  void setThreadPoolPercentSocketReaders(int value) throws InvalidAttributeValueException;

  void setThreadPoolSize(int value) throws InvalidAttributeValueException;

  void setMaxT3MessageSize(int value) throws InvalidAttributeValueException;

  void setTunnelingClientPingSecs(int value) throws InvalidAttributeValueException;

  void setTunnelingClientTimeoutSecs(int value) throws InvalidAttributeValueException;

  void setWorkspaceShowUserKeysOnly(boolean value) throws InvalidAttributeValueException;

  void setZACEnabled(boolean value) throws InvalidAttributeValueException;

  void setZACPublishRoot(String value) throws InvalidAttributeValueException;

  ExecuteQueueMBean[] getExecuteQueues();

  boolean isConsoleInputEnabled();

  String getJavaCompiler();

  String getJavaCompilerPreClassPath();

  String getJavaCompilerPostClassPath();

  void setJavaCompiler(String value) throws InvalidAttributeValueException;

  boolean isReverseDNSAllowed();
}
