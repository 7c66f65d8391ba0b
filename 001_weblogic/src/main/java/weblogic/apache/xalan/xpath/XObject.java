package weblogic.apache.xalan.xpath;

import org.w3c.dom.NodeList;

/**
 * The result of an XPath: here, the nodes it selected.
 */
public class XObject {
   private final NodeList nodes;

   XObject(NodeList nodes) {
      this.nodes = nodes;
   }

   public NodeList nodeset() {
      return this.nodes;
   }
}
