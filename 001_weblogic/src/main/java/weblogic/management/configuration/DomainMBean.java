/*
 * Declares domain-level operations: accessors for subordinate MBeans and the root directory, a
 * modification time, an active flag and managed-server discovery.
 */
package weblogic.management.configuration;

public interface DomainMBean extends TargetMBean {

  void discoverManagedServers();

  ApplicationManagerMBean getApplicationManager();

  JTAMBean getJTA();

  long getLastModificationTime();

  LogMBean getLog();

  RepositoryMBean getRepository();

  String getRootDirectory();

  SecurityMBean getSecurity();

  boolean isActive();

  void setRepository(RepositoryMBean repository);


}
