package weblogic.utils.classloaders;

import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Finds classes and resources in the entries of one jar file.
 */
public class JarClassFinder implements ClassFinder {
  private final JarFile jar;

  public JarClassFinder(JarFile jar) {
    this.jar = jar;
  }

  public Source getClassSource(String qualifiedClassName) {
    return getSource(qualifiedClassName.replace('.', '/') + ".class");
  }

  public Source getSource(String resource) {
    ZipEntry e = jar.getEntry(resource);
    return e == null ? null : new ZipSource(jar, e);
  }
}
