package weblogic.utils;

import java.util.Hashtable;

/**
 * Debug categories by name, the current debug context and plain debug output.
 * A category is switched on with the system property
 * <code>weblogic.debug.&lt;name&gt;=true</code>.
 */
public final class Debug {

  private static final Hashtable categories = new Hashtable();
  private static final ThreadLocal context = new ThreadLocal();

  private Debug() {}

  public static DebugCategory getCategory(String name) {
    synchronized (categories) {
      DebugCategory c = (DebugCategory)categories.get(name);
      if (c == null) {
        c = new DebugCategory(name);
        categories.put(name, c);
      }
      return c;
    }
  }

  public static DebugContext getContext() {
    return (DebugContext)context.get();
  }

  public static void setContext(DebugContext c) {
    context.set(c);
  }

  public static void say(String s) {
    System.out.println("<Debug> " + s);
  }

  public static void assertion(boolean b) {
    if (!b) throw new AssertionError("Assertion violated");
  }

  public static void assertion(boolean b, String msg) {
    if (!b) throw new AssertionError("Assertion violated: " + msg);
  }

  public static void assert_(boolean b) {
    assertion(b);
  }

  public static void assert_(boolean b, String msg) {
    assertion(b, msg);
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
