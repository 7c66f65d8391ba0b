package weblogic.t3.srvr;

import java.util.Iterator;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ShutdownClassMBean;

/**
 * Runs the shutdown classes targeted to the server, as StartupClassRunner runs startup classes;
 * a failure is logged and the next class runs.
 */
class ShutdownClassRunner implements Runnable {
  private final ServerMBean server;
  private final LogOutputStream log;

  ShutdownClassRunner(ServerMBean server, LogOutputStream log) {
    this.server = server;
    this.log = log;
  }

  public void run() {
    // this server's deployments: a managed server holds copies of those targeted at it alone
    Iterator it = java.util.Arrays.asList(server.getDeployments()).iterator();
    while (it.hasNext()) {
      Object d = it.next();
      if (!(d instanceof ShutdownClassMBean)) continue;
      ShutdownClassMBean sc = (ShutdownClassMBean) d;
      if (!StartupClassRunner.targets(sc.getTargets(), server)) continue;
      try {
        log.info("Running shutdown class " + sc.getClassName());
        StartupClassRunner.runMain(sc.getClassName(), sc.getArguments());
      } catch (Exception e) {
        log.error("Shutdown class " + sc.getClassName() + " failed", e);
      }
    }
  }
}
