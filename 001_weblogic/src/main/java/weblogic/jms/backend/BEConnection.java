package weblogic.jms.backend;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;

import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;
import weblogic.jms.frontend.FECallbackRemote;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;

/**
 * A front end's connection to one back end: the front end calls it for its clients' JMS
 * connections, sessions, consumers, sends and receives, and the back end calls back through the
 * front end's callback to push messages.
 */
public class BEConnection implements BEConnectionRemote {
   private final BackEnd backEnd;
   private final JMSServerId frontEndId;
   private final FECallbackRemote callback;
   private final HashMap jmsConnections = new HashMap();
   private final HashMap sessions = new HashMap();
   private final HashMap consumerSessions = new HashMap();
   private final HashMap pendingConsumerDestinations = new HashMap();
   private final HashMap sessionTrans = new HashMap();
   private final HashMap connectionConsumers = new HashMap();
   private int tranCounter;
   private boolean shuttingDown;

   BEConnection(BackEnd backEnd, JMSServerId frontEndId, FECallbackRemote callback) {
      this.backEnd = backEnd;
      this.frontEndId = frontEndId;
      this.callback = callback;
   }

   BackEnd getBackEnd() {
      return this.backEnd;
   }

   FECallbackRemote getCallback() {
      return this.callback;
   }

   public JMSServerId getBackEndId() {
      return this.backEnd.getId();
   }

   synchronized void markShuttingDown() {
      this.shuttingDown = true;
   }

   private synchronized void checkShutdown() throws JMSException {
      if (this.shuttingDown) {
         throw new weblogic.jms.common.JMSException("JMS server is shutting down");
      }
   }

   /**
    * Closes every session of every client connection.
    */
   public void shutdown() {
      Iterator iterator;
      synchronized(this) {
         this.shuttingDown = true;
         iterator = ((HashMap)this.sessions.clone()).values().iterator();
      }
      while(iterator.hasNext()) {
         try {
            ((BESession)iterator.next()).close((JMSMessageId)null);
         } catch (JMSException ignore) {
         }
      }
      this.backEnd.removeConnection(this.frontEndId);
   }

   private synchronized BEJMSConnection jmsConnection(JMSID connectionId) {
      BEJMSConnection connection = (BEJMSConnection)this.jmsConnections.get(connectionId);
      if (connection == null) {
         connection = new BEJMSConnection(connectionId);
         this.jmsConnections.put(connectionId, connection);
      }
      return connection;
   }

   /**
    * Starts the sessions of a client connection.
    */
   public void start(JMSID connectionId) throws JMSException {
      this.checkShutdown();
      BEJMSConnection connection = this.jmsConnection(connectionId);
      connection.setStopped(false);
      Iterator iterator = connection.getSessions().iterator();
      while(iterator.hasNext()) {
         ((BESession)iterator.next()).start();
      }
   }

   public void stop(JMSID connectionId) throws JMSException {
      BEJMSConnection connection = this.jmsConnection(connectionId);
      connection.setStopped(true);
      Iterator iterator = connection.getSessions().iterator();
      while(iterator.hasNext()) {
         ((BESession)iterator.next()).stop();
      }
   }

   public void sessionCreate(JMSID connectionId, JMSID sessionId, boolean transacted, int acknowledgeMode, boolean xa, boolean hasListener) throws JMSException {
      this.checkShutdown();
      BEJMSConnection connection = this.jmsConnection(connectionId);
      BESession session = new BESession(this, connection, sessionId, transacted, acknowledgeMode, hasListener);
      synchronized(this) {
         this.sessions.put(sessionId, session);
         if (transacted) {
            this.sessionTrans.put(sessionId, this.newXid());
         }
      }
      connection.addSession(session);
   }

   /**
    * A transacted session works in a local transaction of this back end; a new one begins after
    * each commit or rollback.
    */
   private BEXAXid newXid() {
      final byte[] global = (this.frontEndId + "/" + System.identityHashCode(this) + "/" + ++this.tranCounter).getBytes();
      return new BEXAXid(new javax.transaction.xa.Xid() {
         public int getFormatId() {
            return 0x4A4D53;
         }

         public byte[] getGlobalTransactionId() {
            return global;
         }

         public byte[] getBranchQualifier() {
            return new byte[0];
         }
      });
   }

   private synchronized BEXAXid sessionXid(JMSID sessionId) {
      return (BEXAXid)this.sessionTrans.get(sessionId);
   }

   /**
    * Work that follows on this thread, up to tranEnd, belongs to the session's transaction (when
    * the session is transacted).
    */
   public void tranStart(JMSID sessionId) throws JMSException {
      BEXAXid xid = sessionId == null ? null : this.sessionXid(sessionId);
      if (xid != null) {
         try {
            this.backEnd.getBEXAResource().start(xid, 0);
         } catch (javax.transaction.xa.XAException e) {
            throw new weblogic.jms.common.JMSException("Cannot start transaction", e);
         }
      }
   }

   public void tranEnd(JMSID sessionId) throws JMSException {
      BEXAXid xid = sessionId == null ? null : this.sessionXid(sessionId);
      if (xid != null) {
         try {
            this.backEnd.getBEXAResource().end(xid, 0);
         } catch (javax.transaction.xa.XAException e) {
            throw new weblogic.jms.common.JMSException("Cannot end transaction", e);
         }
      }
   }

   public void sessionCommit(JMSID sessionId) throws JMSException {
      this.endTransaction(sessionId, true);
   }

   public void sessionRollback(JMSID sessionId) throws JMSException {
      this.endTransaction(sessionId, false);
   }

   private void endTransaction(JMSID sessionId, boolean commit) throws JMSException {
      BEXAXid xid;
      synchronized(this) {
         xid = (BEXAXid)this.sessionTrans.get(sessionId);
         if (xid == null) {
            throw new weblogic.jms.common.IllegalStateException("Session is not transacted");
         }
         this.sessionTrans.put(sessionId, this.newXid());
      }
      BEXAResource resource = this.backEnd.getBEXAResource();
      try {
         resource.start(xid, 0);
         resource.end(xid, 0);
         if (commit) {
            resource.commit(xid, true);
         } else {
            resource.rollback(xid);
         }
      } catch (javax.transaction.xa.XAException e) {
         throw new weblogic.jms.common.JMSException((commit ? "Commit" : "Rollback") + " failed", e);
      }
   }

   public synchronized BESession sessionFind(JMSID sessionId) throws JMSException {
      BESession session = (BESession)this.sessions.get(sessionId);
      if (session == null) {
         throw new weblogic.jms.common.JMSException("Session not found");
      }
      return session;
   }

   public void sessionClose(JMSID sessionId, JMSMessageId messageId) throws JMSException {
      BESession session = this.sessionFind(sessionId);
      session.close(messageId);
      synchronized(this) {
         this.sessions.remove(sessionId);
         this.sessionTrans.remove(sessionId);
         Iterator iterator = this.consumerSessions.values().iterator();
         while(iterator.hasNext()) {
            if (iterator.next() == session) {
               iterator.remove();
            }
         }
      }
      session.getBEJMSConnection().removeSession(session);
   }

   public void sessionStart(JMSID sessionId) throws JMSException {
      this.sessionFind(sessionId).start();
   }

   public void sessionStop(JMSID sessionId) throws JMSException {
      this.sessionFind(sessionId).stop();
   }

   public void sessionSetHasListener(JMSID sessionId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException {
      BESession session = this.sessionFind(sessionId);
      session.setHasListener(hasListener, sequence, messageId);
      if (hasListener) {
         Iterator iterator = ((HashMap)session.getConsumers().clone()).values().iterator();
         while(iterator.hasNext()) {
            BEConsumer consumer = (BEConsumer)iterator.next();
            if (!consumer.isStopped()) {
               synchronized(consumer.getDestination()) {
                  consumer.getDestination().addReader(consumer);
               }
            }
         }
      }
   }

   /**
    * Acknowledges every message of the session up to and including the given one.
    */
   public void sessionAcknowledge(JMSID sessionId, JMSMessageId messageId, AsyncResult result) throws RemoteException {
      try {
         BESession session = this.sessionFind(sessionId);
         BEMessageReference acked = session.removeBeforeMessageId(messageId);
         BESession.acknowledge(acked, (BEDestination)null);
         BESession.acknowledgeIOWait(this.backEnd.getStore(), acked, (BEDestination)null);
         result.setResult((Object)null);
      } catch (JMSException e) {
         result.setResult((Throwable)e);
      }
   }

   /**
    * Gives back the unacknowledged messages of the session, to be delivered again.
    */
   public void sessionRecover(JMSID sessionId, long sequence, JMSMessageId messageId, AsyncResult result) throws RemoteException {
      try {
         this.sessionFind(sessionId).recover(sequence, messageId);
         result.setResult((Object)null);
      } catch (JMSException e) {
         result.setResult((Throwable)e);
      }
   }

   /**
    * The consumer's destination, handed over once to the consumer being built for that id.
    */
   synchronized BEDestination takeConsumerDestination(JMSID consumerId) {
      return (BEDestination)this.pendingConsumerDestinations.remove(consumerId);
   }

   public JMSID createConsumer(JMSID sessionId, String name, String selector, JMSID destinationId, String clientId, boolean noLocal, int windowSize, int mode) throws JMSException {
      this.checkShutdown();
      BESession session = this.sessionFind(sessionId);
      BEDestination destination = this.backEnd.findDestination(destinationId);
      if (destination == null) {
         throw new weblogic.jms.common.InvalidDestinationException("Destination not found");
      }
      JMSID consumerId = this.backEnd.getService().getNextId();
      synchronized(this) {
         this.pendingConsumerDestinations.put(consumerId, destination);
      }
      BEConsumer consumer;
      try {
         consumer = session.createConsumer(clientId, name, consumerId, selector, noLocal, windowSize, mode);
      } finally {
         this.takeConsumerDestination(consumerId);
      }
      synchronized(this) {
         this.consumerSessions.put(consumer.getId(), session);
      }
      if (!consumer.isStopped() && session.hasListener()) {
         synchronized(destination) {
            destination.addReader(consumer);
         }
      }
      return consumer.getId();
   }

   private BEConsumer consumerFind(JMSID consumerId) throws JMSException {
      BESession session;
      synchronized(this) {
         session = (BESession)this.consumerSessions.get(consumerId);
      }
      if (session == null) {
         throw new weblogic.jms.common.JMSException("Consumer not found");
      }
      BEConsumer consumer = (BEConsumer)session.getConsumers().get(consumerId);
      if (consumer == null) {
         throw new weblogic.jms.common.JMSException("Consumer not found");
      }
      return consumer;
   }

   public void consumerClose(JMSID consumerId, JMSMessageId messageId) throws JMSException {
      BESession session;
      synchronized(this) {
         session = (BESession)this.consumerSessions.remove(consumerId);
      }
      if (session != null) {
         session.consumerClose(consumerId, messageId);
      }
   }

   public void consumerIncrementWindowCurrent(JMSID consumerId, int increment) throws JMSException {
      BEConsumer consumer = this.consumerFind(consumerId);
      consumer.incrementWindowCurrent(increment);
      if (consumer.hasListener() && !consumer.isStopped()) {
         synchronized(consumer.getDestination()) {
            consumer.getDestination().addReader(consumer);
         }
      }
   }

   public void consumerSetHasListener(JMSID sessionId, JMSID consumerId, boolean hasListener, long sequence, JMSMessageId messageId) throws JMSException {
      this.sessionSetHasListener(sessionId, hasListener, sequence, messageId);
   }

   public boolean getConsumerIsActive(JMSID sessionId, JMSID consumerId) throws JMSException {
      return this.consumerFind(consumerId).isActive();
   }

   /**
    * Receives one message for a consumer: at once if one waits, else when one comes or the
    * timeout ends (the result is then null).
    */
   public void receiveMessage(JMSID consumerId, long timeout, AsyncResult result, FutureResponse futureResponse) throws RemoteException {
      try {
         BEConsumer consumer = this.consumerFind(consumerId);
         BEDestination destination = consumer.getDestination();
         boolean noWait = timeout == Long.MAX_VALUE - 1L;
         boolean inTransaction = this.backEnd.getBEXAResource().enlist() != null;
         BEMessageReference reference = destination.removeMessage(consumer, timeout, inTransaction, result, futureResponse);
         if (reference != null) {
            if (!(destination instanceof BEQueue)) {
               consumer.getSession().addUnackedMessage(reference);
            }
            result.setResult(BEConsumer.deliverable(reference));
            futureResponse.send();
         } else if (noWait && !inTransaction) {
            result.setResult((Object)null);
            futureResponse.send();
         }
      } catch (JMSException e) {
         result.setResult((Throwable)e);
         futureResponse.send();
      }
   }

   public void receiveMessage(JMSID consumerId, long timeout, AsyncResult result) throws RemoteException {
      this.receiveMessage(consumerId, timeout, result, BEConnection.NO_RESPONSE);
   }

   /**
    * Sends a message to its destination; the result is its id, or the exception.
    */
   public void sendMessage(MessageImpl message, AsyncResult result, FutureResponse futureResponse) throws RemoteException {
      try {
         this.checkShutdown();
         DestinationImpl target = (DestinationImpl)message.getJMSDestination();
         BEDestination destination = target == null ? null : this.backEnd.findDestination(target.getName());
         if (destination == null) {
            throw new weblogic.jms.common.InvalidDestinationException("Destination not found: " + target);
         }
         if (message.getId() == null) {
            message.setId();
         }
         message.setJMSTimestamp(System.currentTimeMillis());
         boolean inTransaction = this.backEnd.getBEXAResource().enlist() != null;
         destination.addMessage(message, (BEMessageReference)null, inTransaction, result, futureResponse);
      } catch (JMSException e) {
         result.setResult((Throwable)e);
         futureResponse.send();
      }
   }

   public void sendMessage(MessageImpl message, AsyncResult result) throws RemoteException {
      this.sendMessage(message, result, BEConnection.NO_RESPONSE);
   }

   /**
    * A response with nothing to send: the caller waits on the result itself.
    */
   static final FutureResponse NO_RESPONSE = new FutureResponse() {
      public void send() {
      }

      public void sendThrowable(Throwable t) {
      }

      public weblogic.rmi.spi.MsgOutput getMsgOutput() throws RemoteException {
         throw new RemoteException("No reply is sent for this call");
      }

      public void setTxContext(Object txContext) {
      }

      public void close() {
      }
   };

   public MessageListRemote browseQueue(JMSID destinationId, String selector) throws JMSException {
      BEDestination destination = this.backEnd.findDestination(destinationId);
      if (!(destination instanceof BEQueue)) {
         throw new weblogic.jms.common.InvalidDestinationException("Not a queue");
      }
      weblogic.utils.expressions.Expression expression = BESelector.parse(selector);
      BEMessageList snapshot = new BEMessageList();
      synchronized(destination) {
         for(BEMessageReference r = destination.messageList.getFirst(); r != null; r = r.getNext()) {
            try {
               if (expression == null || expression.evaluate(r.getMessage())) {
                  snapshot.add(new BEMessageReference(r.getMessage().copy()));
               }
            } catch (weblogic.utils.expressions.ExpressionEvaluationException e) {
            }
         }
      }
      return snapshot;
   }

   public JMSID getDestinationId(String name, int type) throws JMSException {
      BEDestination destination = this.backEnd.findDestination(name);
      if (destination == null || (destination.getDestinationType() & type) == 0 && type != 0) {
         throw new weblogic.jms.common.InvalidDestinationException("Destination not found: " + name);
      }
      return destination.getId();
   }

   public String getDestinationName(DestinationImpl destination) throws JMSException {
      BEDestination found = this.backEnd.findDestination(destination.getDestinationId());
      if (found == null) {
         throw new weblogic.jms.common.InvalidDestinationException("Destination not found: " + destination);
      }
      return found.getName();
   }

   public void destroyTempDestination(JMSID connectionId, JMSID destinationId) throws JMSException {
      BEDestination destination = this.backEnd.findDestination(destinationId);
      if (destination != null) {
         destination.deleteTempDestination();
         this.backEnd.removeTempDestination(this.frontEndId, destination);
         this.backEnd.removeDestination(destination);
      }
   }

   /**
    * A consumer in a session of its own, pushing to the front end's connection, which hands its
    * messages to the pool's server sessions.
    */
   public BEConnectionConsumer connectionConsumerCreate(javax.jms.ServerSessionPool pool, weblogic.jms.frontend.FEConnection connection, JMSID destinationId, boolean durable, String selector, int maxMessages) throws JMSException {
      JMSID sessionId = this.backEnd.getService().getNextId();
      this.sessionCreate(connection.getConnectionId(), sessionId, false, javax.jms.Session.AUTO_ACKNOWLEDGE, false, true);
      JMSID consumerId = this.createConsumer(sessionId, (String)null, selector, destinationId, (String)null, false, maxMessages <= 0 ? 1 : maxMessages, 0);
      BEConnectionConsumer consumer = new BEConnectionConsumer(consumerId, sessionId);
      synchronized(this) {
         this.connectionConsumers.put(consumerId, consumer);
      }
      return consumer;
   }

   public void connectionConsumerClose(JMSID consumerId) throws JMSException {
      BEConnectionConsumer consumer;
      synchronized(this) {
         consumer = (BEConnectionConsumer)this.connectionConsumers.remove(consumerId);
      }
      if (consumer != null) {
         this.sessionClose(consumer.getSessionId(), (JMSMessageId)null);
      }
   }

   /**
    * A server session pool whose sessions come from the given connection factory.
    */
   public BEServerSessionPool serverSessionPoolCreate(weblogic.jms.client.JMSConnectionFactory factory, int maxSessions, int acknowledgeMode, boolean transacted, String listenerName) throws JMSException {
      BEServerSessionPool pool = new BEServerSessionPool(listenerName, this.backEnd.getService().getNextId(), this.backEnd, factory, maxSessions, acknowledgeMode, transacted, listenerName);
      pool.start();
      return pool;
   }

   /**
    * Removes a durable subscription that no client is using.
    */
   public void removeSubscription(String clientId, String name) throws JMSException {
      String key = clientId + "." + name;
      BEConsumer subscriber = this.backEnd.getDurableSubscription(key);
      if (subscriber == null) {
         throw new weblogic.jms.common.InvalidDestinationException("No subscription " + key);
      }
      if (subscriber.isActive()) {
         throw new weblogic.jms.common.JMSException("Subscription " + key + " is in use");
      }
      subscriber.closeDurableSubscription(true);
      this.backEnd.removeDurableSubscription(key);
   }
}
