package weblogic.t3.srvr;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.server.Server;

/**
 * Runtime view of this server: its state and where it listens.
 */
public final class ServerRuntime extends RuntimeMBeanDelegate implements ServerRuntimeMBean {
  public ServerRuntime() throws ManagementException {
    super(Server.getConfig().getName(), "ServerRuntime");
  }

  public String getListenAddress() {
    return Server.getConfig().getListenAddress();
  }

  public int getListenPort() {
    return Server.getConfig().getListenPort();
  }

  public String getState() {
    T3Srvr s = T3Srvr.getT3Srvr();
    return s == null ? "Unknown state" : s.getState();
  }

  public void reconnectToAdminServer() {
    Admin.reconnectToAdminServer(Admin.getAdminT3Url());
  }
}
