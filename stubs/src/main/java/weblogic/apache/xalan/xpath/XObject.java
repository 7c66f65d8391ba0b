/*
 * Stand-in for the repackaged XPath library's result object (not served by any registry): holds
 * the node list that the JDK's XPath selected.
 */
package weblogic.apache.xalan.xpath;

import org.w3c.dom.NodeList;

public class XObject {
  private final NodeList nodes;

  public XObject(NodeList nodes) {
    this.nodes = nodes;
  }

  public NodeList nodeset() {
    return nodes;
  }
}
