package weblogic.utils.classloaders;

/**
 * The server's class loader for application classes.
 */
public class GenericClassLoader extends ClassLoader {
  public GenericClassLoader(ClassLoader parent) {
    super(parent);
  }
}
