package weblogic.common.internal;

import java.util.Hashtable;

/**
 * Services that the server binds by name once its services are initialized.
 */
public final class T3BindableServices {
  private static final Hashtable services = new Hashtable();
  private static boolean initialized = false;

  private T3BindableServices() {
  }

  public static synchronized void initialize() {
    initialized = true;
  }

  public static synchronized boolean isInitialized() {
    return initialized;
  }

  public static void bind(String name, Object service) {
    services.put(name, service);
  }

  public static Object lookup(String name) {
    return services.get(name);
  }
}
