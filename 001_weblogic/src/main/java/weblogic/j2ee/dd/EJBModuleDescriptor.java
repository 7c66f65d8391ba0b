package weblogic.j2ee.dd;

/**
 * An EJB module of an application.
 */
public class EJBModuleDescriptor extends ModuleDescriptor {

  public EJBModuleDescriptor(String uri) {
    super(uri);
  }

  public String toString() {
    return "<module><ejb>" + getURI() + "</ejb></module>";
  }
}
