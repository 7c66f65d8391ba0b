package weblogic.apache.xalan.xpath.xml;

/**
 * The XML processing that the XPath engine works through: documents held as DOM trees.
 */
public class XMLParserLiaisonDefault {
   public XMLParserLiaisonDefault() {
   }
}
