package weblogic.utils.classloaders;

/**
 * Finds the bytes of classes and resources for a GenericClassLoader.
 */
public interface ClassFinder {
  Source getClassSource(String qualifiedClassName);

  Source getSource(String resource);
}
