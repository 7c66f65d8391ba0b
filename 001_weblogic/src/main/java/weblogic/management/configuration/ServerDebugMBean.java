package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The debug flags of a server.
 */
public interface ServerDebugMBean extends KernelDebugMBean {

  void setDebugAbbreviation(boolean value) throws InvalidAttributeValueException;

  void setDebugCluster(boolean value) throws InvalidAttributeValueException;

  void setDebugClusterAnnouncements(boolean value) throws InvalidAttributeValueException;

  void setDebugClusterFragments(boolean value) throws InvalidAttributeValueException;

  void setDebugClusterHeartbeats(boolean value) throws InvalidAttributeValueException;

  void setDebugConnection(boolean value) throws InvalidAttributeValueException;

  void setDebugFailOver(boolean value) throws InvalidAttributeValueException;

  boolean getDebugHttp();

  void setDebugHttp(boolean value) throws InvalidAttributeValueException;

  void setDebugJNDI(boolean value) throws InvalidAttributeValueException;

  void setDebugJNDIFactories(boolean value) throws InvalidAttributeValueException;

  void setDebugJNDIResolution(boolean value) throws InvalidAttributeValueException;

  void setDebugLoadBalancing(boolean value) throws InvalidAttributeValueException;

  void setDebugMessaging(boolean value) throws InvalidAttributeValueException;

  void setDebugReplication(boolean value) throws InvalidAttributeValueException;

  void setDebugReplicationDetails(boolean value) throws InvalidAttributeValueException;

  void setDebugRouting(boolean value) throws InvalidAttributeValueException;

  void setDebugSecurityRealm(boolean value) throws InvalidAttributeValueException;

  void setDebugTunnelingConnection(boolean value) throws InvalidAttributeValueException;

  void setDebugTunnelingConnectionTimeout(boolean value) throws InvalidAttributeValueException;

  boolean getListenThreadDebug();

  boolean getMagicThreadDumpBackToSocket();

  void setMagicThreadDumpBackToSocket(boolean value) throws InvalidAttributeValueException;

  boolean isMagicThreadDumpEnabled();

  void setMagicThreadDumpEnabled(boolean value) throws InvalidAttributeValueException;

  String getMagicThreadDumpFile();

  void setMagicThreadDumpFile(String value) throws InvalidAttributeValueException;

  String getMagicThreadDumpHost();

  void setMagicThreadDumpHost(String value) throws InvalidAttributeValueException;

}
