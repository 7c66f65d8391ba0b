package weblogic.jms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.w3c.dom.Document;

import weblogic.utils.expressions.XMLSelection;

/**
 * Job 7: an XML message parses its body, and XMLSelection picks from it by XPath.
 */
public class XMLMessageTest {
   @Test
   public void parsesItsBodyAndSelectsByXPath() throws Exception {
      XMLMessageImpl message = new XMLMessageImpl("<order><item qty='2'>pen</item><item>ink</item></order>");
      Document document = (Document)message.parse();
      assertEquals("order", document.getDocumentElement().getNodeName());
      assertSame(document, message.parse());
      XMLSelection selection = new XMLSelection();
      assertEquals("<item qty=\"2\">pen</item>", selection.filter(document, "'/order/item'"));
      assertEquals("ink", selection.filter(document, "'/order/item[2]/text()'"));
      assertNull(selection.filter(document, "'/order/none'"));
   }

   @Test
   public void newTextIsParsedAfresh() throws Exception {
      XMLMessageImpl message = new XMLMessageImpl("<order/>");
      message.parse();
      message.setText("<invoice/>");
      assertEquals("invoice", ((Document)message.parse()).getDocumentElement().getNodeName());
   }

   @Test
   public void badXmlIsRefused() throws Exception {
      try {
         new XMLMessageImpl("<order>").parse();
         fail();
      } catch (org.xml.sax.SAXException expected) {
      }
   }
}
