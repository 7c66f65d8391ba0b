package weblogic.jndi.internal;

import weblogic.jndi.Environment;

/**
 * The naming environment that the current thread works in, if any.
 */
public class ThreadEnvironment {
  private static final ThreadLocal current = new ThreadLocal();

  public static Environment get() {
    return (Environment)current.get();
  }
}
