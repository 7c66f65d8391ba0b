package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The jsp-descriptor of weblogic.xml: parameters of the page compiler.
 */
public class WLJspDescriptor {
  private List params = new ArrayList();

  public WLJspDescriptor(Element e) {
    for (Iterator i = DDUtils.children(e, "jsp-param").iterator(); i.hasNext();)
      params.add(new ParameterDescriptor((Element) i.next()));
  }

  public List getParams() { return params; }
}
