package weblogic.utils.classloaders;

/**
 * The server's class loader base. The URLs at which the server hands out classes to its clients
 * are kept here for every loader.
 */
public class GenericClassLoader extends ClassLoader {
  private static String serverURL = null;
  private static String secureServerURL = null;

  public GenericClassLoader(ClassLoader parent) {
    super(parent);
  }

  public static void setServerURL(String url) {
    serverURL = url;
  }

  public static String getServerURL() {
    return serverURL;
  }

  public static void setSecureServerURL(String url) {
    secureServerURL = url;
  }

  public static String getSecureServerURL() {
    return secureServerURL;
  }
}
