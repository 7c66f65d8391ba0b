package weblogic.jms.client;

import java.util.HashMap;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

import weblogic.jms.common.JMSID;
import weblogic.jms.frontend.FEConnection;
import weblogic.jms.frontend.FrontEnd;

/**
 * A client's JMS connection: its sessions, its exception listener and the front-end connection it
 * works through (its remote delegate, null once the connection is lost or closed).
 */
public class JMSConnection implements QueueConnection, TopicConnection {
   private FEConnection delegate;
   private final JMSCallback callback = new JMSCallback();
   private final HashMap sessions = new HashMap();
   private ExceptionListener exceptionListener;
   private String clientId;
   private boolean closed;

   JMSConnection(FrontEnd frontEnd) throws JMSException {
      this.callback.setConnection(this);
      this.delegate = frontEnd.connectionCreate(this.callback);
   }

   synchronized FEConnection getDelegate() throws JMSException {
      if (this.delegate == null) {
         throw new weblogic.jms.common.IllegalStateException(this.closed ? "Connection closed" : "Connection lost");
      }
      return this.delegate;
   }

   public synchronized void setRemoteDelegate(Object delegate) {
      this.delegate = (FEConnection)delegate;
   }

   public synchronized JMSSession sessionFind(JMSID sessionId) {
      return (JMSSession)this.sessions.get(sessionId);
   }

   synchronized void sessionRemove(JMSSession session) {
      this.sessions.remove(session.getId());
   }

   public void onException(JMSException exception) {
      ExceptionListener listener;
      synchronized(this) {
         listener = this.exceptionListener;
      }
      if (listener != null) {
         listener.onException(exception);
      }
   }

   public Session createSession(boolean transacted, int acknowledgeMode) throws JMSException {
      FEConnection fe = this.getDelegate();
      int mode = transacted ? Session.SESSION_TRANSACTED : acknowledgeMode;
      JMSID sessionId = fe.createSession(transacted, mode);
      JMSSession session = new JMSSession(this, sessionId, transacted, mode);
      synchronized(this) {
         this.sessions.put(sessionId, session);
      }
      return session;
   }

   public QueueSession createQueueSession(boolean transacted, int acknowledgeMode) throws JMSException {
      return (QueueSession)this.createSession(transacted, acknowledgeMode);
   }

   public TopicSession createTopicSession(boolean transacted, int acknowledgeMode) throws JMSException {
      return (TopicSession)this.createSession(transacted, acknowledgeMode);
   }

   public String getClientID() {
      return this.clientId;
   }

   public void setClientID(String clientId) throws JMSException {
      this.getDelegate().setClientID(clientId);
      this.clientId = clientId;
   }

   public ConnectionMetaData getMetaData() throws JMSException {
      throw new weblogic.jms.common.JMSException("No connection meta data");
   }

   public synchronized ExceptionListener getExceptionListener() {
      return this.exceptionListener;
   }

   public synchronized void setExceptionListener(ExceptionListener listener) {
      this.exceptionListener = listener;
   }

   public void start() throws JMSException {
      this.getDelegate().start();
   }

   public void stop() throws JMSException {
      this.getDelegate().stop();
   }

   public void close() throws JMSException {
      FEConnection fe;
      synchronized(this) {
         if (this.closed) {
            return;
         }
         this.closed = true;
         fe = this.delegate;
         this.delegate = null;
      }
      if (fe != null) {
         fe.close();
      }
   }

   public ConnectionConsumer createConnectionConsumer(Destination destination, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      if (!(destination instanceof weblogic.jms.common.DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + destination);
      }
      return this.getDelegate().connectionConsumerCreate(pool, (weblogic.jms.common.DestinationImpl)destination, false, selector, maxMessages);
   }

   public ConnectionConsumer createConnectionConsumer(Queue queue, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      if (!(queue instanceof weblogic.jms.common.DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + queue);
      }
      return this.getDelegate().connectionConsumerCreate(pool, (weblogic.jms.common.DestinationImpl)queue, false, selector, maxMessages);
   }

   public ConnectionConsumer createConnectionConsumer(Topic topic, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      if (!(topic instanceof weblogic.jms.common.DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + topic);
      }
      return this.getDelegate().connectionConsumerCreate(pool, (weblogic.jms.common.DestinationImpl)topic, false, selector, maxMessages);
   }

   public ConnectionConsumer createDurableConnectionConsumer(Topic topic, String name, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      return new JMSConnectionConsumer(this, topic, selector, pool, maxMessages, name);
   }
}
