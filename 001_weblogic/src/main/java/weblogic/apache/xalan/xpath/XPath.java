package weblogic.apache.xalan.xpath;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import weblogic.apache.xalan.xpath.xml.PrefixResolverDefault;
import weblogic.apache.xalan.xpath.xml.XMLParserLiaisonDefault;

/**
 * A compiled XPath (compiled by XPathProcessorImpl), evaluated by the JDK's XPath engine against
 * a context node.
 */
public class XPath {
   XPathExpression compiled;
   String pattern;

   public XObject execute(XMLParserLiaisonDefault liaison, Node context, PrefixResolverDefault resolver) throws SAXException {
      if (this.compiled == null) {
         throw new SAXException("XPath not initialized");
      }
      try {
         return new XObject((NodeList)this.compiled.evaluate(context, XPathConstants.NODESET));
      } catch (XPathExpressionException e) {
         throw new SAXException("XPath " + this.pattern + " failed: " + e.getMessage(), e);
      }
   }
}
