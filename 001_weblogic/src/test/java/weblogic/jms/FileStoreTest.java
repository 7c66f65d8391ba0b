package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;

/**
 * Job 5: persistent messages kept by the file store survive a restart of the back end, and a
 * damaged record is dropped while the others come back.
 */
public class FileStoreTest {
   private File dir;

   @Before
   public void setUp() throws Exception {
      this.dir = Files.createTempDirectory("jmsstore").toFile();
   }

   @After
   public void tearDown() {
      File[] files = this.dir.listFiles();
      for(int i = 0; files != null && i < files.length; ++i) {
         files[i].delete();
      }
      this.dir.delete();
   }

   private void send(String[] texts) throws Exception {
      JMSService service = JMSTestSupport.start(this.dir, new Object[0]);
      Connection connection = new JMSConnectionFactory().createConnection();
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageProducer producer = session.createProducer(session.createQueue("Q"));
      for(int i = 0; i < texts.length; ++i) {
         producer.send(session.createTextMessage(texts[i]), i == 0 ? DeliveryMode.NON_PERSISTENT : DeliveryMode.PERSISTENT, 4, 0L);
      }
      connection.close();
      service.shutdown();
   }

   private String[] receiveAll() throws Exception {
      JMSService service = JMSTestSupport.start(this.dir, new Object[0]);
      try {
         Connection connection = new JMSConnectionFactory().createConnection();
         Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
         MessageConsumer consumer = session.createConsumer(session.createQueue("Q"));
         connection.start();
         java.util.ArrayList got = new java.util.ArrayList();
         TextMessage message;
         while((message = (TextMessage)consumer.receive(300L)) != null) {
            got.add(message.getText());
         }
         connection.close();
         return (String[])got.toArray(new String[0]);
      } finally {
         service.shutdown();
      }
   }

   @Test
   public void persistentMessagesSurviveARestart() throws Exception {
      this.send(new String[]{"gone", "kept1", "kept2"});
      String[] got = this.receiveAll();
      assertEquals(2, got.length);
      assertEquals("kept1", got[0]);
      assertEquals("kept2", got[1]);
      assertEquals(0, this.receiveAll().length);
   }

   @Test
   public void damagedRecordIsDroppedAndTheOthersRecovered() throws Exception {
      this.send(new String[]{"x", "first", "second"});
      File file = this.dir.listFiles()[0];
      RandomAccessFile raf = new RandomAccessFile(file, "rw");
      byte[] all = new byte[(int)raf.length()];
      raf.readFully(all);
      String text = new String(all, "ISO-8859-1");
      int at = text.indexOf("first");
      raf.seek(at);
      raf.write("FIRST".getBytes("ISO-8859-1"));
      raf.close();
      String[] got = this.receiveAll();
      assertEquals(1, got.length);
      assertEquals("second", got[0]);
   }

   @Test
   public void durableSubscriptionAndItsMessagesSurviveARestart() throws Exception {
      File dir = this.dir;
      JMSService service = JMSTestSupport.start(dir, new Object[0]);
      Connection c = new JMSConnectionFactory("cid").createConnection();
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Topic t = s.createTopic("T");
      s.createDurableSubscriber(t, "d").close();
      s.createProducer(t).send(s.createTextMessage("p1"));
      s.createProducer(t).send(s.createTextMessage("p2"));
      c.close();
      service.shutdown();

      service = JMSTestSupport.start(dir, new Object[0]);
      c = new JMSConnectionFactory("cid").createConnection();
      s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      c.start();
      MessageConsumer sub = s.createDurableSubscriber(s.createTopic("T"), "d");
      assertEquals("p1", ((TextMessage)sub.receive(1000L)).getText());
      c.close();
      service.shutdown();

      service = JMSTestSupport.start(dir, new Object[0]);
      c = new JMSConnectionFactory("cid").createConnection();
      s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      c.start();
      sub = s.createDurableSubscriber(s.createTopic("T"), "d");
      assertEquals("p2", ((TextMessage)sub.receive(1000L)).getText());
      assertNull(sub.receive(200L));
      c.close();
      service.shutdown();
   }
}
