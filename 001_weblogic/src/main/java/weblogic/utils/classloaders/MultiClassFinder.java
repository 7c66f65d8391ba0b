package weblogic.utils.classloaders;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks each of its finders in the order they were added; the first that has the class or
 * resource wins.
 */
public class MultiClassFinder implements ClassFinder {
  private final List finders = new ArrayList();

  public MultiClassFinder() {
  }

  public MultiClassFinder(ClassFinder finder) {
    addFinder(finder);
  }

  public synchronized void addFinder(ClassFinder finder) {
    finders.add(finder);
  }

  /** Adds a finder that is asked before all others. */
  public synchronized void addFinderFirst(ClassFinder finder) {
    finders.add(0, finder);
  }

  public synchronized Source getClassSource(String qualifiedClassName) {
    for (int i = 0; i < finders.size(); i++) {
      Source s = ((ClassFinder) finders.get(i)).getClassSource(qualifiedClassName);
      if (s != null) return s;
    }
    return null;
  }

  public synchronized Source getSource(String resource) {
    for (int i = 0; i < finders.size(); i++) {
      Source s = ((ClassFinder) finders.get(i)).getSource(resource);
      if (s != null) return s;
    }
    return null;
  }
}
