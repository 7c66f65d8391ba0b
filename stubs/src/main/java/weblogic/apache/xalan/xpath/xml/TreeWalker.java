/*
 * Stand-in for the repackaged XPath library's tree walker (not served by any registry): hands a
 * node and what is below it to the formatter.
 */
package weblogic.apache.xalan.xpath.xml;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class TreeWalker {
  private final FormatterToXML formatter;

  public TreeWalker(FormatterToXML formatter) {
    this.formatter = formatter;
  }

  public void traverse(Node node) throws SAXException {
    formatter.write(node);
  }
}
