package weblogic.management;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectName;

import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;

/**
 * The home through which the MBeans of a server (or, on the administration
 * server, of the whole domain) are created, found and deleted.
 */
public interface MBeanHome extends java.rmi.Remote {

  String getDomainName();

  Set getAllMBeans(String domain);

  Set getAllMBeans();

  Set getMBeansByClass(Class cls);

  Set getMBeansByClass(Class cls, String domain);

  Set getMBeansByType(String type);

  Set getMBeansByType(String type, String domain);

  RemoteMBeanServer getMBeanServer();

  WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException;

  WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException;

  WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent)
    throws MBeanCreationException;

  WebLogicMBean getMBean(String name, Class cls) throws InstanceNotFoundException;

  WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException;

  WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException;

  WebLogicMBean getMBean(ObjectName name) throws InstanceNotFoundException;

  ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException;

  ConfigurationMBean createConfigurationMBean(String name, String type) throws MBeanCreationException;

  ConfigurationMBean createConfigurationMBean(String name, String type, ConfigurationMBean parent)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException;

  ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateConfigurationMBean(String name, String type) throws MBeanCreationException;

  ConfigurationMBean findOrCreateConfigurationMBean(String name, String type, ConfigurationMBean parent)
    throws MBeanCreationException;

  ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException;

  ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException;

  ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException;

  DomainMBean getActiveDomain();

  RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException;

  RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException;

  void addManagedHome(MBeanHome home, String serverName, String host, int port);

  void deleteMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException;

  void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException;
}
