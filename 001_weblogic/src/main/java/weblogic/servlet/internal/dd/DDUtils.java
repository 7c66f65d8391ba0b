package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reading of descriptor elements: child elements by name and their trimmed text.
 */
final class DDUtils {
  static List children(Element e, String name) {
    List r = new ArrayList();
    if (e == null) return r;
    NodeList nl = e.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      Node n = nl.item(i);
      if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) r.add(n);
    }
    return r;
  }

  static Element child(Element e, String name) {
    List l = children(e, name);
    return l.isEmpty() ? null : (Element) l.get(0);
  }

  static String text(Element e, String name) {
    Element c = child(e, name);
    if (c == null) return null;
    return c.getTextContent().trim();
  }

  static String escape(String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
