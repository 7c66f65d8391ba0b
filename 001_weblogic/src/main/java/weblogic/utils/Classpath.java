package weblogic.utils;

import java.io.File;

/**
 * The class path of the server's own loaders: the system class path followed by the jar files
 * added to it.
 */
public final class Classpath {
  private static final StringBuffer added = new StringBuffer();

  private Classpath() {
  }

  public static synchronized void append(File f) {
    String p = f.getAbsolutePath();
    if (("" + File.pathSeparator + added + File.pathSeparator).indexOf(File.pathSeparator + p + File.pathSeparator) >= 0) return;
    if (added.length() > 0) added.append(File.pathSeparator);
    added.append(p);
  }

  public static synchronized String get() {
    String sys = System.getProperty("java.class.path", "");
    if (added.length() == 0) return sys;
    return sys.length() == 0 ? added.toString() : sys + File.pathSeparator + added;
  }
}
