package weblogic.t3.srvr;

import java.net.MalformedURLException;
import java.net.URL;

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

  /** Without a configured address the server listens on all of them, and is reached as its JVMID names it. */
  public String getListenAddress() {
    String a = Server.getConfig().getListenAddress();
    return a != null && a.length() > 0 ? a : weblogic.rjvm.JVMID.localID().getHostAddress();
  }

  public int getListenPort() {
    return Server.getConfig().getListenPort();
  }

  /** From the administration server's URL; the administration server gives its own. */
  public String getAdminServerHost() {
    try {
      return new URL(Admin.getAdminHttpUrl()).getHost();
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public int getAdminServerListenPort() {
    try {
      return new URL(Admin.getAdminHttpUrl()).getPort();
    } catch (MalformedURLException e) {
      return 0;
    }
  }

  public String getState() {
    T3Srvr s = T3Srvr.getT3Srvr();
    return s == null ? "Unknown state" : s.getState();
  }

  public void reconnectToAdminServer() {
    Admin.reconnectToAdminServer(Admin.getAdminT3Url());
  }
}
