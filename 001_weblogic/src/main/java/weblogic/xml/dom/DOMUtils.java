package weblogic.xml.dom;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reading helpers over a DOM tree. The ...ByTagName lookups search an element's descendants in
 * document order and take the first match.
 */
public final class DOMUtils {
   private DOMUtils() {
   }

   public static boolean elementIsOneOf(Element e, String[] names) {
      for (int i = 0; i < names.length; i++) {
         if (names[i].equals(e.getTagName())) return true;
      }
      return false;
   }

   public static boolean elementHas(Element e, String name) {
      return e.getElementsByTagName(name).getLength() > 0;
   }

   public static Element getOptionalElementByTagName(Element e, String name) {
      NodeList l = e.getElementsByTagName(name);
      return l.getLength() == 0 ? null : (Element) l.item(0);
   }

   public static Element getElementByTagName(Element e, String name) throws DOMProcessingException {
      Element c = getOptionalElementByTagName(e, name);
      if (c == null) {
         throw new DOMProcessingException("Element <" + e.getTagName() + "> has no <" + name + "> element");
      }
      return c;
   }

   /** The text of an element, trimmed. */
   public static String getTextData(Element e) {
      StringBuffer sb = new StringBuffer();
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            sb.append(n.getNodeValue());
         }
      }
      return sb.toString().trim();
   }

   public static String getValueByTagName(Element e, String name) throws DOMProcessingException {
      return getTextData(getElementByTagName(e, name));
   }

   public static String getOptionalValueByTagName(Element e, String name) {
      Element c = getOptionalElementByTagName(e, name);
      return c == null ? null : getTextData(c);
   }
}
