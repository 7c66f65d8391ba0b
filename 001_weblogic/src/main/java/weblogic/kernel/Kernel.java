package weblogic.kernel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import weblogic.logging.LogManager;
import weblogic.management.configuration.KernelMBean;

/**
 * The server kernel: its configuration, its log manager, and the execute queues (named dispatch
 * policies, each served by its own execute threads). Queue 0 is the default queue.
 */
public class Kernel {
   private static final String RELEASE_VERSION = "6.1.0.0";
   private static final int DEFAULT_THREADS = 15;
   private static final ArrayList queues = new ArrayList();
   private static boolean isServer = false;
   private static boolean initialized = false;
   private static KernelMBean config = null;
   private static LogManager logManager = null;
   /** The kernel services, started by the first initialize (loaded by name, as the server's services are). */
   private static final String[] SERVICES = { "weblogic.rmi.internal.RMIKernelService" };

   static {
      addExecuteQueue("default", DEFAULT_THREADS);
   }

   static final class ExecuteQueue {
      final String name;
      private final LinkedList requests = new LinkedList();
      private final ArrayList threads = new ArrayList();

      ExecuteQueue(String name, int threads) {
         this.name = name;
         for(int i = 0; i < threads; ++i) {
            ExecuteThread t = new ExecuteThread(this, "ExecuteThread: '" + i + "' for queue: '" + name + "'");
            this.threads.add(t);
            t.start();
         }
      }

      synchronized void add(ExecuteRequest request) {
         this.requests.addLast(request);
         this.notify();
      }

      synchronized ExecuteRequest take() throws InterruptedException {
         while(this.requests.isEmpty()) {
            this.wait();
         }
         return (ExecuteRequest)this.requests.removeFirst();
      }

      void stop() {
         for(int i = 0; i < threads.size(); ++i) {
            ((Thread)threads.get(i)).interrupt();
         }
      }
   }

   public static void setIsServer(boolean server) {
      isServer = server;
   }

   public static boolean isServer() {
      return isServer;
   }

   /**
    * The first call makes and opens the log manager and starts the kernel services; a later call
    * takes the new configuration.
    */
   public static synchronized void initialize(KernelMBean kmb) {
      config = kmb;
      if (!initialized) {
         for (int i = 0; i < SERVICES.length; ++i) {
            try {
               ((KernelService) Class.forName(SERVICES[i]).newInstance()).initialize();
            } catch (Exception e) {
               throw new weblogic.utils.AssertionError("Failed to start the kernel service " + SERVICES[i], e);
            }
         }
      }
      if (logManager == null) {
         logManager = new LogManager(kmb);
         if (kmb != null && kmb.getLog() != null) {
            try {
               logManager.open();
            } catch (java.io.IOException e) {
               e.printStackTrace();
            }
         }
      }
      initialized = true;
   }

   /**
    * Outside a server nothing may have initialized the kernel yet: it starts with no configuration.
    */
   public static synchronized void ensureInitialized() {
      if (!initialized) {
         initialize(getConfig());
      }
   }

   public static boolean isInitialized() {
      return initialized;
   }

   /**
    * The kernel's settings; before the server hands its own over, the kernel's defaults.
    */
   public static synchronized KernelMBean getConfig() {
      if (config == null) config = defaultConfig();
      return config;
   }

   public static LogManager getLogManager() {
      return logManager;
   }

   /**
    * Stops the threads of every queue and closes the logs.
    */
   public static synchronized void shutdown() {
      for(int i = 0; i < queues.size(); ++i) {
         ((ExecuteQueue)queues.get(i)).stop();
      }
      if (logManager != null) {
         try {
            logManager.flush();
         } catch (java.io.IOException e) {
         }
      }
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
      defaults.put("getThreadPoolSize", new Integer(DEFAULT_THREADS));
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

   public static synchronized boolean isDispatchPolicy(String name) {
      return getDispatchPolicyIndex(name) >= 0;
   }

   public static synchronized void addExecuteQueue(String name, int threads) {
      if (!isDispatchPolicy(name)) {
         queues.add(new ExecuteQueue(name, threads));
      }
   }

   public static synchronized int getDispatchPolicyIndex(String name) {
      for(int i = 0; i < queues.size(); ++i) {
         if (((ExecuteQueue)queues.get(i)).name.equals(name)) {
            return i;
         }
      }
      return -1;
   }

   /**
    * The name of the queue at this index, or null past the last one.
    */
   public static synchronized String getQueueName(int index) {
      return index >= 0 && index < queues.size() ? ((ExecuteQueue)queues.get(index)).name : null;
   }

   public static void execute(ExecuteRequest request) {
      execute(request, 0);
   }

   /**
    * An index that names no queue (such as -1) runs on the default queue.
    */
   public static void execute(ExecuteRequest request, int index) {
      ExecuteQueue queue;
      synchronized(Kernel.class) {
         queue = (ExecuteQueue)queues.get(index >= 0 && index < queues.size() ? index : 0);
      }
      queue.add(request);
   }
}
