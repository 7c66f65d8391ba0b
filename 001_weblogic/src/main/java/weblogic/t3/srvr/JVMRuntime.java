package weblogic.t3.srvr;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.server.Server;

/**
 * Runtime view of the virtual machine the server runs in.
 */
public final class JVMRuntime extends RuntimeMBeanDelegate {
  public JVMRuntime() throws ManagementException {
    super(Server.getConfig().getName(), "JVMRuntime");
  }

  public long getHeapFreeCurrent() {
    return Runtime.getRuntime().freeMemory();
  }

  public long getHeapSizeCurrent() {
    return Runtime.getRuntime().totalMemory();
  }

  public String getJavaVersion() {
    return System.getProperty("java.version");
  }
}
