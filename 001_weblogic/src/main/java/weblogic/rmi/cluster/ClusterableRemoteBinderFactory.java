package weblogic.rmi.cluster;

/**
 * Binds clusterable remote objects; a server without a cluster binds them as plain remote
 * objects, so initialization only records that the binder is ready.
 */
public final class ClusterableRemoteBinderFactory {
  private static boolean initialized = false;

  private ClusterableRemoteBinderFactory() {
  }

  public static synchronized void initialize() {
    initialized = true;
  }
}
