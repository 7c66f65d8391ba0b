package weblogic.kernel;

/**
 * The kernel's execution service: each request runs on an execute thread.
 */
public class Kernel {

  public static void execute(ExecuteRequest request) {
    new ExecuteThread(request).start();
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
