package weblogic.utils.classloaders;

/**
 * The server's class loader for application classes.
 */
public class GenericClassLoader extends ClassLoader {
  private static String serverURL = null;

  public GenericClassLoader(ClassLoader parent) {
    super(parent);
  }

  public static void setServerURL(String url) {
    serverURL = url;
  }

  public static String getServerURL() {
    return serverURL;
  }

  /**
   * Where a peer can fetch the classes of this loader: the server's class URL, null when none
   * is set.
   */
  public String getAnnotation() {
    return serverURL;
  }
}
