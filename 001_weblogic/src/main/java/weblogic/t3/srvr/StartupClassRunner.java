package weblogic.t3.srvr;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.StringTokenizer;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.StartupClassMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * Runs the startup classes targeted to the server: each class's static main with the configured
 * arguments split at white space. A failure of a class marked FailureIsFatal stops the server.
 */
class StartupClassRunner implements Runnable {
  private final ServerMBean server;
  private final LogOutputStream log;
  private Exception fatal = null;

  StartupClassRunner(ServerMBean server, LogOutputStream log) {
    this.server = server;
    this.log = log;
  }

  Exception getFatalException() {
    return fatal;
  }

  static boolean targets(TargetMBean[] targets, ServerMBean server) {
    for (int i = 0; targets != null && i < targets.length; i++)
      if (targets[i] != null && targets[i].getName().equals(server.getName())) return true;
    return false;
  }

  static void runMain(String className, String arguments) throws Exception {
    StringTokenizer st = new StringTokenizer(arguments == null ? "" : arguments);
    String[] args = new String[st.countTokens()];
    for (int i = 0; i < args.length; i++) args[i] = st.nextToken();
    Method m = Class.forName(className).getMethod("main", new Class[] { String[].class });
    m.invoke(null, new Object[] { args });
  }

  public void run() {
    // this server's deployments: a managed server holds copies of those targeted at it alone
    Iterator it = java.util.Arrays.asList(server.getDeployments()).iterator();
    while (it.hasNext()) {
      Object d = it.next();
      if (!(d instanceof StartupClassMBean)) continue;
      StartupClassMBean sc = (StartupClassMBean) d;
      if (!targets(sc.getTargets(), server)) continue;
      try {
        log.info("Running startup class " + sc.getClassName());
        runMain(sc.getClassName(), sc.getArguments());
      } catch (Exception e) {
        log.error("Startup class " + sc.getClassName() + " failed", e);
        if (sc.getFailureIsFatal()) {
          fatal = new FatalStartupException("Startup class " + sc.getClassName() + " failed", e);
          return;
        }
      }
    }
  }
}
