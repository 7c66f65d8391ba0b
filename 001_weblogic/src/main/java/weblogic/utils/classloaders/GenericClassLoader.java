package weblogic.utils.classloaders;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * The server's class loader: classes and resources come from its ClassFinder, after the parent
 * has been asked. Classes whose names are in the exclude set are never defined here, only taken
 * from the parent. The URLs at which the server hands out classes to its clients are kept here
 * for every loader.
 */
public class GenericClassLoader extends ClassLoader {
  private static String serverURL = null;
  private static String secureServerURL = null;

  private final ClassFinder finder;
  private final Set exclude;

  public GenericClassLoader(ClassLoader parent) {
    this(null, parent, new HashSet());
  }

  public GenericClassLoader(ClassFinder finder) {
    this(finder, getSystemClassLoader(), new HashSet());
  }

  public GenericClassLoader(ClassFinder finder, ClassLoader parent) {
    this(finder, parent, new HashSet());
  }

  public GenericClassLoader(ClassFinder finder, ClassLoader parent, Set exclude) {
    super(parent);
    this.finder = finder;
    this.exclude = exclude == null ? Collections.EMPTY_SET : exclude;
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

  /**
   * Where a peer can fetch the classes of this loader: the server's class URL, null when none
   * is set.
   */
  public String getAnnotation() {
    return serverURL;
  }

  public ClassFinder getClassFinder() {
    return finder;
  }

  /**
   * The class path of the loader this one hands on to, when that is one of these; else null.
   */
  public String getClassPath() {
    ClassLoader p = getParent();
    return p instanceof GenericClassLoader ? ((GenericClassLoader) p).getClassPath() : null;
  }

  protected Class findClass(String name) throws ClassNotFoundException {
    if (finder == null || exclude.contains(name)) throw new ClassNotFoundException(name);
    Source s = finder.getClassSource(name);
    if (s == null) throw new ClassNotFoundException(name);
    try {
      byte[] b = s.getBytes();
      return defineClass(name, b, 0, b.length);
    } catch (IOException e) {
      throw new ClassNotFoundException(name + ": " + e);
    }
  }

  protected URL findResource(String name) {
    if (finder == null) return null;
    Source s = finder.getSource(name);
    return s == null ? null : s.getURL();
  }

  protected Enumeration findResources(String name) {
    Vector v = new Vector();
    URL u = findResource(name);
    if (u != null) v.addElement(u);
    return v.elements();
  }
}
