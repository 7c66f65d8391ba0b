package weblogic.utils.expressions;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import weblogic.apache.xalan.xpath.XPath;
import weblogic.apache.xalan.xpath.XPathProcessorImpl;
import weblogic.apache.xalan.xpath.xml.FormatterToXML;
import weblogic.apache.xalan.xpath.xml.PrefixResolverDefault;
import weblogic.apache.xalan.xpath.xml.TreeWalker;
import weblogic.apache.xalan.xpath.xml.XMLParserLiaisonDefault;

public class XMLSelection {

    /**
     * Applies an XPath expression (with its first and last character
     * stripped) to an XML document and returns the first selected
     * node serialized as XML, or <code>null</code> if nothing matched.
     */
    public Object filter(Document doc, String selecPath
        ) throws javax.xml.parsers.ParserConfigurationException, 
            java.io.IOException,org.xml.sax.SAXException {

        // The first and last characters of selecPath are dropped before evaluation. A null path,
        // or one shorter than two characters, throws at the substring call, outside the try block,
        // straight to the caller.
        String expression = selecPath;
        // A null document returns null before selecPath is read, so a null path only fails when
        // there is a document.
        if (doc == null)
            return null;
        String XPath = expression.substring(1, expression.length() - 1);
        Element elem = doc.getDocumentElement();
        Object result = null;
        StringWriter writer = new StringWriter();
        
        // Any failure while evaluating or serializing is printed and turned into null, the same
        // result as an empty match.
        try {
            NodeList nl = getNodeList(elem, XPath, null);
            if (nl.getLength() == 0) 
                return null;
 
            FormatterToXML formatter = new FormatterToXML(writer);
            TreeWalker walker = new TreeWalker(formatter);
            for (int i = 0; i < nl.getLength(); i++) {
                // only the first selected node is serialized
                walker.traverse(nl.item(i));
                // Flush the formatter and then its writer so all output reaches the StringWriter
                // before it is read.
                formatter.flush();
                formatter.flushWriter();
                return writer.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }


    /**
     * Returns the NodeList produced by applying an XPath expression to
     * an XML Node.
     *
     * @param node The node.
     *
     * @param expression The XPath expression.
     *
     * @param context The context node used for namespace prefix
     * resolution.  If <code>null</code>, the node will be used as the
     * context node.
     *
     * @return The <code>NodeList</code> selected by the expression.
     *
     * @exception SAXException If the XPath cannot be processed.
     */
    private static NodeList getNodeList(Node node, final String expression,
                                        Node context)
        throws SAXException
    {
        // Create an XML Parser Liaison (DOM in this case).
        XMLParserLiaisonDefault liaison = new XMLParserLiaisonDefault();

        if (context == null)
            context = node;

        // Create a context node.
        if (context.getNodeType() == Node.DOCUMENT_NODE)
            context = ((Document) context).getDocumentElement();
        // Prefixes in the expression resolve against the namespace declarations in scope at the
        // context node, which is the root element when a document is given.
        PrefixResolverDefault pr = new PrefixResolverDefault(context);

        XPath xpath = new XPath();
        XPathProcessorImpl xpathProcessor = new XPathProcessorImpl(liaison);
        xpathProcessor.initXPath(xpath, expression, pr);

        // The expression runs with node as its context node; context only serves prefix
        // resolution.
        return xpath.execute(liaison, node, pr).nodeset();
    }
}
