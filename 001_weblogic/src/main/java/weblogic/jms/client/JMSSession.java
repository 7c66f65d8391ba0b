package weblogic.jms.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.HdrMessageImpl;
import weblogic.jms.common.JMSEnvelope;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TextMessageImpl;
import weblogic.jms.common.XMLMessageImpl;
import weblogic.jms.frontend.FEConnectionRemote;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;

/**
 * A client's JMS session. Messages pushed for its listener consumers are delivered one at a time
 * on a kernel thread; in a server session (run by a session pool) the messages loaded into it are
 * delivered when it runs. Automatic acknowledge follows each delivery; client acknowledge, commit
 * and rollback, and recover act on what the session has received.
 */
public class JMSSession implements QueueSession, TopicSession, MessageImpl.Acknowledger, ExecuteRequest {
   private static final int WINDOW_SIZE = 10;
   private final JMSConnection connection;
   private final JMSID id;
   private final boolean transacted;
   private final int acknowledgeMode;
   private final HashMap consumers = new HashMap();
   private final LinkedList pending = new LinkedList();
   private MessageListener messageListener;
   private JMSMessageId lastReceived;
   private boolean dispatching;
   private boolean hasListener;
   private long sequence;
   private boolean closed;

   JMSSession(JMSConnection connection, JMSID id, boolean transacted, int acknowledgeMode) {
      this.connection = connection;
      this.id = id;
      this.transacted = transacted;
      this.acknowledgeMode = acknowledgeMode;
   }

   JMSID getId() {
      return this.id;
   }

   FEConnectionRemote fe() throws JMSException {
      if (this.closed) {
         throw new weblogic.jms.common.IllegalStateException("Session closed");
      }
      return this.connection.getDelegate();
   }

   public synchronized JMSConsumer consumerFind(JMSID consumerId) {
      return (JMSConsumer)this.consumers.get(consumerId);
   }

   synchronized void consumerRemove(JMSID consumerId) {
      this.consumers.remove(consumerId);
   }

   public void onException(JMSException exception) {
      this.connection.onException(exception);
   }

   /**
    * A message from the front end for one of this session's consumers: queued, and delivered in
    * order on a kernel thread.
    */
   public void pushEnvelope(JMSEnvelope envelope) {
      synchronized(this) {
         this.pending.addLast(envelope);
         if (this.dispatching) {
            return;
         }
         this.dispatching = true;
      }
      Kernel.execute(this);
   }

   public void execute(ExecuteThread thread) {
      while(true) {
         JMSEnvelope envelope;
         synchronized(this) {
            if (this.pending.isEmpty() || this.closed) {
               this.dispatching = false;
               return;
            }
            envelope = (JMSEnvelope)this.pending.removeFirst();
         }
         JMSConsumer consumer = this.consumerFind(envelope.getFirstTarget().getConsumerId());
         if (consumer != null) {
            this.deliver(consumer.getMessageListener(), consumer, envelope.getMessage());
         }
      }
   }

   private void deliver(MessageListener listener, JMSConsumer consumer, MessageImpl message) {
      if (listener == null) {
         return;
      }
      this.received(message);
      try {
         listener.onMessage(message);
      } catch (RuntimeException e) {
         this.connection.onException(new weblogic.jms.common.JMSException("Listener failed", e));
      }
      try {
         this.afterDelivery(message);
         if (consumer != null && !this.closed) {
            consumer.windowUsed();
         }
      } catch (JMSException e) {
         this.connection.onException(e);
      }
   }

   /**
    * A message handed to the application: it is read-only, and client acknowledge reaches this
    * session through it.
    */
   void received(MessageImpl message) {
      message.setPropertiesWritable(false);
      message.setSession(this);
      synchronized(this) {
         this.lastReceived = message.getId();
      }
   }

   void afterDelivery(MessageImpl message) throws JMSException {
      if (!this.transacted && (this.acknowledgeMode == Session.AUTO_ACKNOWLEDGE || this.acknowledgeMode == Session.DUPS_OK_ACKNOWLEDGE)) {
         try {
            this.fe().sessionAcknowledge(this.id, message.getId());
         } catch (java.rmi.RemoteException e) {
            throw JMSConnection.lost(e);
         }
      }
   }

   /**
    * Client acknowledge: everything this session received so far.
    */
   public void acknowledge(MessageImpl message) throws JMSException {
      if (this.transacted || this.acknowledgeMode != Session.CLIENT_ACKNOWLEDGE) {
         return;
      }
      JMSMessageId last;
      synchronized(this) {
         last = this.lastReceived;
      }
      if (last != null) {
         try {
            this.fe().sessionAcknowledge(this.id, last);
         } catch (java.rmi.RemoteException e) {
            throw JMSConnection.lost(e);
         }
      }
   }

   /**
    * A message for this session as a server session: delivered to its listener when it runs.
    */
   public void addLoadedMessage(MessageImpl message) {
      synchronized(this) {
         this.pending.addLast(message);
      }
   }

   /**
    * Runs the messages loaded into this server session through its listener.
    */
   public void run() {
      while(true) {
         MessageImpl message;
         synchronized(this) {
            if (this.pending.isEmpty()) {
               return;
            }
            Object next = this.pending.removeFirst();
            message = next instanceof JMSEnvelope ? ((JMSEnvelope)next).getMessage() : (MessageImpl)next;
         }
         message.setPropertiesWritable(false);
         message.setSession(this);
         try {
            this.messageListener.onMessage(message);
         } catch (RuntimeException e) {
            this.connection.onException(new weblogic.jms.common.JMSException("Listener failed", e));
         }
      }
   }

   void setHasListener(boolean hasListener) throws JMSException {
      synchronized(this) {
         if (this.hasListener == hasListener) {
            return;
         }
         this.hasListener = hasListener;
      }
      try {
         this.fe().sessionSetHasListener(this.id, hasListener, ++this.sequence, (JMSMessageId)null);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   JMSConsumer createConsumer(Destination destination, String selector, boolean noLocal, String name) throws JMSException {
      if (!(destination instanceof DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + destination);
      }
      JMSID consumerId;
      try {
         consumerId = this.fe().createConsumer(this.id, name, selector, (DestinationImpl)destination, (String)null, noLocal, WINDOW_SIZE);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
      JMSConsumer consumer = new JMSConsumer(this, consumerId, (DestinationImpl)destination, selector, noLocal);
      synchronized(this) {
         this.consumers.put(consumerId, consumer);
      }
      return consumer;
   }

   public MessageConsumer createConsumer(Destination destination) throws JMSException {
      return this.createConsumer(destination, (String)null, false, (String)null);
   }

   public MessageConsumer createConsumer(Destination destination, String selector) throws JMSException {
      return this.createConsumer(destination, selector, false, (String)null);
   }

   public MessageConsumer createConsumer(Destination destination, String selector, boolean noLocal) throws JMSException {
      return this.createConsumer(destination, selector, noLocal, (String)null);
   }

   public TopicSubscriber createDurableSubscriber(Topic topic, String name) throws JMSException {
      return this.createDurableSubscriber(topic, name, (String)null, false);
   }

   public TopicSubscriber createDurableSubscriber(Topic topic, String name, String selector, boolean noLocal) throws JMSException {
      if (this.connection.getClientID() == null) {
         throw new weblogic.jms.common.IllegalStateException("A durable subscriber needs a client id");
      }
      return this.createConsumer(topic, selector, noLocal, name);
   }

   public QueueReceiver createReceiver(Queue queue) throws JMSException {
      return this.createConsumer(queue, (String)null, false, (String)null);
   }

   public QueueReceiver createReceiver(Queue queue, String selector) throws JMSException {
      return this.createConsumer(queue, selector, false, (String)null);
   }

   public TopicSubscriber createSubscriber(Topic topic) throws JMSException {
      return this.createConsumer(topic, (String)null, false, (String)null);
   }

   public TopicSubscriber createSubscriber(Topic topic, String selector, boolean noLocal) throws JMSException {
      return this.createConsumer(topic, selector, noLocal, (String)null);
   }

   public void unsubscribe(String name) throws JMSException {
      try {
         this.fe().removeSubscription(this.connection.getClientID(), name);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public MessageProducer createProducer(Destination destination) throws JMSException {
      if (destination != null && !(destination instanceof DestinationImpl)) {
         throw new weblogic.jms.common.InvalidDestinationException("Foreign destination, " + destination);
      }
      try {
         this.fe().createProducer(this.id, (DestinationImpl)destination);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
      return new JMSProducer(this, (DestinationImpl)destination);
   }

   public QueueSender createSender(Queue queue) throws JMSException {
      return (QueueSender)this.createProducer(queue);
   }

   public TopicPublisher createPublisher(Topic topic) throws JMSException {
      return (TopicPublisher)this.createProducer(topic);
   }

   public QueueBrowser createBrowser(Queue queue) throws JMSException {
      return new JMSQueueBrowser(this, queue, (String)null);
   }

   public QueueBrowser createBrowser(Queue queue, String selector) throws JMSException {
      return new JMSQueueBrowser(this, queue, selector);
   }

   public Queue createQueue(String name) throws JMSException {
      try {
         return this.fe().createDestination(name, DestinationImpl.TYPE_QUEUE);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public Topic createTopic(String name) throws JMSException {
      try {
         return this.fe().createDestination(name, DestinationImpl.TYPE_TOPIC);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public TemporaryQueue createTemporaryQueue() throws JMSException {
      return this.createTemporaryDestination(DestinationImpl.TYPE_TEMP_QUEUE);
   }

   public TemporaryTopic createTemporaryTopic() throws JMSException {
      return this.createTemporaryDestination(DestinationImpl.TYPE_TEMP_TOPIC);
   }

   /** Made by the front end; this session's connection deletes it again. */
   private DestinationImpl createTemporaryDestination(int type) throws JMSException {
      try {
         DestinationImpl destination = this.fe().createTemporaryDestination(type);
         destination.setOwner(this.connection);
         return destination;
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public BytesMessage createBytesMessage() {
      return new BytesMessageImpl();
   }

   public MapMessage createMapMessage() {
      return new MapMessageImpl();
   }

   public Message createMessage() {
      return new HdrMessageImpl();
   }

   public ObjectMessage createObjectMessage() {
      return new ObjectMessageImpl();
   }

   public ObjectMessage createObjectMessage(Serializable object) throws JMSException {
      return new ObjectMessageImpl(object);
   }

   public StreamMessage createStreamMessage() {
      return new StreamMessageImpl();
   }

   public TextMessage createTextMessage() {
      return new TextMessageImpl();
   }

   public TextMessage createTextMessage(String text) {
      return new TextMessageImpl(text);
   }

   public XMLMessageImpl createXMLMessage(String text) {
      return new XMLMessageImpl(text);
   }

   public boolean getTransacted() {
      return this.transacted;
   }

   public int getAcknowledgeMode() {
      return this.acknowledgeMode;
   }

   public void commit() throws JMSException {
      if (!this.transacted) {
         throw new weblogic.jms.common.IllegalStateException("Session is not transacted");
      }
      try {
         this.fe().sessionCommit(this.id, (JMSMessageId)null);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public void rollback() throws JMSException {
      if (!this.transacted) {
         throw new weblogic.jms.common.IllegalStateException("Session is not transacted");
      }
      try {
         this.fe().sessionRollback(this.id, ++this.sequence, (JMSMessageId)null);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   /**
    * Everything received and not acknowledged is delivered again, marked redelivered.
    */
   public void recover() throws JMSException {
      if (this.transacted) {
         throw new weblogic.jms.common.IllegalStateException("Session is transacted");
      }
      try {
         this.fe().sessionRecover(this.id, ++this.sequence, (JMSMessageId)null);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
   }

   public synchronized MessageListener getMessageListener() {
      return this.messageListener;
   }

   public synchronized void setMessageListener(MessageListener listener) {
      this.messageListener = listener;
   }

   public void close() throws JMSException {
      synchronized(this) {
         if (this.closed) {
            return;
         }
      }
      try {
         this.fe().sessionClose(this.id, (JMSMessageId)null);
      } catch (java.rmi.RemoteException e) {
         throw JMSConnection.lost(e);
      }
      synchronized(this) {
         this.closed = true;
         this.consumers.clear();
      }
      this.connection.sessionRemove(this);
   }
}
