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
import weblogic.jms.frontend.FEConnectionRemote;
import weblogic.jms.frontend.FrontEndRemote;

/**
 * A client's JMS connection: its sessions, its exception listener and the front-end connection it
 * works through (its remote delegate, null once the connection is lost or closed): a connection
 * of another virtual machine works through the stubs of its front-end connection and callback. It
 * deletes the temporary destinations that its sessions made.
 */
public class JMSConnection implements QueueConnection, TopicConnection, weblogic.jms.common.DestinationImpl.Owner {
   private FEConnectionRemote delegate;
   private final JMSCallback callback = new JMSCallback();
   private final HashMap sessions = new HashMap();
   private ExceptionListener exceptionListener;
   private String clientId;
   private boolean closed;

   JMSConnection(FrontEndRemote frontEnd) throws JMSException {
      this.callback.setConnection(this);
      try {
         this.delegate = frontEnd.connectionCreate(this.callback);
      } catch (java.rmi.RemoteException e) {
         throw lost(e);
      }
   }

   static JMSException lost(java.rmi.RemoteException e) {
      return new weblogic.jms.common.JMSException("Lost the JMS server: " + e, e);
   }

   synchronized FEConnectionRemote getDelegate() throws JMSException {
      if (this.delegate == null) {
         throw new weblogic.jms.common.IllegalStateException(this.closed ? "Connection closed" : "Connection lost");
      }
      return this.delegate;
   }

   public synchronized void setRemoteDelegate(Object delegate) {
      this.delegate = (FEConnectionRemote)delegate;
   }

   public void destroyTemporaryDestination(weblogic.jms.common.JMSServerId backEndId, JMSID destinationId) throws JMSException {
      try {
         this.getDelegate().destroyTemporaryDestination(backEndId, destinationId);
      } catch (java.rmi.RemoteException e) {
         throw lost(e);
      }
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
      FEConnectionRemote fe = this.getDelegate();
      int mode = transacted ? Session.SESSION_TRANSACTED : acknowledgeMode;
      JMSID sessionId;
      try {
         sessionId = fe.createSession(transacted, mode);
      } catch (java.rmi.RemoteException e) {
         throw lost(e);
      }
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
      try {
         this.getDelegate().setClientID(clientId);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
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
      try {
         this.getDelegate().start();
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public void stop() throws JMSException {
      try {
         this.getDelegate().stop();
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public void close() throws JMSException {
      FEConnectionRemote fe;
      synchronized(this) {
         if (this.closed) {
            return;
         }
         this.closed = true;
         fe = this.delegate;
         this.delegate = null;
      }
      if (fe != null) {
         try {
            fe.close();
         } catch (java.rmi.RemoteException e) {
            throw lost(e);
         }
      }
   }

   public ConnectionConsumer createConnectionConsumer(Destination destination, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      if (!(destination instanceof weblogic.jms.common.DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + destination);
      }
      try {
         return this.getDelegate().connectionConsumerCreate(pool, (weblogic.jms.common.DestinationImpl)destination, false, selector, maxMessages);
      } catch (java.rmi.RemoteException e) {
         throw lost(e);
      }
   }

   public ConnectionConsumer createConnectionConsumer(Queue queue, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      if (!(queue instanceof weblogic.jms.common.DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + queue);
      }
      return this.createConnectionConsumer((Destination)queue, selector, pool, maxMessages);
   }

   public ConnectionConsumer createConnectionConsumer(Topic topic, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      if (!(topic instanceof weblogic.jms.common.DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + topic);
      }
      return this.createConnectionConsumer((Destination)topic, selector, pool, maxMessages);
   }

   public ConnectionConsumer createDurableConnectionConsumer(Topic topic, String name, String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
      return new JMSConnectionConsumer(this, topic, selector, pool, maxMessages, name);
   }
}
