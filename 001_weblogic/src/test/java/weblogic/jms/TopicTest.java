package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;

/**
 * Job 3: subscribers of a topic, durable and not, receive what a publisher sends.
 */
public class TopicTest {
   private JMSService service;

   @Before
   public void setUp() throws Exception {
      this.service = JMSTestSupport.start(null, new Object[0]);
   }

   @After
   public void tearDown() {
      this.service.shutdown();
   }

   @Test
   public void everySubscriberGetsEachMessage() throws Exception {
      Connection connection = new JMSConnectionFactory().createConnection();
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Topic topic = session.createTopic("T");
      MessageConsumer a = session.createConsumer(topic);
      MessageConsumer b = session.createConsumer(topic, "n = 2");
      connection.start();
      MessageProducer producer = session.createProducer(topic);
      for(int i = 1; i <= 2; ++i) {
         TextMessage message = session.createTextMessage("t" + i);
         message.setIntProperty("n", i);
         producer.send(message);
      }
      assertEquals("t1", ((TextMessage)a.receive(1000L)).getText());
      assertEquals("t2", ((TextMessage)a.receive(1000L)).getText());
      assertEquals("t2", ((TextMessage)b.receive(1000L)).getText());
      assertNull(b.receiveNoWait());
      connection.close();
   }

   @Test
   public void durableSubscriberGetsWhatWasSentWhileItWasAway() throws Exception {
      Connection connection = new JMSConnectionFactory("client1").createConnection();
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Topic topic = session.createTopic("T");
      session.createDurableSubscriber(topic, "sub").close();
      MessageConsumer plain = session.createConsumer(topic);
      session.createProducer(topic).send(session.createTextMessage("while away"));
      connection.start();
      assertEquals("while away", ((TextMessage)plain.receive(1000L)).getText());

      MessageConsumer again = session.createDurableSubscriber(topic, "sub");
      assertEquals("while away", ((TextMessage)again.receive(1000L)).getText());
      again.close();
      session.unsubscribe("sub");
      connection.close();
   }

   @Test
   public void listenerSubscriberGetsPublishedMessages() throws Exception {
      Connection connection = new JMSConnectionFactory().createConnection();
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Topic topic = session.createTopic("T");
      final java.util.concurrent.ArrayBlockingQueue got = new java.util.concurrent.ArrayBlockingQueue(20);
      session.createConsumer(topic).setMessageListener(new javax.jms.MessageListener() {
         public void onMessage(javax.jms.Message message) {
            got.add(message);
         }
      });
      connection.start();
      MessageProducer producer = session.createProducer(topic);
      for(int i = 0; i < 15; ++i) {
         producer.send(session.createTextMessage("l" + i));
      }
      for(int i = 0; i < 15; ++i) {
         assertEquals("l" + i, ((TextMessage)got.poll(5L, java.util.concurrent.TimeUnit.SECONDS)).getText());
      }
      connection.close();
   }
}
