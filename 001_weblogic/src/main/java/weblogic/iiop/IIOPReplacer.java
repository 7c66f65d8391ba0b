package weblogic.iiop;

/**
 * Replaces objects on IIOP streams. Object references read from a stream stay references: this
 * build has no IIOP object keys to map them back to exported objects.
 */
public final class IIOPReplacer {
  private static final IIOPReplacer theOne = new IIOPReplacer();

  private IIOPReplacer() {
  }

  public static IIOPReplacer getIIOPReplacer() {
    return theOne;
  }

  public Object resolveObject(Object o) {
    return o;
  }
}
