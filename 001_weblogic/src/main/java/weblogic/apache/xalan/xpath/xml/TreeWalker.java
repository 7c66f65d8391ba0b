package weblogic.apache.xalan.xpath.xml;

import java.io.IOException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Walks a DOM subtree and hands it to a formatter.
 */
public class TreeWalker {
   private final FormatterToXML formatter;

   public TreeWalker(FormatterToXML formatter) {
      this.formatter = formatter;
   }

   public void traverse(Node node) throws SAXException {
      try {
         this.formatter.write(node);
      } catch (IOException e) {
         throw new SAXException(e);
      }
   }
}
