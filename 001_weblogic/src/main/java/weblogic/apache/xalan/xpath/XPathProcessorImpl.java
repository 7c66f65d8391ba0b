package weblogic.apache.xalan.xpath;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.SAXException;

import weblogic.apache.xalan.xpath.xml.PrefixResolverDefault;
import weblogic.apache.xalan.xpath.xml.XMLParserLiaisonDefault;

/**
 * Compiles XPath expressions, resolving their prefixes through a prefix resolver.
 */
public class XPathProcessorImpl {
   private final XMLParserLiaisonDefault liaison;

   public XPathProcessorImpl(XMLParserLiaisonDefault liaison) {
      this.liaison = liaison;
   }

   public void initXPath(XPath xpath, String expression, final PrefixResolverDefault resolver) throws SAXException {
      javax.xml.xpath.XPath engine = XPathFactory.newInstance().newXPath();
      engine.setNamespaceContext(new NamespaceContext() {
         public String getNamespaceURI(String prefix) {
            String uri = resolver == null ? null : resolver.getNamespaceForPrefix(prefix);
            return uri == null ? "" : uri;
         }

         public String getPrefix(String uri) {
            return null;
         }

         public Iterator getPrefixes(String uri) {
            return Collections.EMPTY_LIST.iterator();
         }
      });
      try {
         xpath.compiled = engine.compile(expression);
         xpath.pattern = expression;
      } catch (XPathExpressionException e) {
         throw new SAXException("Bad XPath " + expression + ": " + e.getMessage(), e);
      }
   }
}
