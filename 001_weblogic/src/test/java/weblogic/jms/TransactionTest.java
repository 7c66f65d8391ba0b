package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;

/**
 * Job 4: a transacted session commits and rolls back; client acknowledge and recover redeliver.
 */
public class TransactionTest {
   private JMSService service;
   private Connection connection;
   private Queue queue;

   @Before
   public void setUp() throws Exception {
      this.service = JMSTestSupport.start(null, new Object[0]);
      this.connection = new JMSConnectionFactory().createConnection();
      this.connection.start();
   }

   @After
   public void tearDown() throws Exception {
      this.connection.close();
      this.service.shutdown();
   }

   @Test
   public void transactedSendsAppearOnCommitAndReceivesComeBackOnRollback() throws Exception {
      Session tx = this.connection.createSession(true, Session.SESSION_TRANSACTED);
      Session plain = this.connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Queue queue = tx.createQueue("Q");
      MessageConsumer watcher = plain.createConsumer(queue);
      MessageProducer producer = tx.createProducer(queue);
      producer.send(tx.createTextMessage("one"));
      assertNull(watcher.receive(200L));
      tx.commit();
      assertEquals("one", ((TextMessage)watcher.receive(1000L)).getText());

      producer.send(tx.createTextMessage("dropped"));
      tx.rollback();
      assertNull(watcher.receive(200L));
      watcher.close();

      plain.createProducer(queue).send(plain.createTextMessage("two"));
      MessageConsumer consumer = tx.createConsumer(queue);
      assertEquals("two", ((TextMessage)consumer.receive(1000L)).getText());
      tx.rollback();
      Message again = consumer.receive(1000L);
      assertEquals("two", ((TextMessage)again).getText());
      assertTrue(again.getJMSRedelivered());
      tx.commit();
      assertNull(consumer.receive(200L));
   }

   @Test
   public void recoverRedeliversWhatWasNotAcknowledged() throws Exception {
      Session session = this.connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
      Queue queue = session.createQueue("Q");
      MessageProducer producer = session.createProducer(queue);
      producer.send(session.createTextMessage("a"));
      producer.send(session.createTextMessage("b"));
      MessageConsumer consumer = session.createConsumer(queue);
      Message a = consumer.receive(1000L);
      assertFalse(a.getJMSRedelivered());
      a.acknowledge();
      Message b = consumer.receive(1000L);
      assertEquals("b", ((TextMessage)b).getText());
      session.recover();
      Message b2 = consumer.receive(1000L);
      assertEquals("b", ((TextMessage)b2).getText());
      assertTrue(b2.getJMSRedelivered());
      b2.acknowledge();
      session.recover();
      assertNull(consumer.receive(200L));
   }

   @Test
   public void sendInAGlobalTransactionAppearsOnItsCommit() throws Exception {
      Session session = this.connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Queue queue = session.createQueue("Q");
      MessageConsumer consumer = session.createConsumer(queue);
      javax.transaction.TransactionManager tm = weblogic.transaction.TxHelper.getTransactionManager();
      tm.begin();
      session.createProducer(queue).send(session.createTextMessage("global"));
      javax.transaction.Transaction tx = tm.suspend();
      assertNull(consumer.receive(200L));
      tm.resume(tx);
      tm.commit();
      assertEquals("global", ((TextMessage)consumer.receive(1000L)).getText());
   }
}
