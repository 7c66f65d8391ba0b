package weblogic.kernel;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The server kernel's execute queues: named dispatch policies, each served by its own execute
 * threads. Queue 0 is the default queue.
 */
public class Kernel {
   private static final int DEFAULT_THREADS = 15;
   private static final ArrayList queues = new ArrayList();

   static {
      addExecuteQueue("default", DEFAULT_THREADS);
   }

   static final class ExecuteQueue {
      final String name;
      private final LinkedList requests = new LinkedList();

      ExecuteQueue(String name, int threads) {
         this.name = name;
         for(int i = 0; i < threads; ++i) {
            new ExecuteThread(this, "ExecuteThread: '" + i + "' for queue: '" + name + "'").start();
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


  private static boolean isServer = false;

  private static boolean initialized = false;


  /** Whether this JVM runs a server (rather than a client). */
  public static boolean isServer() {
    return isServer;
  }


  public static void setIsServer(boolean server) {
    isServer = server;
  }


  /** Whether the kernel's services (logging among them) are up. */
  public static boolean isInitialized() {
    return initialized;
  }
}
