package weblogic.management.internal;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectName;

import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;

/**
 * The MBean home of the administration server, bound as
 * weblogic.management.adminhome: the domain's MBeans through the home of the
 * administration server's MBean server.
 */
public class AdminMBeanHomeImpl implements MBeanHome, java.rmi.Remote {

  private final MBeanHome home;

  public AdminMBeanHomeImpl(MBeanHome home) {
    this.home = home;
  }

  public String getDomainName() {
    return home.getDomainName();
  }

  public Set getAllMBeans(String domain) {
    return home.getAllMBeans(domain);
  }

  public Set getAllMBeans() {
    return home.getAllMBeans();
  }

  public Set getMBeansByClass(Class cls) {
    return home.getMBeansByClass(cls);
  }

  public Set getMBeansByClass(Class cls, String domain) {
    return home.getMBeansByClass(cls, domain);
  }

  public Set getMBeansByType(String type) {
    return home.getMBeansByType(type);
  }

  public Set getMBeansByType(String type, String domain) {
    return home.getMBeansByType(type, domain);
  }

  public RemoteMBeanServer getMBeanServer() {
    return home.getMBeanServer();
  }

  public WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException {
    return home.createAdminMBean(name, type);
  }

  public WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException {
    return home.createAdminMBean(name, type, domain);
  }

  public WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
    return home.createAdminMBean(name, type, domain, parent);
  }

  public WebLogicMBean getMBean(String name, Class cls) throws InstanceNotFoundException {
    return home.getMBean(name, cls);
  }

  public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException {
    return home.getMBean(name, type);
  }

  public WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException {
    return home.getMBean(name, type, domain);
  }

  public WebLogicMBean getMBean(ObjectName name) throws InstanceNotFoundException {
    return home.getMBean(name);
  }

  public ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException {
    return home.createConfigurationMBean(type);
  }

  public ConfigurationMBean createConfigurationMBean(String name, String type) throws MBeanCreationException {
    return home.createConfigurationMBean(name, type);
  }

  public ConfigurationMBean createConfigurationMBean(String name, String type, ConfigurationMBean parent) throws MBeanCreationException {
    return home.createConfigurationMBean(name, type, parent);
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException {
    return home.findOrCreateAdminMBean(name, type);
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain) throws MBeanCreationException {
    return home.findOrCreateAdminMBean(name, type, domain);
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
    return home.findOrCreateAdminMBean(name, type, domain, parent);
  }

  public ConfigurationMBean findOrCreateConfigurationMBean(String name, String type) throws MBeanCreationException {
    return home.findOrCreateConfigurationMBean(name, type);
  }

  public ConfigurationMBean findOrCreateConfigurationMBean(String name, String type, ConfigurationMBean parent) throws MBeanCreationException {
    return home.findOrCreateConfigurationMBean(name, type, parent);
  }

  public ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
    return home.getAdminMBean(name, type);
  }

  public ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException {
    return home.getAdminMBean(name, type, domain);
  }

  public ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException {
    return home.getConfigurationMBean(name, type);
  }

  public DomainMBean getActiveDomain() {
    return home.getActiveDomain();
  }

  public RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException {
    return home.getRuntimeMBean(name, type);
  }

  public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException {
    return home.getRuntimeMBean(name, type, parent);
  }

  public void addManagedHome(MBeanHome home, String serverName, String host, int port) {
    this.home.addManagedHome(home, serverName, host, port);
  }

  public void deleteMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException {
    home.deleteMBean(name);
  }

  public void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException {
    home.deleteMBean(mbean);
  }
}
