/*
 * Stand-in for the repackaged XPath library's expression compiler (not served by any registry):
 * compiles with the JDK's javax.xml.xpath, resolving prefixes through the given resolver.
 */
package weblogic.apache.xalan.xpath;

import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.SAXException;

import weblogic.apache.xalan.xpath.xml.PrefixResolverDefault;
import weblogic.apache.xalan.xpath.xml.XMLParserLiaisonDefault;

public class XPathProcessorImpl {
  private final XMLParserLiaisonDefault liaison;

  public XPathProcessorImpl(XMLParserLiaisonDefault liaison) {
    this.liaison = liaison;
  }

  public void initXPath(XPath xpath, String expression, PrefixResolverDefault pr) throws SAXException {
    javax.xml.xpath.XPath x = XPathFactory.newInstance().newXPath();
    if (pr != null) x.setNamespaceContext(pr);
    try {
      xpath.compiled = x.compile(expression);
    } catch (XPathExpressionException e) {
      throw new SAXException("Bad XPath expression '" + expression + "': " + e.getMessage(), e);
    }
  }
}
