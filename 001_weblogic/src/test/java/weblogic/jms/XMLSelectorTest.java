package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;
import weblogic.jms.common.XMLMessageImpl;

/**
 * Job 7: a selector picks XML messages of a queue by XPath.
 */
public class XMLSelectorTest {
   @Test
   public void selectorPicksByXPath() throws Exception {
      JMSService service = JMSTestSupport.start(null, new Object[0]);
      try {
         Connection connection = new JMSConnectionFactory().createConnection();
         Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
         Queue queue = session.createQueue("Q");
         MessageProducer producer = session.createProducer(queue);
         producer.send(new XMLMessageImpl("<order><item>pen</item></order>"));
         producer.send(new XMLMessageImpl("<order><item>ink</item></order>"));
         connection.start();
         MessageConsumer consumer = session.createConsumer(queue, "JMS_BEA_SELECT('xpath', '/order/item/text()') = 'ink'");
         assertEquals("<order><item>ink</item></order>", ((XMLMessageImpl)consumer.receive(1000L)).getText());
         assertNull(consumer.receiveNoWait());
         connection.close();
      } finally {
         service.shutdown();
      }
   }
}
