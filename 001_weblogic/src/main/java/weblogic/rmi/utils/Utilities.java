package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Helpers of the remote-call layer: which types are remote, and class loading.
 */
public final class Utilities {
  private Utilities() {
  }

  /**
   * Loads a class by name: by the thread's context loader, then by the loader of the class it
   * belongs with (when given), then by this class's own.
   */
  public static Class classForName(String name, Class relative) throws ClassNotFoundException {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl != null) {
      try {
        return Class.forName(name, true, cl);
      } catch (ClassNotFoundException e) {
      }
    }
    if (relative != null && relative.getClassLoader() != null) {
      try {
        return Class.forName(name, true, relative.getClassLoader());
      } catch (ClassNotFoundException e) {
      }
    }
    return Class.forName(name);
  }

  public static boolean isARemote(Class c) {
    return c != null && java.rmi.Remote.class.isAssignableFrom(c);
  }

  public static boolean isAOtherRemote(Class c) {
    return c != null && weblogic.rmi.Remote.class.isAssignableFrom(c);
  }

  public static boolean equalsRemote(Class c) {
    return c == java.rmi.Remote.class;
  }

  public static boolean equalsOtherRemote(Class c) {
    return c == weblogic.rmi.Remote.class;
  }

  public static boolean isTheOtherUnreferenced(Object o) {
    return o instanceof weblogic.rmi.server.Unreferenced;
  }

  /**
   * Two methods are equivalent when they have the same name and parameter types.
   */
  public static boolean areEquivalent(Method a, Method b) {
    return a.getName().equals(b.getName()) && Arrays.equals(a.getParameterTypes(), b.getParameterTypes());
  }
}
