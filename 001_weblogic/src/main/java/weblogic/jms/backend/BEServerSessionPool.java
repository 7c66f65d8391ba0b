package weblogic.jms.backend;

import java.util.ArrayList;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.ServerSession;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.naming.NamingException;

import weblogic.jms.common.JMSID;
import weblogic.management.configuration.JMSConnectionConsumerMBean;
import weblogic.management.configuration.JMSSessionPoolMBean;

/**
 * A pool of server sessions for connection consumers: each session has an instance of the
 * pool's listener class as its message listener and runs on a kernel thread when given work. A
 * pool of the configuration starts its configured connection consumers, each on the destination
 * bound under the consumer's Destination.
 */
public class BEServerSessionPool implements ServerSessionPool, BEServerSessionPoolRemote {
   private final String name;
   private final JMSID id;
   private final BackEnd backEnd;
   private final JMSSessionPoolMBean mbean;
   private ConnectionFactory factory;
   private int sessionsMaximum;
   private int acknowledgeMode;
   private boolean transacted;
   private String listenerClass;
   private final ArrayList all = new ArrayList();
   private BEServerSession idle;
   private Connection connection;
   private boolean shuttingDown;

   public BEServerSessionPool(String name, JMSID id, BackEnd backEnd, JMSSessionPoolMBean mbean) throws JMSException {
      this.name = name;
      this.id = id;
      this.backEnd = backEnd;
      this.mbean = mbean;
      String mode = mbean.getAcknowledgeMode();
      this.acknowledgeMode = "Client".equalsIgnoreCase(mode) ? Session.CLIENT_ACKNOWLEDGE : ("Dups-Ok".equalsIgnoreCase(mode) ? Session.DUPS_OK_ACKNOWLEDGE : Session.AUTO_ACKNOWLEDGE);
      this.sessionsMaximum = mbean.getSessionsMaximum();
      this.transacted = mbean.isTransacted();
      this.listenerClass = mbean.getListenerClass();
      backEnd.serverSessionPoolAdd(this);
   }

   /**
    * A pool made at a client's request rather than from the configuration.
    */
   BEServerSessionPool(String name, JMSID id, BackEnd backEnd, ConnectionFactory factory, int sessionsMaximum, int acknowledgeMode, boolean transacted, String listenerClass) throws JMSException {
      this.name = name;
      this.id = id;
      this.backEnd = backEnd;
      this.mbean = null;
      this.factory = factory;
      this.sessionsMaximum = sessionsMaximum;
      this.acknowledgeMode = acknowledgeMode;
      this.transacted = transacted;
      this.listenerClass = listenerClass;
      backEnd.serverSessionPoolAdd(this);
   }

   JMSID getId() {
      return this.id;
   }

   String getName() {
      return this.name;
   }

   boolean isCreatedFromMBean() {
      return this.mbean != null;
   }

   /**
    * Makes the sessions: a connection from the pool's connection factory, then one session
    * with its listener per allowed session; then the configured connection consumers.
    */
   synchronized void start() throws JMSException {
      if (this.connection != null) {
         return;
      }
      ConnectionFactory factory = this.factory;
      JMSConnectionConsumerMBean[] consumers = this.mbean == null ? null : this.mbean.getConnectionConsumers();
      javax.jms.Destination[] destinations = new javax.jms.Destination[consumers == null ? 0 : consumers.length];
      try {
         if (factory == null) {
            factory = (ConnectionFactory)this.backEnd.getService().getContext().lookup(this.mbean.getConnectionFactory());
         }
         for(int i = 0; i < destinations.length; ++i) {
            destinations[i] = (javax.jms.Destination)this.backEnd.getService().getContext().lookup(consumers[i].getDestination());
         }
      } catch (NamingException e) {
         throw new weblogic.jms.common.JMSException("Connection factory or destination not found for session pool " + this.name, e);
      }
      this.connection = factory.createConnection();
      boolean started = false;
      try {
         int count = this.sessionsMaximum <= 0 ? BackEnd.DEFAULT_SESSIONS_MAXIMUM : this.sessionsMaximum;
         for(int i = 0; i < count; ++i) {
            Session session = this.connection.createSession(this.transacted, this.acknowledgeMode);
            try {
               session.setMessageListener((MessageListener)Class.forName(this.listenerClass, true, Thread.currentThread().getContextClassLoader()).newInstance());
            } catch (Exception e) {
               throw new weblogic.jms.common.JMSException("Cannot make listener " + this.listenerClass, e);
            }
            BEServerSession serverSession = new BEServerSession(this.connection, session, this);
            this.all.add(serverSession);
            serverSession.setNext(this.idle);
            this.idle = serverSession;
         }
         for(int i = 0; i < destinations.length; ++i) {
            this.connection.createConnectionConsumer(destinations[i], consumers[i].getSelector(), this, consumers[i].getMessagesMaximum());
         }
         this.connection.start();
         started = true;
      } finally {
         if (!started) {
            try {
               this.connection.close();
            } catch (JMSException ignore) {
            }
            this.connection = null;
            this.all.clear();
            this.idle = null;
         }
      }
   }

   /**
    * Waits until a session is free.
    */
   public synchronized ServerSession getServerSession() throws JMSException {
      while(this.idle == null) {
         if (this.shuttingDown) {
            throw new weblogic.jms.common.JMSException("Session pool " + this.name + " is shut down");
         }
         try {
            this.wait();
         } catch (InterruptedException e) {
            throw new weblogic.jms.common.JMSException("Interrupted");
         }
      }
      BEServerSession serverSession = this.idle;
      this.idle = serverSession.getNext();
      serverSession.setNext((BEServerSession)null);
      return serverSession;
   }

   public ServerSession getServerSession(weblogic.rjvm.JVMID caller) throws JMSException {
      return this.getServerSession();
   }

   /**
    * Closes the pool's sessions.
    */
   public void close() throws JMSException {
      this.shutdown();
   }

   synchronized void serverSessionPut(BEServerSession serverSession) {
      serverSession.setNext(this.idle);
      this.idle = serverSession;
      this.notifyAll();
   }

   synchronized void markShuttingDown() {
      this.shuttingDown = true;
      this.notifyAll();
   }

   void shutdown() {
      this.markShuttingDown();
      for(int i = 0; i < this.all.size(); ++i) {
         try {
            ((BEServerSession)this.all.get(i)).close();
         } catch (JMSException ignore) {
         }
      }
      try {
         if (this.connection != null) {
            this.connection.close();
         }
      } catch (JMSException ignore) {
      }
   }
}
