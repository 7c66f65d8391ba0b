package weblogic.apache.xalan.xpath.xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes the nodes a TreeWalker gives it as XML text to a writer (without an XML declaration).
 */
public class FormatterToXML {
   private final Writer writer;

   public FormatterToXML(Writer writer) {
      this.writer = writer;
   }

   void write(Node node) throws IOException {
      short type = node.getNodeType();
      if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE || type == Node.ATTRIBUTE_NODE) {
         String text = node.getNodeValue();
         StringBuffer escaped = new StringBuffer();
         for(int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            escaped.append(c == '<' ? "&lt;" : (c == '&' ? "&amp;" : (c == '>' ? "&gt;" : String.valueOf(c))));
         }
         this.writer.write(escaped.toString());
         return;
      }
      try {
         Transformer transformer = TransformerFactory.newInstance().newTransformer();
         transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         StringWriter text = new StringWriter();
         transformer.transform(new DOMSource(node), new StreamResult(text));
         this.writer.write(text.toString());
      } catch (TransformerException e) {
         throw new IOException(e.toString());
      }
   }

   public void flush() throws IOException {
   }

   public void flushWriter() throws IOException {
      this.writer.flush();
   }
}
