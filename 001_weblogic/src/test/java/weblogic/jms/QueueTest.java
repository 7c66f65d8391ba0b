package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;
import weblogic.jms.common.XMLMessageImpl;

/**
 * Job 2: a client sends to a queue of the back end and receives, synchronously and through a
 * listener; selectors, a paused queue and browsing.
 */
public class QueueTest {
   private JMSService service;
   private javax.jms.Connection connection;
   private Session session;
   private Queue queue;

   @Before
   public void setUp() throws Exception {
      this.service = JMSTestSupport.start(null, new Object[0]);
      this.connection = new JMSConnectionFactory().createConnection();
      this.session = this.connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      this.queue = this.session.createQueue("Q");
      this.connection.start();
   }

   @After
   public void tearDown() throws Exception {
      this.connection.close();
      this.service.shutdown();
   }

   @Test
   public void sendsAndReceivesTextStreamAndXml() throws Exception {
      MessageProducer producer = this.session.createProducer(this.queue);
      producer.send(this.session.createTextMessage("hello"));
      StreamMessage stream = this.session.createStreamMessage();
      stream.writeInt(42);
      stream.writeString("s");
      producer.send(stream);
      producer.send(new XMLMessageImpl("<a><b>1</b></a>"));

      MessageConsumer consumer = this.session.createConsumer(this.queue);
      assertEquals("hello", ((TextMessage)consumer.receive(1000L)).getText());
      StreamMessage got = (StreamMessage)consumer.receive(1000L);
      assertEquals(42, got.readInt());
      assertEquals("s", got.readString());
      assertEquals("<a><b>1</b></a>", ((XMLMessageImpl)consumer.receive(1000L)).getText());
      assertNull(consumer.receive(200L));
   }

   @Test
   public void listenerGetsMessagesPushedThroughTheCallback() throws Exception {
      final ArrayBlockingQueue got = new ArrayBlockingQueue(10);
      this.session.createConsumer(this.queue).setMessageListener(new MessageListener() {
         public void onMessage(Message message) {
            got.add(message);
         }
      });
      MessageProducer producer = this.session.createProducer(this.queue);
      for(int i = 0; i < 3; ++i) {
         producer.send(this.session.createTextMessage("m" + i));
      }
      for(int i = 0; i < 3; ++i) {
         TextMessage message = (TextMessage)got.poll(5L, TimeUnit.SECONDS);
         assertEquals("m" + i, message.getText());
      }
   }

   @Test
   public void selectorPicksTheMatchingMessages() throws Exception {
      MessageProducer producer = this.session.createProducer(this.queue);
      for(int i = 0; i < 4; ++i) {
         TextMessage message = this.session.createTextMessage("m" + i);
         message.setIntProperty("n", i);
         message.setStringProperty("color", i % 2 == 0 ? "red" : "blue");
         producer.send(message);
      }
      MessageConsumer blue = this.session.createConsumer(this.queue, "color = 'blue' AND n > 1");
      assertEquals("m3", ((TextMessage)blue.receive(1000L)).getText());
      assertNull(blue.receiveNoWait());
      MessageConsumer all = this.session.createConsumer(this.queue, "n BETWEEN 0 AND 2 OR color LIKE 'b%'");
      assertEquals("m0", ((TextMessage)all.receive(1000L)).getText());
      assertEquals("m1", ((TextMessage)all.receive(1000L)).getText());
      assertEquals("m2", ((TextMessage)all.receive(1000L)).getText());
   }

   @Test
   public void badSelectorIsRefused() throws Exception {
      try {
         this.session.createConsumer(this.queue, "n >");
         fail();
      } catch (javax.jms.InvalidSelectorException expected) {
      }
   }

   @Test
   public void pausedQueueRefusesSends() throws Exception {
      JMSTestSupport.backEnd(this.service).findDestination("Q").pause();
      MessageProducer producer = this.session.createProducer(this.queue);
      try {
         producer.send(this.session.createTextMessage("x"));
         fail();
      } catch (javax.jms.JMSException expected) {
      }
      JMSTestSupport.backEnd(this.service).findDestination("Q").resume();
      producer.send(this.session.createTextMessage("y"));
      assertEquals("y", ((TextMessage)this.session.createConsumer(this.queue).receive(1000L)).getText());
   }

   @Test
   public void browserListsTheQueueWithoutTakingIt() throws Exception {
      MessageProducer producer = this.session.createProducer(this.queue);
      producer.send(this.session.createTextMessage("a"));
      producer.send(this.session.createTextMessage("b"));
      Enumeration e = this.session.createBrowser(this.queue).getEnumeration();
      List listed = Collections.list(e);
      assertEquals(2, listed.size());
      assertEquals("a", ((TextMessage)listed.get(0)).getText());
      assertTrue(this.session.createConsumer(this.queue).receive(1000L) != null);
   }

   @Test
   public void quotaRefusesMessagesOverTheMaximum() throws Exception {
      this.connection.close();
      this.service.shutdown();
      Object small = JMSTestSupport.bean(weblogic.management.configuration.JMSQueueMBean.class, JMSTestSupport.map(new Object[]{"Name", "Q", "StoreEnabled", "default", "MessagesMaximum", new Long(1L)}));
      this.service = JMSTestSupport.start(null, new Object[]{"Destinations", new weblogic.management.configuration.JMSDestinationMBean[]{(weblogic.management.configuration.JMSQueueMBean)small}});
      this.connection = new JMSConnectionFactory().createConnection();
      this.session = this.connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageProducer producer = this.session.createProducer(this.session.createQueue("Q"));
      producer.send(this.session.createTextMessage("fits"));
      try {
         producer.send(this.session.createTextMessage("over"));
         fail();
      } catch (javax.jms.ResourceAllocationException expected) {
      }
   }
}
