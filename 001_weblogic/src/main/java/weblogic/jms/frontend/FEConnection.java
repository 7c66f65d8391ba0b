package weblogic.jms.frontend;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;

import javax.jms.ConnectionConsumer;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.naming.NamingException;

import weblogic.jms.backend.BEConnection;
import weblogic.jms.backend.BEConnectionFactory;
import weblogic.jms.backend.BETempDestinationFactoryRemote;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.client.JMSCallbackRemote;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSEnvelope;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;
import weblogic.rjvm.JVMID;

/**
 * A client's JMS connection on the front end. It reaches each back end (JMS server) it uses
 * through that back end's connection factory, creates its sessions there when first needed, and
 * passes the messages the back ends push on to the client's callback.
 */
public class FEConnection implements FEConnectionRemote, FEConnectionOneWay, FECallbackRemote, DestinationImpl.Owner {
   private final FrontEnd frontEnd;
   private final JMSID connectionId;
   private final JMSServerId id;
   private final JMSCallbackRemote callback;
   private final HashMap backEnds = new HashMap();
   private final HashMap sessions = new HashMap();
   private final HashMap consumers = new HashMap();
   private final HashMap consumerSessions = new HashMap();
   private final HashMap connectionConsumers = new HashMap();
   private String clientId;
   private boolean started;
   /** The sequence number of the last envelope pushed to the client. */
   private long pushed;

   FEConnection(FrontEnd frontEnd, JMSID connectionId, JMSCallbackRemote callback) {
      this.frontEnd = frontEnd;
      this.connectionId = connectionId;
      this.id = new JMSServerId(connectionId, JVMID.localID());
      this.callback = callback;
   }

   public JMSID getConnectionId() {
      return this.connectionId;
   }

   /**
    * A session as the front end keeps it, made on a back end when first used there.
    */
   private static final class Session {
      final JMSID id;
      final boolean transacted;
      final int acknowledgeMode;
      boolean hasListener;
      final HashMap on = new HashMap();

      Session(JMSID id, boolean transacted, int acknowledgeMode) {
         this.id = id;
         this.transacted = transacted;
         this.acknowledgeMode = acknowledgeMode;
      }
   }

   private synchronized BEConnection backEnd(String serverName) throws JMSException {
      BEConnection connection = (BEConnection)this.backEnds.get(serverName);
      if (connection == null) {
         BEConnectionFactory factory;
         try {
            factory = (BEConnectionFactory)this.frontEnd.getService().getContext().lookup(BEConnectionFactory.JNDI_PREFIX + serverName);
         } catch (NamingException e) {
            throw new weblogic.jms.common.JMSException("JMS server " + serverName + " not found", e);
         }
         connection = factory.connectionCreate(this.id, this);
         this.backEnds.put(serverName, connection);
         if (this.started) {
            connection.start(this.connectionId);
         }
      }
      return connection;
   }

   private Session session(JMSID sessionId) throws JMSException {
      Session session;
      synchronized(this) {
         session = (Session)this.sessions.get(sessionId);
      }
      if (session == null) {
         throw new weblogic.jms.common.JMSException("Session not found");
      }
      return session;
   }

   /**
    * The session's back-end connection for a JMS server, making the session there if needed.
    */
   private BEConnection sessionOn(Session session, String serverName) throws JMSException {
      BEConnection connection = this.backEnd(serverName);
      synchronized(session) {
         if (session.on.get(serverName) == null) {
            connection.sessionCreate(this.connectionId, session.id, session.transacted, session.acknowledgeMode, false, session.hasListener);
            if (this.started) {
               connection.sessionStart(session.id);
            }
            session.on.put(serverName, connection);
         }
      }
      return connection;
   }

   private BEConnection[] sessionBackEnds(Session session) {
      synchronized(session) {
         return (BEConnection[])session.on.values().toArray(new BEConnection[session.on.size()]);
      }
   }

   public void setClientID(String clientId) throws JMSException {
      if (this.clientId != null) {
         throw new weblogic.jms.common.IllegalStateException("Client id already set");
      }
      this.clientId = clientId;
   }

   public String getClientID() {
      return this.clientId;
   }

   public void start() throws JMSException {
      BEConnection[] all;
      synchronized(this) {
         this.started = true;
         all = (BEConnection[])this.backEnds.values().toArray(new BEConnection[0]);
      }
      for(int i = 0; i < all.length; ++i) {
         all[i].start(this.connectionId);
      }
   }

   public void stop() throws JMSException {
      BEConnection[] all;
      synchronized(this) {
         this.started = false;
         all = (BEConnection[])this.backEnds.values().toArray(new BEConnection[0]);
      }
      for(int i = 0; i < all.length; ++i) {
         all[i].stop(this.connectionId);
      }
   }

   public void close() throws JMSException {
      Object[] all;
      Object[] connectionConsumers;
      synchronized(this) {
         all = this.sessions.keySet().toArray();
         connectionConsumers = this.connectionConsumers.keySet().toArray();
      }
      for(int i = 0; i < all.length; ++i) {
         this.sessionClose((JMSID)all[i], (JMSMessageId)null);
      }
      for(int i = 0; i < connectionConsumers.length; ++i) {
         this.connectionConsumerClose((JMSID)connectionConsumers[i]);
      }
      this.stop();
      BEConnection[] backEnds;
      synchronized(this) {
         backEnds = (BEConnection[])this.backEnds.values().toArray(new BEConnection[0]);
         this.backEnds.clear();
      }
      for(int i = 0; i < backEnds.length; ++i) {
         backEnds[i].shutdown();
      }
      this.frontEnd.connectionRemove(this);
   }

   public JMSID createSession(boolean transacted, int acknowledgeMode) throws JMSException {
      JMSID sessionId = this.frontEnd.getService().getNextId();
      synchronized(this) {
         this.sessions.put(sessionId, new Session(sessionId, transacted, acknowledgeMode));
      }
      return sessionId;
   }

   public void sessionClose(JMSID sessionId, JMSMessageId messageId) throws JMSException {
      Session session = this.session(sessionId);
      BEConnection[] on = this.sessionBackEnds(session);
      for(int i = 0; i < on.length; ++i) {
         on[i].sessionClose(sessionId, messageId);
      }
      synchronized(this) {
         this.sessions.remove(sessionId);
         Iterator iterator = this.consumerSessions.entrySet().iterator();
         while(iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            if (sessionId.equals(entry.getValue())) {
               this.consumers.remove(entry.getKey());
               iterator.remove();
            }
         }
      }
   }

   public void sessionSetHasListener(JMSID sessionId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException {
      Session session = this.session(sessionId);
      session.hasListener = hasListener;
      BEConnection[] on = this.sessionBackEnds(session);
      for(int i = 0; i < on.length; ++i) {
         on[i].sessionSetHasListener(sessionId, hasListener, sequence, messageId);
      }
   }

   public void sessionAcknowledge(JMSID sessionId, JMSMessageId messageId) throws JMSException {
      BEConnection[] on = this.sessionBackEnds(this.session(sessionId));
      for(int i = 0; i < on.length; ++i) {
         FEAsyncResult result = new FEAsyncResult();
         try {
            on[i].sessionAcknowledge(sessionId, messageId, result);
            result.send();
         } catch (RemoteException e) {
            throw new weblogic.jms.common.JMSException("Acknowledge failed", e);
         }
         result.waitForResult();
      }
   }

   public void sessionRecover(JMSID sessionId, long sequence, JMSMessageId messageId) throws JMSException {
      BEConnection[] on = this.sessionBackEnds(this.session(sessionId));
      for(int i = 0; i < on.length; ++i) {
         FEAsyncResult result = new FEAsyncResult();
         try {
            on[i].sessionRecover(sessionId, sequence, messageId, result);
            result.send();
         } catch (RemoteException e) {
            throw new weblogic.jms.common.JMSException("Recover failed", e);
         }
         result.waitForResult();
      }
   }

   public void sessionCommit(JMSID sessionId, JMSMessageId messageId) throws JMSException {
      BEConnection[] on = this.sessionBackEnds(this.session(sessionId));
      for(int i = 0; i < on.length; ++i) {
         on[i].sessionCommit(sessionId);
      }
   }

   public void sessionRollback(JMSID sessionId, long sequence, JMSMessageId messageId) throws JMSException {
      BEConnection[] on = this.sessionBackEnds(this.session(sessionId));
      for(int i = 0; i < on.length; ++i) {
         on[i].sessionRollback(sessionId);
      }
   }

   /**
    * A destination by name: "server/name", or a name looked for on every JMS server of this
    * front end's service. Type 1 is a queue, 2 a topic.
    */
   public DestinationImpl createDestination(String name, int type) throws JMSException {
      int slash = name.indexOf('/');
      if (slash >= 0) {
         return this.destinationOn(name.substring(0, slash), name.substring(slash + 1), type);
      }
      String[] servers = this.frontEnd.getService().getBackEndNames();
      for(int i = 0; i < servers.length; ++i) {
         BackEnd backEnd = this.frontEnd.getService().getBackEnd(servers[i]);
         if (backEnd != null && backEnd.findDestination(name) != null) {
            return this.destinationOn(servers[i], name, type);
         }
      }
      throw new weblogic.jms.common.InvalidDestinationException("Destination not found: " + name);
   }

   private DestinationImpl destinationOn(String serverName, String name, int type) throws JMSException {
      BEConnection connection = this.backEnd(serverName);
      JMSID destinationId = connection.getDestinationId(name, type);
      return new DestinationImpl(type, serverName, name, connection.getBackEndId(), destinationId);
   }

   public DestinationImpl createTemporaryDestination(int type) throws JMSException {
      try {
         BETempDestinationFactoryRemote factory = (BETempDestinationFactoryRemote)this.frontEnd.getService().getContext().lookup(weblogic.jms.JMSService.TEMP_DESTINATION_FACTORY_JNDI);
         DestinationImpl destination = (DestinationImpl)factory.createTempDestination(this.id, this.connectionId, type);
         destination.setOwner(this);
         return destination;
      } catch (NamingException e) {
         throw new weblogic.jms.common.JMSException("No temporary destination factory", e);
      } catch (RemoteException e) {
         throw new weblogic.jms.common.JMSException("Cannot make temporary destination", e);
      }
   }

   public void destroyTemporaryDestination(JMSServerId backEndId, JMSID destinationId) throws JMSException {
      String[] servers = this.frontEnd.getService().getBackEndNames();
      for(int i = 0; i < servers.length; ++i) {
         BackEnd backEnd = this.frontEnd.getService().getBackEnd(servers[i]);
         if (backEnd != null && backEnd.getId().equals(backEndId)) {
            this.backEnd(servers[i]).destroyTempDestination(this.connectionId, destinationId);
         }
      }
   }

   public String getDestinationName(DestinationImpl destination) throws RemoteException {
      try {
         return this.backEnd(destination.getServerName()).getDestinationName(destination);
      } catch (JMSException e) {
         throw new RemoteException("Destination not found: " + destination, e);
      }
   }

   public JMSID createProducer(JMSID sessionId, DestinationImpl destination) throws JMSException {
      this.session(sessionId);
      return this.frontEnd.getService().getNextId();
   }

   public void producerClose(JMSID sessionId, JMSID producerId) {
   }

   /**
    * Type 2 destinations get subscribers; a name and the connection's client id make one
    * durable.
    */
   public JMSID createConsumer(JMSID sessionId, String name, String selector, DestinationImpl destination, String clientId, boolean noLocal, int windowSize) throws JMSException {
      Session session = this.session(sessionId);
      BEConnection connection = this.sessionOn(session, destination.getServerName());
      JMSID consumerId = connection.createConsumer(sessionId, name, selector, destination.getDestinationId(), clientId == null ? this.clientId : clientId, noLocal, windowSize, 0);
      synchronized(this) {
         this.consumers.put(consumerId, connection);
         this.consumerSessions.put(consumerId, sessionId);
      }
      return consumerId;
   }

   private BEConnection consumerConnection(JMSID consumerId) throws JMSException {
      synchronized(this) {
         BEConnection connection = (BEConnection)this.consumers.get(consumerId);
         if (connection != null) {
            return connection;
         }
      }
      throw new weblogic.jms.common.JMSException("Consumer not found");
   }

   public void consumerClose(JMSID sessionId, JMSID consumerId, JMSMessageId messageId) throws JMSException {
      this.consumerConnection(consumerId).consumerClose(consumerId, messageId);
      synchronized(this) {
         this.consumers.remove(consumerId);
         this.consumerSessions.remove(consumerId);
      }
   }

   public void consumerIncrementWindowCurrent(JMSID consumerId, int increment) throws RemoteException {
      try {
         this.consumerConnection(consumerId).consumerIncrementWindowCurrent(consumerId, increment);
      } catch (JMSException e) {
         throw new RemoteException("Consumer window not changed", e);
      }
   }

   public void consumerSetHasListener(JMSID sessionId, JMSID consumerId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException {
      this.sessionSetHasListener(sessionId, hasListener, sequence, messageId);
   }

   /**
    * Receives within the session's transaction when it has one.
    */
   public MessageImpl receiveMessage(JMSID consumerId, long timeout) throws JMSException {
      BEConnection connection = this.consumerConnection(consumerId);
      JMSID sessionId;
      synchronized(this) {
         sessionId = (JMSID)this.consumerSessions.get(consumerId);
      }
      FEAsyncResult result = new FEAsyncResult();
      connection.tranStart(sessionId);
      try {
         connection.receiveMessage(consumerId, timeout, result, result);
      } catch (RemoteException e) {
         throw new weblogic.jms.common.JMSException("Receive failed", e);
      } finally {
         connection.tranEnd(sessionId);
      }
      return (MessageImpl)result.waitForResult();
   }

   public JMSMessageId sendMessage(MessageImpl message) throws JMSException {
      JMSID sessionId = message.getSessionId();
      message.setSessionId((JMSID)null);
      return this.sendMessage(sessionId, message);
   }

   /**
    * Sends within the session's transaction when it is transacted.
    */
   public JMSMessageId sendMessage(JMSID sessionId, MessageImpl message) throws JMSException {
      DestinationImpl destination = (DestinationImpl)message.getJMSDestination();
      if (destination == null) {
         throw new weblogic.jms.common.InvalidDestinationException("Message has no destination");
      }
      BEConnection connection = sessionId == null ? this.backEnd(destination.getServerName()) : this.sessionOn(this.session(sessionId), destination.getServerName());
      FEAsyncResult result = new FEAsyncResult();
      connection.tranStart(sessionId);
      try {
         connection.sendMessage(message, result, result);
      } catch (RemoteException e) {
         throw new weblogic.jms.common.JMSException("Send failed", e);
      } finally {
         connection.tranEnd(sessionId);
      }
      return (JMSMessageId)result.waitForResult();
   }

   public MessageListRemote browseQueue(DestinationImpl destination, String selector) throws JMSException {
      return this.backEnd(destination.getServerName()).browseQueue(destination.getDestinationId(), selector);
   }

   public void removeSubscription(String clientId, String name) throws JMSException {
      String[] servers = this.frontEnd.getService().getBackEndNames();
      JMSException last = null;
      for(int i = 0; i < servers.length; ++i) {
         try {
            this.backEnd(servers[i]).removeSubscription(clientId, name);
            return;
         } catch (JMSException e) {
            last = e;
         }
      }
      throw last != null ? last : new weblogic.jms.common.InvalidDestinationException("No subscription " + name);
   }

   /**
    * A back end pushed a message: one for a connection consumer goes to a server session of its
    * pool, any other on to the client, numbered so that the client keeps their order.
    */
   public void pushEnvelope(final JMSEnvelope envelope) throws RemoteException {
      final JMSID consumerId = envelope.getFirstTarget().getConsumerId();
      final FEConnectionConsumer consumer;
      synchronized(this) {
         consumer = (FEConnectionConsumer)this.connectionConsumers.get(consumerId);
         if (consumer == null) {
            envelope.setSequenceNumber(++this.pushed);
         }
      }
      if (consumer == null) {
         this.callback.pushEnvelope(envelope);
         return;
      }
      weblogic.kernel.Kernel.execute(new weblogic.kernel.ExecuteRequest() {
         public void execute(weblogic.kernel.ExecuteThread thread) throws Exception {
            consumer.dispatch(envelope.getMessage());
         }
      });
   }

   /**
    * A connection consumer of this connection: its messages go to server sessions of a pool,
    * each acknowledged once handed over.
    */
   final class FEConnectionConsumer implements ConnectionConsumer {
      private final ServerSessionPool pool;
      private final BEConnection backEnd;
      private final weblogic.jms.backend.BEConnectionConsumer remote;

      FEConnectionConsumer(ServerSessionPool pool, BEConnection backEnd, weblogic.jms.backend.BEConnectionConsumer remote) {
         this.pool = pool;
         this.backEnd = backEnd;
         this.remote = remote;
      }

      void dispatch(MessageImpl message) throws JMSException, RemoteException {
         javax.jms.ServerSession serverSession = this.pool.getServerSession();
         javax.jms.Session session = serverSession.getSession();
         if (session instanceof weblogic.jms.client.JMSSession) {
            ((weblogic.jms.client.JMSSession)session).addLoadedMessage(message);
         }
         serverSession.start();
         FEAsyncResult result = new FEAsyncResult();
         this.backEnd.sessionAcknowledge(this.remote.getSessionId(), message.getId(), result);
         this.backEnd.consumerIncrementWindowCurrent(this.remote.getConsumerId(), 0);
      }

      public ServerSessionPool getServerSessionPool() {
         return this.pool;
      }

      public void close() throws JMSException {
         FEConnection.this.connectionConsumerClose(this.remote.getConsumerId());
      }
   }

   public ConnectionConsumer connectionConsumerCreate(ServerSessionPool pool, DestinationImpl destination, boolean durable, String selector, int maxMessages) throws JMSException {
      BEConnection connection = this.backEnd(destination.getServerName());
      weblogic.jms.backend.BEConnectionConsumer remote = connection.connectionConsumerCreate(pool, this, destination.getDestinationId(), durable, selector, maxMessages);
      FEConnectionConsumer consumer = new FEConnectionConsumer(pool, connection, remote);
      synchronized(this) {
         this.connectionConsumers.put(remote.getConsumerId(), consumer);
      }
      if (this.started) {
         connection.start(this.connectionId);
      }
      return consumer;
   }

   public void connectionConsumerClose(JMSID consumerId) throws JMSException {
      FEConnectionConsumer consumer;
      synchronized(this) {
         consumer = (FEConnectionConsumer)this.connectionConsumers.remove(consumerId);
      }
      if (consumer != null) {
         consumer.backEnd.connectionConsumerClose(consumerId);
      }
   }

   /**
    * A server session pool on the JMS server with the given id.
    */
   public ServerSessionPool serverSessionPoolCreate(JMSServerId backEndId, int maxSessions, int acknowledgeMode, boolean transacted, String listenerClass) throws JMSException {
      String[] servers = this.frontEnd.getService().getBackEndNames();
      for(int i = 0; i < servers.length; ++i) {
         BackEnd backEnd = this.frontEnd.getService().getBackEnd(servers[i]);
         if (backEnd != null && backEnd.getId().equals(backEndId)) {
            return this.backEnd(servers[i]).serverSessionPoolCreate(new weblogic.jms.client.JMSConnectionFactory(), maxSessions, acknowledgeMode, transacted, listenerClass);
         }
      }
      throw new weblogic.jms.common.InvalidDestinationException("JMS server not found: " + backEndId);
   }

   /**
    * Closes the consumer of this connection whose id has the given counter.
    */
   public void removeSubscriber(int counter) throws JMSException {
      Object[] ids;
      synchronized(this) {
         ids = this.consumerSessions.keySet().toArray();
      }
      for(int i = 0; i < ids.length; ++i) {
         JMSID consumerId = (JMSID)ids[i];
         if (consumerId.getCounter() == counter) {
            JMSID sessionId;
            synchronized(this) {
               sessionId = (JMSID)this.consumerSessions.get(consumerId);
            }
            this.consumerClose(sessionId, consumerId, (JMSMessageId)null);
         }
      }
   }

   /**
    * The asynchronous forms that the remote skeleton calls: each writes its result to the
    * response and sends it, or sends the failure.
    */
   public void sendMessage(MessageImpl message, weblogic.rmi.extensions.server.FutureResponse response) {
      try {
         JMSMessageId id = this.sendMessage(message);
         response.getMsgOutput().writeObject(id, JMSMessageId.class);
         response.send();
      } catch (Throwable t) {
         response.sendThrowable(t);
      }
   }

   public void receiveMessage(JMSID consumerId, long timeout, weblogic.rmi.extensions.server.FutureResponse response) {
      try {
         MessageImpl message = this.receiveMessage(consumerId, timeout);
         response.getMsgOutput().writeObject(message, MessageImpl.class);
         response.send();
      } catch (Throwable t) {
         response.sendThrowable(t);
      }
   }

   public void sessionAcknowledge(JMSID sessionId, JMSMessageId messageId, weblogic.rmi.extensions.server.FutureResponse response) {
      try {
         this.sessionAcknowledge(sessionId, messageId);
         response.send();
      } catch (Throwable t) {
         response.sendThrowable(t);
      }
   }

   public void sessionCommit(JMSID sessionId, JMSMessageId messageId, weblogic.rmi.extensions.server.FutureResponse response) {
      try {
         this.sessionCommit(sessionId, messageId);
         response.send();
      } catch (Throwable t) {
         response.sendThrowable(t);
      }
   }

   public void sessionRecover(JMSID sessionId, long sequence, JMSMessageId messageId, weblogic.rmi.extensions.server.FutureResponse response) {
      try {
         this.sessionRecover(sessionId, sequence, messageId);
         response.send();
      } catch (Throwable t) {
         response.sendThrowable(t);
      }
   }

   public void sessionRollback(JMSID sessionId, long sequence, JMSMessageId messageId, weblogic.rmi.extensions.server.FutureResponse response) {
      try {
         this.sessionRollback(sessionId, sequence, messageId);
         response.send();
      } catch (Throwable t) {
         response.sendThrowable(t);
      }
   }

   public void pushException(JMSID sessionId, JMSID consumerId, JMSException exception) throws RemoteException {
      this.callback.pushException(sessionId, consumerId, exception);
   }
}
