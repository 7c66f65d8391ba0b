package weblogic.management.configuration;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;

/**
 * What an administration MBean offers besides its own interface: the servers
 * holding a copy of it register that copy, and changes are carried to them.
 */
public interface AdminMBean {

  void registerConfigMBean(String objectName, MBeanServer server) throws MalformedObjectNameException;
}
