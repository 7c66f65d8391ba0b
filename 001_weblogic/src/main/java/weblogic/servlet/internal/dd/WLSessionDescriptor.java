package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The session-descriptor of weblogic.xml: parameters of the session manager.
 */
public class WLSessionDescriptor {
  private List params = new ArrayList();

  public WLSessionDescriptor(Element e) {
    for (Iterator i = DDUtils.children(e, "session-param").iterator(); i.hasNext();)
      params.add(new ParameterDescriptor((Element) i.next()));
  }

  public List getParams() { return params; }
}
