package weblogic.j2ee;

/**
 * Finds the classes of the server's applications.
 */
public final class ApplicationManager {
  private ApplicationManager() {
  }

  /**
   * Loads a class named in a message: by the thread's context class loader (the application's,
   * while one of its calls runs), else by the server's own loader. The annotation and the
   * application name say where the sender found it.
   */
  public static Class loadClass(String className, String annotation, String appName) throws ClassNotFoundException {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl != null) {
      try {
        return Class.forName(className, false, cl);
      } catch (ClassNotFoundException e) {
      }
    }
    return Class.forName(className, false, ApplicationManager.class.getClassLoader());
  }
}
