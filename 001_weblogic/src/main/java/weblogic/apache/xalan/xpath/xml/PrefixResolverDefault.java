package weblogic.apache.xalan.xpath.xml;

import org.w3c.dom.Node;

/**
 * Resolves namespace prefixes by the declarations in scope at a node.
 */
public class PrefixResolverDefault {
   private final Node node;

   public PrefixResolverDefault(Node node) {
      this.node = node;
   }

   public String getNamespaceForPrefix(String prefix) {
      if ("xml".equals(prefix)) {
         return "http://www.w3.org/XML/1998/namespace";
      }
      return this.node.lookupNamespaceURI(prefix == null || prefix.length() == 0 ? null : prefix);
   }
}
