/*
 * Stand-in for the repackaged XPath library's XML serializer (not served by any registry): writes
 * nodes as XML text through the JDK's identity transformer, without an XML declaration.
 */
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
import org.xml.sax.SAXException;

public class FormatterToXML {
  private final Writer writer;
  private final StringWriter pending = new StringWriter();

  public FormatterToXML(Writer writer) {
    this.writer = writer;
  }

  void write(Node node) throws SAXException {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.transform(new DOMSource(node), new StreamResult(pending));
    } catch (TransformerException e) {
      throw new SAXException(e.getMessage(), e);
    }
  }

  /**
   * Hands what has been formatted on to the writer.
   */
  public void flush() throws SAXException {
    try {
      writer.write(pending.toString());
    } catch (IOException e) {
      throw new SAXException(e.getMessage(), e);
    }
    pending.getBuffer().setLength(0);
  }

  public void flushWriter() throws IOException {
    writer.flush();
  }
}
