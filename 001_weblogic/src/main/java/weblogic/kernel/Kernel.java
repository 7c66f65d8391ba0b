package weblogic.kernel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import weblogic.management.configuration.KernelMBean;

/**
 * The kernel's execution service: each request runs on an execute thread.
 */
public class Kernel {
  private static final String RELEASE_VERSION = "6.1.0.0";
  private static KernelMBean config;
  private static boolean initialized = false;
  private static boolean isServer = false;
  private static final HashMap dispatchPolicies = new HashMap();

  static {
    dispatchPolicies.put("default", new Integer(0));
  }

  public static void execute(ExecuteRequest request) {
    new ExecuteThread(request).start();
  }

  /**
   * Runs the request on a thread of the queue with the given dispatch policy index.
   */
  public static void execute(ExecuteRequest request, int dispatchPolicy) {
    execute(request);
  }

  public static synchronized int getDispatchPolicyIndex(String name) {
    if (name == null) return 0;
    Integer i = (Integer) dispatchPolicies.get(name);
    if (i == null) {
      i = new Integer(dispatchPolicies.size());
      dispatchPolicies.put(name, i);
    }
    return i.intValue();
  }

  public static synchronized boolean isDispatchPolicy(String name) {
    return dispatchPolicies.containsKey(name);
  }

  public static synchronized void initialize(KernelMBean mbean) {
    config = mbean;
    initialized = true;
  }

  public static synchronized void ensureInitialized() {
    if (!initialized) initialize(getConfig());
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static boolean isServer() {
    return isServer;
  }

  public static void setIsServer(boolean server) {
    isServer = server;
  }

  /**
   * The kernel's settings; before the server hands its own over, the kernel's defaults.
   */
  public static synchronized KernelMBean getConfig() {
    if (config == null) config = defaultConfig();
    return config;
  }

  public static String releaseVersion() {
    return RELEASE_VERSION;
  }

  /**
   * A peer can talk to this one when both are of the same major.minor release.
   */
  public static boolean compatible(String version) {
    if (version == null) return false;
    return majorMinor(version).equals(majorMinor(RELEASE_VERSION));
  }

  private static String majorMinor(String v) {
    int a = v.indexOf('.');
    if (a < 0) return v;
    int b = v.indexOf('.', a + 1);
    return b < 0 ? v : v.substring(0, b);
  }

  private static KernelMBean defaultConfig() {
    final HashMap defaults = new HashMap();
    defaults.put("getDefaultProtocol", "t3");
    defaults.put("getDefaultSecureProtocol", "t3s");
    defaults.put("getCompleteT3MessageTimeout", new Integer(60));
    defaults.put("getMaxT3MessageSize", new Integer(10000000));
    defaults.put("getThreadPoolSize", new Integer(15));
    return (KernelMBean) Proxy.newProxyInstance(KernelMBean.class.getClassLoader(),
      new Class[] { KernelMBean.class }, new InvocationHandler() {
        public Object invoke(Object proxy, Method m, Object[] args) {
          Object v = defaults.get(m.getName());
          if (v != null) return v;
          Class t = m.getReturnType();
          if (t == Boolean.TYPE) return Boolean.FALSE;
          if (t == Integer.TYPE) return new Integer(0);
          if (t == Long.TYPE) return new Long(0);
          if (m.getName().equals("toString")) return "KernelDefaults";
          if (m.getName().equals("hashCode")) return new Integer(System.identityHashCode(proxy));
          if (m.getName().equals("equals")) return Boolean.valueOf(proxy == args[0]);
          return null;
        }
      });
  }
}
