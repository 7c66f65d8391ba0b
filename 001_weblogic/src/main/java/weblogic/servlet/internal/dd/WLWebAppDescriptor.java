package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The server's own descriptor of a web application (weblogic.xml): role assignments, reference
 * bindings, and page compiler and session parameters.
 */
public class WLWebAppDescriptor {
  private List serverRoles = new ArrayList();
  private ReferenceDescriptor referenceDescriptor;
  private WLJspDescriptor jspDescriptor;
  private WLSessionDescriptor sessionDescriptor;

  public WLWebAppDescriptor(Element root) {
    for (Iterator i = DDUtils.children(root, "security-role-assignment").iterator(); i.hasNext();) {
      Element e = (Element) i.next();
      List principals = new ArrayList();
      for (Iterator j = DDUtils.children(e, "principal-name").iterator(); j.hasNext();)
        principals.add(((Element) j.next()).getTextContent().trim());
      serverRoles.add(new Object[] { DDUtils.text(e, "role-name"), principals });
    }
    Element e = DDUtils.child(root, "reference-descriptor");
    if (e != null) referenceDescriptor = new ReferenceDescriptor(e);
    e = DDUtils.child(root, "jsp-descriptor");
    if (e != null) jspDescriptor = new WLJspDescriptor(e);
    e = DDUtils.child(root, "session-descriptor");
    if (e != null) sessionDescriptor = new WLSessionDescriptor(e);
  }

  /**
   * Each entry is {role name, list of principal names}.
   */
  public List getServerRolesList() { return serverRoles; }
  public ReferenceDescriptor getReferenceDescriptor() { return referenceDescriptor; }
  public WLJspDescriptor getJspDescriptor() { return jspDescriptor; }
  public WLSessionDescriptor getSessionDescriptor() { return sessionDescriptor; }
}
