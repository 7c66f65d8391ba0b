package weblogic.interop;

import java.io.IOException;

/**
 * What the interop protocol asks of the process that runs it: logging, threads, settings, the
 * contexts sent with requests, and the replacement of objects on the wire. There is one per JVM.
 */
public abstract class Kernel implements Replacer, Resolver {
  private static Kernel it;

  protected Kernel() {
    synchronized (Kernel.class) {
      it = this;
    }
  }

  public static synchronized Kernel getIt() {
    return it;
  }

  public abstract void error(String msg);

  public abstract void error(String msg, Throwable t);

  public abstract void info(String msg);

  public abstract void execute(Runnable runnable);

  public abstract void repeat(Runnable runnable, long period);

  public abstract Header getCurrentContexts();

  public abstract boolean getBoolean(String name, boolean defaultValue);

  public abstract int getInteger(String name, int defaultValue);

  public abstract String getString(String name, String defaultValue);

  public abstract Object replaceObject(Object o) throws IOException;

  public abstract Object resolveObject(Object o) throws IOException;
}
