package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A security constraint: the URL patterns and methods it covers, the roles allowed, and the
 * transport guarantee.
 */
public class SecurityConstraintDescriptor {
  // one list a web-resource-collection: its methods apply to its own URL patterns only
  private List urlPatterns = new ArrayList();
  private List methods = new ArrayList();
  private List names = new ArrayList();
  private List roles = new ArrayList();
  private String transportGuarantee;
  private boolean authConstraint;

  public SecurityConstraintDescriptor(Element e) {
    for (Iterator i = DDUtils.children(e, "web-resource-collection").iterator(); i.hasNext();) {
      Element c = (Element) i.next();
      List p = new ArrayList(), m = new ArrayList();
      urlPatterns.add(p);
      methods.add(m);
      names.add(DDUtils.text(c, "web-resource-name"));
      for (Iterator j = DDUtils.children(c, "url-pattern").iterator(); j.hasNext();)
        p.add(((Element) j.next()).getTextContent().trim());
      for (Iterator j = DDUtils.children(c, "http-method").iterator(); j.hasNext();)
        m.add(((Element) j.next()).getTextContent().trim());
    }
    authConstraint = DDUtils.child(e, "auth-constraint") != null;
    for (Iterator i = DDUtils.children(DDUtils.child(e, "auth-constraint"), "role-name").iterator(); i.hasNext();)
      roles.add(((Element) i.next()).getTextContent().trim());
    transportGuarantee = DDUtils.text(DDUtils.child(e, "user-data-constraint"), "transport-guarantee");
  }

  /** The URL patterns of each web-resource-collection, a list for each. */
  public List getUrlPatterns() { return urlPatterns; }
  /** The HTTP methods of each web-resource-collection, a list for each (empty: all methods). */
  public List getHttpMethods() { return methods; }
  public List getRoleNames() { return roles; }
  public String getTransportGuarantee() { return transportGuarantee; }

  void toXML(ServletXMLWriter w) {
    w.start("security-constraint");
    for (int k = 0; k < urlPatterns.size(); k++) {
      w.start("web-resource-collection");
      w.element("web-resource-name", names.get(k));
      for (Iterator i = ((List) urlPatterns.get(k)).iterator(); i.hasNext();) w.element("url-pattern", i.next());
      for (Iterator i = ((List) methods.get(k)).iterator(); i.hasNext();) w.element("http-method", i.next());
      w.end("web-resource-collection");
    }
    if (authConstraint || !roles.isEmpty()) {
      w.start("auth-constraint");
      for (Iterator i = roles.iterator(); i.hasNext();) w.element("role-name", i.next());
      w.end("auth-constraint");
    }
    if (transportGuarantee != null) {
      w.start("user-data-constraint");
      w.element("transport-guarantee", transportGuarantee);
      w.end("user-data-constraint");
    }
    w.end("security-constraint");
  }
}
