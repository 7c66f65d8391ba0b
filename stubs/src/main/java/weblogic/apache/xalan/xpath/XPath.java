/*
 * Stand-in for the repackaged XPath library's XPath object (not served by any registry): the
 * expression is compiled and evaluated by the JDK's javax.xml.xpath.
 */
package weblogic.apache.xalan.xpath;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import weblogic.apache.xalan.xpath.xml.PrefixResolverDefault;
import weblogic.apache.xalan.xpath.xml.XMLParserLiaisonDefault;

public class XPath {
  XPathExpression compiled;

  public XPath() {
  }

  public XObject execute(XMLParserLiaisonDefault liaison, Node contextNode, PrefixResolverDefault pr)
      throws SAXException {
    if (compiled == null) throw new SAXException("XPath not initialized");
    try {
      return new XObject((NodeList) compiled.evaluate(contextNode, XPathConstants.NODESET));
    } catch (XPathExpressionException e) {
      throw new SAXException(e.getMessage(), e);
    }
  }
}
