package weblogic.ejb20.ejbc;

/**
 * A class that a bean's descriptors name cannot be loaded from the classpath in use.
 */
public class BadClasspathException extends Exception {
  public BadClasspathException(String msg) {
    super(msg);
  }
}
