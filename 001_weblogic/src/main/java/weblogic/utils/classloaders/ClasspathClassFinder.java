package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

/**
 * Finds classes and resources along a classpath: directories and jar files separated by the
 * path separator.
 */
public class ClasspathClassFinder implements ClassFinder {
  private final List finders = new ArrayList();

  public ClasspathClassFinder(String classpath) {
    String[] elements = classpath.split(File.pathSeparator);
    for (int i = 0; i < elements.length; i++) {
      final File f = new File(elements[i]);
      if (f.isDirectory()) {
        finders.add(new ClassFinder() {
          public Source getClassSource(String name) {
            return getSource(name.replace('.', '/') + ".class");
          }
          public Source getSource(String resource) {
            File r = new File(f, resource);
            return r.isFile() ? new FileSource(r) : null;
          }
        });
      } else if (f.isFile()) {
        try {
          finders.add(new JarClassFinder(new JarFile(f)));
        } catch (IOException e) {
          // not an archive: nothing to find there
        }
      }
    }
  }

  public Source getClassSource(String qualifiedClassName) {
    for (int i = 0; i < finders.size(); i++) {
      Source s = ((ClassFinder) finders.get(i)).getClassSource(qualifiedClassName);
      if (s != null) return s;
    }
    return null;
  }

  public Source getSource(String resource) {
    for (int i = 0; i < finders.size(); i++) {
      Source s = ((ClassFinder) finders.get(i)).getSource(resource);
      if (s != null) return s;
    }
    return null;
  }
}
