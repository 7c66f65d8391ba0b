package weblogic.management;

import java.rmi.RemoteException;
import java.util.List;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;

/**
 * The MBean server of a server as other servers and the management homes
 * see it: the JMX server with the creation of the server's own MBeans.
 */
public interface RemoteMBeanServer extends MBeanServer, java.rmi.Remote {

  void addManagedHome(MBeanHome home, String serverName, String host, int port);

  WebLogicObjectName createAdminMBean(String name, String type, String parent,
                                      WebLogicObjectName configuration)
    throws MBeanCreationException;

  WebLogicObjectName createConfigurationMBean(String type) throws MBeanCreationException;

  WebLogicObjectName createConfigurationMBean(String name, String type) throws MBeanCreationException;

  WebLogicObjectName createConfigurationMBean(String name, String type, WebLogicObjectName parent)
    throws MBeanCreationException;

  DomainMBean getActiveDomain();

  MBeanHome getMBeanHome();

  List getMBeans(String serverName)
    throws InstanceNotFoundException, ConfigurationException, RemoteException;

  Object getSerializable(String serverName, ObjectName name)
    throws java.io.IOException, InstanceNotFoundException, ConfigurationException;

  String getServerName();
}
