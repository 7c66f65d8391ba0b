package weblogic.servlet.jsp;

/**
 * A compiled page that can tell whether its source has changed since it was compiled.
 */
public interface StaleIndicator {
  boolean _isStale();
}
