package weblogic.net.http;

/**
 * The server's http URL handlers. The JDK's own handlers serve http and https URLs in this build,
 * so init() has nothing to register.
 */
public final class Handler {
  private static boolean initialized = false;

  private Handler() {
  }

  public static synchronized void init() {
    initialized = true;
  }

  public static synchronized boolean isInitialized() {
    return initialized;
  }
}
