package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

import weblogic.deployment.descriptors.ResourceReference;

/**
 * The reference-descriptor of weblogic.xml: the JNDI names that bind the resource and bean
 * references of web.xml, each by the reference's name.
 */
public class ReferenceDescriptor {
  private List resourceRefs = new ArrayList();
  private List ejbRefs = new ArrayList();

  public ReferenceDescriptor(Element e) {
    for (Iterator i = DDUtils.children(e, "resource-description").iterator(); i.hasNext();) {
      Element r = (Element) i.next();
      ResourceReference rr = new ResourceReference(DDUtils.text(r, "res-ref-name"), null, null);
      rr.setJNDIName(DDUtils.text(r, "jndi-name"));
      resourceRefs.add(rr);
    }
    for (Iterator i = DDUtils.children(e, "ejb-reference-description").iterator(); i.hasNext();) {
      Element r = (Element) i.next();
      ResourceReference rr = new ResourceReference(DDUtils.text(r, "ejb-ref-name"), null, null);
      rr.setJNDIName(DDUtils.text(r, "jndi-name"));
      ejbRefs.add(rr);
    }
  }

  public List getResourceReferencesList() { return resourceRefs; }
  public List getEjbReferencesList() { return ejbRefs; }
}
