package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.Test;

import weblogic.jms.client.JMSConnectionFactory;
import weblogic.kernel.ExecuteThread;
import weblogic.management.configuration.JMSSessionPoolMBean;

/**
 * Job 8: a connection consumer hands messages to server sessions of a pool made from the JMS
 * server's configuration; each runs its session on a kernel thread.
 */
public class ServerSessionPoolTest {
   static final ArrayBlockingQueue seen = new ArrayBlockingQueue(10);

   public static class Listener implements MessageListener {
      public void onMessage(Message message) {
         seen.add(new Object[]{message, Thread.currentThread()});
      }
   }

   @Test
   public void sessionsOfThePoolRunOnKernelThreads() throws Exception {
      JMSTestSupport.names.put("jms.CF", new JMSConnectionFactory());
      Object pool = JMSTestSupport.bean(JMSSessionPoolMBean.class, JMSTestSupport.map(new Object[]{"Name", "P", "ConnectionFactory", "jms.CF", "ListenerClass", Listener.class.getName(), "AcknowledgeMode", "Auto", "SessionsMaximum", new Integer(2)}));
      JMSService service = JMSTestSupport.start(null, new Object[]{"SessionPools", new JMSSessionPoolMBean[]{(JMSSessionPoolMBean)pool}});
      try {
         ServerSessionPool sessionPool = JMSTestSupport.backEnd(service).getSessionPools()[0];
         Connection connection = new JMSConnectionFactory().createConnection();
         Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
         Queue queue = session.createQueue("Q");
         connection.createConnectionConsumer(queue, (String)null, sessionPool, 1);
         connection.start();
         session.createProducer(queue).send(session.createTextMessage("work"));
         Object[] got = (Object[])seen.poll(5L, TimeUnit.SECONDS);
         assertEquals("work", ((TextMessage)got[0]).getText());
         assertTrue(got[1] instanceof ExecuteThread);
         connection.close();
      } finally {
         service.shutdown();
      }
   }
}
