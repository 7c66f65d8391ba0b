package weblogic.kernel;

import java.util.ArrayList;
import java.util.LinkedList;

import weblogic.logging.LogManager;
import weblogic.management.configuration.KernelMBean;
import weblogic.version;

/**
 * The server kernel: its configuration, its log manager, and the execute queues (named dispatch
 * policies, each served by its own execute threads). Queue 0 is the default queue.
 */
public class Kernel {
   private static final int DEFAULT_THREADS = 15;
   private static final ArrayList queues = new ArrayList();
   private static boolean isServer = false;
   private static boolean initialized = false;
   private static KernelMBean config = null;
   private static LogManager logManager = null;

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
    * The first call makes and opens the log manager; a later call takes the new configuration.
    */
   public static synchronized void initialize(KernelMBean kmb) {
      config = kmb;
      if (logManager == null) {
         logManager = new LogManager(kmb);
         if (kmb != null) {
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
         initialize(config);
      }
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static KernelMBean getConfig() {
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
      return version.getPLInfo()[1];
   }

   /**
    * A peer is compatible when its release has the same major number as this one.
    */
   public static boolean compatible(String peerVersion) {
      if (peerVersion == null) {
         return false;
      }
      String mine = releaseVersion();
      int dot = mine.indexOf('.');
      String major = dot < 0 ? mine : mine.substring(0, dot);
      return peerVersion.equals(major) || peerVersion.startsWith(major + ".");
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
