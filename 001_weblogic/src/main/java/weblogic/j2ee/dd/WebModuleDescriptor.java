package weblogic.j2ee.dd;

/**
 * A web module of an application and the context root it is served under
 * (null when the descriptor gives none).
 */
public class WebModuleDescriptor extends ModuleDescriptor {

  private final String context;

  public WebModuleDescriptor(String uri, String context) {
    super(uri);
    this.context = context;
  }

  public String getContext() {
    return context;
  }

  public String toString() {
    return "<module><web><web-uri>" + getURI() + "</web-uri>"
      + (context == null ? "" : "<context-root>" + context + "</context-root>") + "</web></module>";
  }
}
