package weblogic.j2ee.dd;

/**
 * A module of an application as its descriptor (application.xml) lists it:
 * the URI of the module's archive or folder within the application.
 */
public abstract class ModuleDescriptor {

  private final String uri;

  protected ModuleDescriptor(String uri) {
    this.uri = uri;
  }

  public String getURI() {
    return uri;
  }

  /** The last element of the URI, e.g. orders.jar for lib/orders.jar. */
  public String getName() {
    return uri.substring(uri.lastIndexOf('/') + 1);
  }
}
