package weblogic.utils;

/**
 * Debug output and assertions of the server's code.
 */
public class Debug {

  public static void say(String msg) {
    System.out.println("<Debug> " + msg);
  }

  public static void assert_(boolean condition) {
    if (!condition) throw new AssertionError("assertion failed");
  }

  public static void assert_(boolean condition, String msg) {
    if (!condition) throw new AssertionError(msg);
  }

  public static void assert__2(boolean condition, String msg) {
    assert_(condition, msg);
  }

  /**
   * A debug flag (weblogic.Debug... as a system property name) changed its
   * value: the new value is kept as that system property, where the code
   * that tests the flag reads it.
   */
  public static void attributeChangeNotification(String name, Object oldValue, Object newValue) {
    if (newValue == null) System.getProperties().remove(name);
    else System.setProperty(name, newValue.toString());
  }
}
