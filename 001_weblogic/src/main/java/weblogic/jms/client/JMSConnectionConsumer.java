package weblogic.jms.client;

import javax.jms.ConnectionConsumer;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ServerSession;
import javax.jms.ServerSessionPool;
import javax.jms.Session;

import weblogic.jms.common.MessageImpl;

/**
 * Hands each message of a destination to a server session of a pool: the message is loaded into
 * the pool's session, which then runs on its own thread.
 */
public class JMSConnectionConsumer implements ConnectionConsumer, MessageListener {
   private final ServerSessionPool pool;
   private final JMSSession session;
   private final JMSConsumer consumer;

   JMSConnectionConsumer(JMSConnection connection, Destination destination, String selector, ServerSessionPool pool, int maxMessages, String durableName) throws JMSException {
      this.pool = pool;
      this.session = (JMSSession)connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      this.consumer = this.session.createConsumer(destination, selector, false, durableName);
      this.consumer.setMessageListener(this);
   }

   public void onMessage(Message message) {
      try {
         ServerSession serverSession = this.pool.getServerSession();
         ((JMSSession)serverSession.getSession()).addLoadedMessage((MessageImpl)message);
         serverSession.start();
      } catch (JMSException e) {
         this.session.onException(e);
      }
   }

   public ServerSessionPool getServerSessionPool() {
      return this.pool;
   }

   public void close() throws JMSException {
      this.consumer.close();
      this.session.close();
   }
}
