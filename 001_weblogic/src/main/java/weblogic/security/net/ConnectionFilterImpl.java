package weblogic.security.net;

/**
 * The server's connection filter: the class named by the system property
 * weblogic.security.net.connectionFilter (made on first use), or one set with setFilter. Without
 * one, connections are not filtered.
 */
public final class ConnectionFilterImpl {
  public static final String FILTER_PROP = "weblogic.security.net.connectionFilter";
  private static ConnectionFilter filter = null;
  private static boolean looked = false;

  private ConnectionFilterImpl() {
  }

  public static synchronized void setFilter(ConnectionFilter f) {
    filter = f;
    looked = true;
  }

  public static synchronized ConnectionFilter getFilter() {
    if (!looked) {
      looked = true;
      String name = System.getProperty(FILTER_PROP);
      if (name != null) {
        try {
          filter = (ConnectionFilter) Class.forName(name).newInstance();
        } catch (Exception e) {
          throw new SecurityException("Cannot make connection filter " + name + ": " + e);
        }
      }
    }
    return filter;
  }

  public static boolean filterEnabled() {
    return getFilter() != null;
  }
}
