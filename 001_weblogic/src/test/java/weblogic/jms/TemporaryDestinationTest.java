package weblogic.jms;

import static org.junit.Assert.assertEquals;

import javax.jms.Connection;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;

import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;
import weblogic.management.configuration.JMSTemplateMBean;

/**
 * Rule: a temporary queue made from the temporary template lives until its connection deletes
 * it, which it refuses while a consumer uses it.
 */
public class TemporaryDestinationTest {
   @Test
   public void temporaryQueue() throws Exception {
      Object template = JMSTestSupport.bean(JMSTemplateMBean.class, JMSTestSupport.map(new Object[]{"Name", "TT"}));
      JMSService service = JMSTestSupport.start(null, new Object[]{"TemporaryTemplate", template});
      try {
         Connection c = new JMSConnectionFactory().createConnection();
         Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
         TemporaryQueue q = s.createTemporaryQueue();
         s.createProducer(q).send(s.createTextMessage("tmp"));
         c.start();
         javax.jms.MessageConsumer consumer = s.createConsumer(q);
         assertEquals("tmp", ((TextMessage)consumer.receive(1000L)).getText());
         try {
            q.delete();
            org.junit.Assert.fail();
         } catch (javax.jms.JMSException expected) {
         }
         consumer.close();
         q.delete();
         try {
            s.createProducer(q).send(s.createTextMessage("late"));
            org.junit.Assert.fail();
         } catch (javax.jms.JMSException expected) {
         }
         c.close();
      } finally {
         service.shutdown();
      }
   }
}
