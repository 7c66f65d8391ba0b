package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jms.client.JMSSession;
import weblogic.jms.extensions.XMLMessage;
import weblogic.t3.srvr.StartedServer;

/**
 * JMS jobs of a client in this virtual machine, through a server started from a config.xml with a
 * JMS server (its queues, topic, temporary template and session pool) and a connection factory,
 * reached by t3 naming.
 */
public class JMSClientTest {
   @ClassRule
   public static TemporaryFolder tmp = new TemporaryFolder();

   private static Process server;
   private static Context context;

   @BeforeClass
   public static void startServer() throws Exception {
      File dir = tmp.newFolder();
      int port = StartedServer.freePort();
      server = StartedServer.launch(dir,
         "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\"/>\n"
         + "<JMSServer Name=\"S\" Targets=\"myserver\">\n  <JMSTemplate Name=\"TT\"/>\n"
         + "  <JMSQueue Name=\"Q\" JNDIName=\"jms.Q\"/>\n  <JMSQueue Name=\"Q3\" JNDIName=\"jms.Q3\"/>\n"
         + "  <JMSQueue Name=\"Q4\" JNDIName=\"jms.Q4\"/>\n  <JMSQueue Name=\"Q7\" JNDIName=\"jms.Q7\"/>\n  <JMSTopic Name=\"T\" JNDIName=\"jms.T\"/>\n"
         + "  <JMSSessionPool Name=\"P\" ConnectionFactory=\"jms.CF\" ListenerClass=\"" + Replier.class.getName() + "\" SessionsMaximum=\"2\">\n"
         + "    <JMSConnectionConsumer Name=\"CC\" Destination=\"jms.Q7\" Selector=\"" + XPATH + "'7'\" MessagesMaximum=\"5\"/>\n"
         + "  </JMSSessionPool>\n  <JMSQueue Name=\"Q8\" JNDIName=\"jms.Q8\"/>\n  <JMSQueue Name=\"Q9\" JNDIName=\"jms.Q9\"/>\n"
         + "  <JMSSessionPool Name=\"P2\" ConnectionFactory=\"jms.CF\" ListenerClass=\"" + Closer.class.getName() + "\" SessionsMaximum=\"1\">\n"
         + "    <JMSConnectionConsumer Name=\"CC2\" Destination=\"jms.Q8\"/>\n  </JMSSessionPool>\n</JMSServer>\n"
         + "<JMSConnectionFactory Name=\"CF\" JNDIName=\"jms.CF\" Targets=\"myserver\"/>\n", new String[0]);
      Hashtable env = new Hashtable();
      env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
      env.put(Context.PROVIDER_URL, "t3://127.0.0.1:" + port);
      context = new InitialContext(env);
   }

   @AfterClass
   public static void stopServer() throws Exception {
      if (server == null) return;
      server.getOutputStream().close();
      server.waitFor();
   }

   private static Connection connect() throws Exception {
      return ((ConnectionFactory)context.lookup("jms.CF")).createConnection();
   }

   private static TextMessage text(Session s, String text, int n) throws Exception {
      TextMessage m = s.createTextMessage(text);
      m.setIntProperty("n", n);
      return m;
   }

   @Test
   public void queueInOrderSelectorBrowserAndBadSelector() throws Exception {
      Connection c = connect();
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Queue q = (Queue)context.lookup("jms.Q");
      context.listBindings(""); // every name that JMS bound reaches the client
      MessageProducer p = s.createProducer(s.createQueue("Q"));
      p.send(text(s, "a", 1));
      p.send(text(s, "b", 2));
      Enumeration e = s.createBrowser(q).getEnumeration();
      assertEquals("a", ((TextMessage)e.nextElement()).getText());
      assertEquals("b", ((TextMessage)e.nextElement()).getText());
      assertTrue(!e.hasMoreElements());
      c.start();
      MessageConsumer all = s.createConsumer(q);
      assertEquals("a", ((TextMessage)all.receive(5000)).getText());
      assertEquals("b", ((TextMessage)all.receive(5000)).getText());
      all.close();
      p.send(text(s, "c", 1));
      p.send(text(s, "d", 2));
      MessageConsumer two = s.createConsumer(q, "n = 2");
      assertEquals("d", ((TextMessage)two.receive(5000)).getText());
      assertNull(two.receiveNoWait());
      try {
         s.createConsumer(q, "n = = 2");
         fail("bad selector");
      } catch (InvalidSelectorException expected) {
      }
      c.close();
   }

   @Test
   public void topicSubscriberAndDurableSubscriberAcrossClose() throws Exception {
      Connection c = connect();
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Topic t = (Topic)context.lookup("jms.T");
      MessageConsumer sub = s.createConsumer(t);
      Connection dc = connect();
      dc.setClientID("client2");
      Session ds = dc.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageConsumer d = ds.createDurableSubscriber(t, "D");
      c.start();
      dc.start();
      MessageProducer p = s.createProducer(t);
      p.send(s.createTextMessage("x"));
      assertEquals("x", ((TextMessage)sub.receive(5000)).getText());
      assertEquals("x", ((TextMessage)d.receive(5000)).getText());
      dc.close();
      p.send(s.createTextMessage("y"));
      assertEquals("y", ((TextMessage)sub.receive(5000)).getText());
      dc = connect();
      dc.setClientID("client2");
      ds = dc.createSession(false, Session.AUTO_ACKNOWLEDGE);
      d = ds.createDurableSubscriber(t, "D");
      dc.start();
      assertEquals("y", ((TextMessage)d.receive(5000)).getText());
      assertNull(d.receiveNoWait());
      d.close();
      ds.unsubscribe("D");
      dc.close();
      c.close();
   }

   @Test
   public void subscriptionInUseIsNotRemovedWhileTheConnectionIsStopped() throws Exception {
      Connection dc = connect();
      dc.setClientID("client3");
      Session ds = dc.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageConsumer d = ds.createDurableSubscriber((Topic)context.lookup("jms.T"), "E");
      try {
         ds.unsubscribe("E");
         fail("subscription in use removed");
      } catch (JMSException expected) {
      }
      d.close();
      ds.unsubscribe("E");
      dc.close();
   }

   @Test
   public void transactedCommitAndRollbackClientAcknowledgeAndRecover() throws Exception {
      Connection c = connect();
      Session tx = c.createSession(true, Session.SESSION_TRANSACTED);
      Session ack = c.createSession(false, Session.CLIENT_ACKNOWLEDGE);
      Queue q = (Queue)context.lookup("jms.Q3");
      MessageProducer p = tx.createProducer(q);
      MessageConsumer r = ack.createConsumer(q);
      c.start();
      p.send(tx.createTextMessage("dropped"));
      tx.rollback();
      p.send(tx.createTextMessage("kept"));
      assertNull(r.receive(500));
      tx.commit();
      TextMessage m = (TextMessage)r.receive(5000);
      assertEquals("kept", m.getText());
      ack.recover();
      m = (TextMessage)r.receive(5000);
      assertEquals("kept", m.getText());
      assertTrue(m.getJMSRedelivered());
      m.acknowledge();
      ack.recover();
      assertNull(r.receive(500));
      r.close();
      MessageConsumer tr = tx.createConsumer(q);
      p.send(tx.createTextMessage("again"));
      tx.commit();
      assertEquals("again", ((TextMessage)tr.receive(5000)).getText());
      tx.rollback();
      m = (TextMessage)tr.receive(5000);
      assertEquals("again", m.getText());
      assertTrue(m.getJMSRedelivered());
      tx.commit();
      assertNull(tr.receive(500));
      c.close();
   }

   @Test
   public void listenerOfTheClientGetsThePushedMessages() throws Exception {
      final ArrayBlockingQueue got = new ArrayBlockingQueue(10);
      Connection c = connect();
      Queue q = (Queue)context.lookup("jms.Q4");
      c.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer(q).setMessageListener(new MessageListener() {
         public void onMessage(Message m) {
            got.add(m);
         }
      });
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MessageProducer p = s.createProducer(q);
      for (int i = 0; i < 10; i++) p.send(s.createTextMessage("m" + i));
      c.start(); // the messages are pushed at once
      for (int i = 0; i < 10; i++) assertEquals("m" + i, ((TextMessage)got.poll(5, TimeUnit.SECONDS)).getText());
      c.close();
   }

   static final String XPATH = "JMS_BEA_SELECT('xpath', '/order/id/text()') = ";

   /** The listener of the configured session pool, in the server: it answers to the reply queue. */
   public static class Replier implements MessageListener {
      public void onMessage(Message m) {
         try {
            Connection c = ((ConnectionFactory)new InitialContext().lookup("jms.CF")).createConnection();
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            s.createProducer(m.getJMSReplyTo()).send(s.createTextMessage("re " + ((XMLMessage)m).getText()));
            c.close();
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Test
   public void connectionConsumerOfTheConfigurationAnswersSelectedXMLToATemporaryQueue() throws Exception {
      Connection c = connect();
      JMSSession s = (JMSSession)c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      TemporaryQueue reply = s.createTemporaryQueue();
      Queue q = (Queue)context.lookup("jms.Q7");
      MessageProducer p = s.createProducer(q);
      for (int i = 6; i <= 7; i++) {
         Message m = s.createXMLMessage("<order><id>" + i + "</id></order>");
         m.setJMSReplyTo(reply);
         p.send(m);
      }
      c.start();
      MessageConsumer r = s.createConsumer(reply);
      assertEquals("re <order><id>7</id></order>", ((TextMessage)r.receive(5000)).getText());
      assertNull(r.receive(500));
      MessageConsumer six = s.createConsumer(q, XPATH + "'6'");
      assertEquals("<order><id>6</id></order>", ((XMLMessage)six.receive(5000)).getText());
      c.close();
   }

   @Test
   public void temporaryDestinationsAreDeletedByTheConnectionThatMadeThem() throws Exception {
      Connection c = connect(), other = connect();
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE), os = other.createSession(false, Session.AUTO_ACKNOWLEDGE);
      TemporaryQueue q = s.createTemporaryQueue(), oq = os.createTemporaryQueue();
      TemporaryTopic t = s.createTemporaryTopic();
      c.start();
      other.start();
      MessageConsumer tr = s.createConsumer(t);
      s.createProducer(t).send(s.createTextMessage("t"));
      assertEquals("t", ((TextMessage)tr.receive(5000)).getText());
      Message m = s.createTextMessage("ask");
      m.setJMSReplyTo(q);
      s.createProducer(oq).send(m);
      TemporaryQueue replyTo = (TemporaryQueue)os.createConsumer(oq).receive(5000).getJMSReplyTo();
      os.createProducer(replyTo).send(os.createTextMessage("re"));
      try {
         replyTo.delete();
         fail("another connection's temporary queue deleted");
      } catch (JMSException expected) {
      }
      MessageConsumer qr = s.createConsumer(q);
      assertEquals("re", ((TextMessage)qr.receive(5000)).getText());
      qr.close();
      tr.close();
      q.delete();
      t.delete();
      for (javax.jms.Destination gone : new javax.jms.Destination[] {q, t}) {
         try {
            s.createProducer(gone).send(s.createTextMessage("gone"));
            fail("sent to a deleted temporary destination");
         } catch (javax.jms.InvalidDestinationException expected) {
         }
      }
      c.close();
      other.close();
   }

   /**
    * In the server: a connection whose connection consumer took a message of Q9 that no server
    * session ran is closed; another connection then receives it, and answers what it got.
    */
   public static class Closer implements MessageListener {
      public void onMessage(Message m) {
         try {
            ConnectionFactory cf = (ConnectionFactory)new InitialContext().lookup("jms.CF");
            Queue q = (Queue)new InitialContext().lookup("jms.Q9");
            Connection c = cf.createConnection();
            c.createConnectionConsumer(q, null, new javax.jms.ServerSessionPool() {
               public javax.jms.ServerSession getServerSession() throws JMSException {
                  throw new JMSException("no session");
               }
            }, 1);
            c.start();
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            s.createProducer(q).send(s.createTextMessage("kept"));
            Thread.sleep(500);
            c.close();
            Connection d = cf.createConnection();
            Session ds = d.createSession(false, Session.AUTO_ACKNOWLEDGE);
            d.start();
            TextMessage got = (TextMessage)ds.createConsumer(q).receive(5000);
            ds.createProducer(m.getJMSReplyTo()).send(ds.createTextMessage(got == null ? "lost" : got.getText()));
            d.close();
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Test
   public void closingAConnectionGivesBackWhatItsConnectionConsumerHeld() throws Exception {
      Connection c = connect();
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      TemporaryQueue reply = s.createTemporaryQueue();
      Message m = s.createTextMessage("go");
      m.setJMSReplyTo(reply);
      s.createProducer((Queue)context.lookup("jms.Q8")).send(m);
      c.start();
      assertEquals("kept", ((TextMessage)s.createConsumer(reply).receive(15000)).getText());
      c.close();
   }
}
