package weblogic.t3.srvr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.KernelMBean;
import weblogic.security.SecurityService;
import weblogic.server.Server;

/**
 * A server of the tests, in a JVM of its own started in a folder that holds config/mydomain/config.xml.
 * Its main makes the calls of T3Srvr.initialize() that follow the licence check, in their order,
 * then those of T3Srvr.start(): the services, Admin.finish() (the application manager deploys the
 * connection pools and web applications that config.xml targets at the server), the startup
 * classes, the listen threads. It prints READY and serves until its input closes, or, given the
 * arguments CLASS METHOD ARGS..., runs that static method of a test (a job) with ARGS and exits (1
 * when the job throws). A managed server (weblogic.management.server set) fetches its
 * configuration from the administration server and reaches its MBean home over T3.
 */
public class StartedServer {
  private static Object call(Object o, String m) throws Exception {
    Method x = T3Srvr.class.getDeclaredMethod(m, new Class[0]);
    x.setAccessible(true);
    return x.invoke(o, new Object[0]);
  }

  private static void set(Object o, String f, Object v) throws Exception {
    Field x = T3Srvr.class.getDeclaredField(f);
    x.setAccessible(true);
    x.set(o, v);
  }

  private static Object get(Object o, String f) throws Exception {
    Field x = T3Srvr.class.getDeclaredField(f);
    x.setAccessible(true);
    return x.get(o);
  }

  public static void main(String[] args) throws Exception {
    Constructor c = T3Srvr.class.getDeclaredConstructor(new Class[0]);
    c.setAccessible(true);
    T3Srvr s = (T3Srvr) c.newInstance(new Object[0]);
    // initialize(), after checkAccess()
    System.setProperty("javax.xml.parsers.SAXParserFactory", "weblogic.xml.jaxp.RegistrySAXParserFactory");
    System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "weblogic.xml.jaxp.RegistryDocumentBuilderFactory");
    Kernel.setIsServer(true);
    Admin.initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Kernel.getLogManager().initialize(Server.getConfig());
    call(s, "setJVMID");
    call(s, "initGenericClassLoader");
    weblogic.time.common.internal.TimeEventGenerator timer =
      weblogic.time.common.internal.TimeEventGenerator.init(T3Srvr.getNextTid(), (ThreadGroup) get(s, "tg"));
    set(s, "timer", timer);
    timer.setLog(s.getLog());
    Admin.start();
    ((KernelMBean) Admin.getAdminMBeanHome().getAdminMBean(Admin.getServerName(), "Server")).getLog()
      .setFileName(Server.getConfig().getLog().getFileName());
    SecurityService security = new SecurityService();
    set(s, "securityService", security);
    security.initialize();
    weblogic.security.acl.internal.Security.pushUser(SecurityService.getSecurityService().getSUID());
    try {
      Server.initialize();
      Kernel.initialize(Server.getConfig());
      Admin.getLocalServer().setServerRuntime(new ServerRuntime());
      new weblogic.time.server.TimerMBean(timer);
      new JVMRuntime();
      call(s, "startExecuteQueues");
      set(s, "eventer", EventManager.getEventManager());
      s.eventManager().init();
      set(s, "serverWorkspace", new weblogic.workspace.server.Workspace(Server.getConfig().getName(), Server.getConfig()));
      set(s, "systemContext", new ExecutionContext("systemContext"));
      set(s, "scavenger", new Scavenger());
      call(s, "initializeListenThreads");
      call(s, "buildServiceList");
      ((ServerServiceList) get(s, "serviceList")).initialize();
      weblogic.common.internal.T3BindableServices.initialize();
      Admin.postStart();
    } finally {
      weblogic.security.acl.internal.Security.popUser();
    }
    // start()
    weblogic.security.acl.internal.Security.pushUser(SecurityService.getSecurityService().getSUID());
    try {
      ((ServerServiceList) get(s, "serviceList")).start();
      Admin.finish();
      call(s, "runStartupClasses");
      call(s, "startListenThreads");
      call(s, "waitForListenThreads");
      // With no ListenThreadStartDelaySecs that wait is skipped; READY goes out once the port is bound
      // (or the listen thread has ended, its port taken, as the server's start goes on then).
      for (ListenThread l = (ListenThread) get(s, "listener"); l != null && !l.isListening() && l.isAlive(); ) Thread.sleep(50);
    } finally {
      weblogic.security.acl.internal.Security.popUser();
    }
    System.out.println("READY");
    System.out.flush();
    if (Arrays.asList(args).contains(ADMIN)) administer(s);
    else if (args.length > 0) job(args);
    while (System.in.read() != -1) ;
    System.exit(0);
  }

  private static void job(String[] args) {
    try {
      if (args.length > 0) Class.forName(args[0]).getMethod(args[1], new Class[] { String[].class })
        .invoke(null, new Object[] { Arrays.copyOfRange(args, 2, args.length) });
      System.exit(0);
    } catch (Throwable t) {
      t.printStackTrace();
      System.exit(1);
    }
  }

  /** The argument that makes main take administration requests instead of waiting for its input to close. */
  public static final String ADMIN = "-administer";

  /**
   * The system user's requests come as lines on the input ("shutdown", "shutdown SECS", "cancel",
   * "state"), each reply goes out as a line that begins with "> "; the main thread waits for the server's death as run()
   * does, and that ends the JVM. The wait for threads after the SHUT event is one second instead of 20.
   */
  private static void administer(final T3Srvr s) throws Exception {
    set(s, "threadDeathWaitSecs", new Integer(1));
    final java.security.Principal system = weblogic.security.acl.Security.getRealm()
      .getUser(Server.getSecurityConfig().getSystemUser());
    Thread requests = new Thread() {
      public void run() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
          for (String line; (line = in.readLine()) != null; ) {
            String reply;
            if (line.equals("cancel")) reply = s.requestCancelShutdown(system);
            else if (line.equals("shutdown")) reply = s.requestShutdown(system);
            else if (line.startsWith("shutdown ")) reply = s.requestShutdown(system, Integer.parseInt(line.substring(9)));
            else reply = s.getState();
            System.out.println("> " + reply);
            System.out.flush();
          }
        } catch (java.io.IOException e) {
        }
      }
    };
    requests.setDaemon(true);
    requests.start();
    s.waitForDeath();
  }

  private static String absolute(String path) {
    String[] parts = path.split(File.pathSeparator);
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) b.append(File.pathSeparator);
      b.append(new File(parts[i]).getAbsolutePath());
    }
    return b.toString();
  }

  /** A free loopback port. */
  public static int freePort() throws Exception {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    int port = ss.getLocalPort();
    ss.close();
    return port;
  }

  /**
   * Writes the domain's config.xml (the elements inside Domain; none when null) in dir and starts
   * main there, with the arguments that begin with -D as JVM settings and the others as its
   * arguments; returns once the server listens or has ended well (what it prints after READY goes to
   * server.out). Closing its output stream ends it.
   * With ADMIN among the arguments, its output is left to the caller, who reads the replies there.
   */
  public static Process launch(final File dir, String domainXml, String[] args) throws Exception {
    if (domainXml != null) {
      File cfg = new File(dir, "config" + File.separator + "mydomain");
      cfg.mkdirs();
      FileWriter w = new FileWriter(new File(cfg, "config.xml"));
      w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n" + domainXml + "</Domain>\n");
      w.close();
    }
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    for (Iterator it = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator(); it.hasNext(); ) {
      String a = (String) it.next();
      if (a.startsWith("-Xbootclasspath/a:")) cmd.add("-Xbootclasspath/a:" + absolute(a.substring(18)));
    }
    cmd.add("-cp");
    cmd.add(absolute(System.getProperty("java.class.path")));
    cmd.add("-Dweblogic.management.password=system");
    cmd.add("-Dbea.home=" + dir.getPath());
    int at = cmd.size();
    cmd.add(StartedServer.class.getName());
    for (int i = 0; i < args.length; i++) cmd.add(args[i].startsWith("-D") ? at++ : cmd.size(), args[i]);
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir);
    pb.redirectError(new File(dir, "server.err"));
    final Process p = pb.start();
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String line;
    StringBuffer seen = new StringBuffer();
    while ((line = r.readLine()) != null && !line.equals("READY")) seen.append(line).append('\n');
    if (line == null) {
      if (p.waitFor() == 0) return p;
      throw new Exception("the server did not start:\n" + seen + new String(java.nio.file.Files.readAllBytes(new File(dir, "server.err").toPath())));
    }
    if (Arrays.asList(args).contains(ADMIN)) return p;
    final BufferedReader rest = r;
    Thread drain = new Thread() {
      public void run() {
        try {
          FileWriter out = new FileWriter(new File(dir, "server.out"));
          for (String l; (l = rest.readLine()) != null; out.flush()) out.write(l + "\n");
        } catch (java.io.IOException e) { }
      }
    };
    drain.setDaemon(true);
    drain.start();
    return p;
  }
}
