/*
 * Lists the object names of the server MBeans whose cluster equals this cluster's MBean, reading
 * "Server" MBeans on the admin server and "ServerConfig" MBeans elsewhere.
 */
package weblogic.management.mbeans.custom;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;

public class Cluster extends ConfigurationMBeanImpl {
  public Cluster(String name) {
    super(name);
  }

  public WebLogicObjectName[] getServers() {
    // While localizing, an empty array is returned without looking up servers.
    if (localizing) {
      return new WebLogicObjectName[0];
    } else {
      // A set, so each object name appears once in the result.
      Set ons = new HashSet();
      Iterator it;
      MBeanHome mbh = Admin.getAdminMBeanHome();
      Set servers = mbh.getMBeansByType(isAdmin() ? "Server" : "ServerConfig");
      it = servers.iterator();
      while (it.hasNext()) {
        ServerMBean server = (ServerMBean) it.next();
        if (server.getCluster() != null &&
                (server.getCluster()).equals(mbean)) {
          ons.add(server.getObjectName());
        }
      }
      return (WebLogicObjectName[]) ons.toArray(
              new WebLogicObjectName[ons.size()]);
    }
  }
}
