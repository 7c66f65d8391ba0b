package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSEnvelope;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSTarget;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.frontend.FECallbackRemote;
import weblogic.jms.store.StoreEntry;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;
import weblogic.utils.expressions.Expression;

/**
 * A consumer on the back end: a reader of a queue, or a subscriber of a topic (which then keeps
 * its own list of the topic's messages). A consumer with a listener gets messages pushed to its
 * front end as long as its window allows; a synchronous receive waits as a reader until a message
 * comes or its timeout expires. A durable subscriber is written to the store (class code 1) and
 * outlives its session.
 */
public class BEConsumer implements Externalizable {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private BackEnd backEnd;
   private BESession session;
   private BEDestination destination;
   private JMSID id;
   private String clientId;
   private String subscriptionName;
   private String selector;
   private boolean noLocal;
   private int windowSize;
   private int windowCurrent;
   private transient Expression expression;
   private BEConsumer nextReader;
   private BEConsumer prevReader;
   private boolean onReaderList;
   private boolean stopped = true;
   private long messagesUnackedCount;
   private long marker;
   private AsyncResult asyncResult;
   private FutureResponse futureResponse;
   private BETimerTree.Entry timer;
   private boolean closed;
   private final BEMessageList messageList = new BEMessageList();
   private Integer durableSlot;
   private JMSID timestampId;
   private DestinationImpl storedTopic;
   private StoreEntry storeEntry;

   public BEConsumer() {
   }

   BEConsumer(BackEnd backEnd, BESession session, String clientId, String subscriptionName, JMSID consumerId, String selector, boolean noLocal, int windowSize) throws JMSException {
      this.backEnd = backEnd;
      this.session = session;
      this.id = consumerId;
      this.clientId = clientId;
      this.subscriptionName = subscriptionName;
      this.selector = selector;
      this.noLocal = noLocal;
      this.windowSize = windowSize;
      this.windowCurrent = windowSize;
      this.destination = session.getConnection().takeConsumerDestination(consumerId);
      if (this.destination == null) {
         throw new weblogic.jms.common.InvalidDestinationException("Destination not found");
      }
      this.expression = BESelector.parse(selector);
      this.timestampId = new JMSID(System.currentTimeMillis(), 0, 0, 0, consumerId.getCounter());
      if (this.isDurable() && this.destination.getStore() != null) {
         this.durableSlot = this.destination.getStore().allocDurableSlot();
         this.storedTopic = this.destination.getDestinationImpl();
         try {
            this.storeEntry = this.destination.getStore().syncWrite(this);
         } catch (IOException e) {
            throw new weblogic.jms.common.JMSException("Error writing subscription", e);
         }
      }
      if (!session.isStopped()) {
         this.stopped = false;
      }
   }

   JMSID getId() { return this.id; }
   BESession getSession() { return this.session; }
   BEDestination getDestination() { return this.destination; }
   Expression getExpression() { return this.expression; }
   String getSelector() { return this.selector; }
   boolean getNoLocal() { return this.noLocal; }
   Integer getDurableSlot() { return this.durableSlot; }
   JMSID getTimestampId() { return this.timestampId; }
   DestinationImpl getStoredTopic() { return this.storedTopic; }
   void setStoredTopic(DestinationImpl storedTopic) { this.storedTopic = storedTopic; }
   BEConsumer getNextReader() { return this.nextReader; }
   void setNextReader(BEConsumer nextReader) { this.nextReader = nextReader; }
   BEConsumer getPrevReader() { return this.prevReader; }
   void setPrevReader(BEConsumer prevReader) { this.prevReader = prevReader; }
   boolean getOnReaderList() { return this.onReaderList; }
   void setOnReaderList(boolean onReaderList) { this.onReaderList = onReaderList; }
   synchronized int getWindowCurrent() { return this.windowCurrent; }
   synchronized void incrementWindowCurrent(int count) { this.windowCurrent += count; }
   synchronized void setMarker(long marker) { this.marker = marker; }
   synchronized void incMessagesUnackedCount() { ++this.messagesUnackedCount; }
   synchronized void decMessagesUnackedCount() { --this.messagesUnackedCount; }
   synchronized boolean isStopped() { return this.stopped; }
   synchronized boolean hasAsyncResult() { return this.asyncResult != null; }
   int getSize() { return this.messageList.getSize(); }
   BEMessageList getMessageList() { return this.messageList; }

   /**
    * The durable subscription name, "clientId.subscriptionName".
    */
   String getName() {
      return this.clientId + "." + this.subscriptionName;
   }

   boolean isDurable() {
      return this.clientId != null && this.clientId.length() > 0 && this.subscriptionName != null && this.subscriptionName.length() > 0;
   }

   boolean hasListener() {
      return this.session != null && this.session.hasListener();
   }

   /**
    * Active while it has a session, that is while a client holds it.
    */
   boolean isActive() {
      return this.session != null && !this.closed;
   }

   /**
    * Starting delivers what waits for a listener.
    */
   void start() throws JMSException {
      synchronized(this) {
         if (!this.stopped) {
            return;
         }
         this.stopped = false;
      }
      if (this.hasListener()) {
         synchronized(this.destination) {
            this.destination.addReader(this);
         }
      }
   }

   synchronized void stop() {
      this.stopped = true;
   }

   void close() throws JMSException {
      synchronized(this.destination) {
         synchronized(this) {
            this.closed = true;
            this.stopped = true;
            if (this.onReaderList) {
               this.destination.removeReader(this);
            }
            if (this.asyncResult != null) {
               this.expireTimeout((Object)null, false);
            }
         }
      }
   }

   /**
    * A durable subscriber taken up again by a new session.
    */
   void restore(BESession session, int windowSize) throws JMSException {
      synchronized(this) {
         this.session = session;
         this.windowSize = windowSize;
         this.windowCurrent = windowSize;
         this.closed = false;
         this.stopped = session.isStopped();
      }
      if (!this.stopped && this.hasListener()) {
         synchronized(this.destination) {
            this.destination.addReader(this);
         }
      }
   }

   /**
    * Makes this consumer wait for a message as a reader: until timeout (milliseconds; 0 means
    * for ever) or, with noWait, not at all.
    */
   void setupBlockingReceive(long timeout, boolean noWait, AsyncResult asyncResult, FutureResponse response) {
      this.asyncResult = asyncResult;
      this.futureResponse = response;
      if (noWait) {
         this.expireTimeout((Object)null, true);
      } else if (timeout > 0L && timeout != Long.MAX_VALUE) {
         this.timer = this.backEnd.getTimerTree().schedule(timeout, new Runnable() {
            public void run() {
               synchronized(BEConsumer.this.destination) {
                  synchronized(BEConsumer.this) {
                     BEConsumer.this.expireTimeout((Object)null, true);
                  }
               }
            }
         });
      }
   }

   /**
    * Answers a waiting receive with the given result (null when nothing came), and takes this
    * consumer off the reader list when asked.
    */
   void expireTimeout(Object result, boolean removeReader) {
      AsyncResult waiting = this.asyncResult;
      FutureResponse response = this.futureResponse;
      this.asyncResult = null;
      this.futureResponse = null;
      if (this.timer != null) {
         this.timer.cancel();
         this.timer = null;
      }
      if (removeReader && this.onReaderList) {
         this.destination.removeReader(this);
      }
      if (waiting != null) {
         waiting.setResult(result);
         try {
            if (response != null) {
               response.send();
            }
         } catch (RemoteException ignore) {
         }
      }
   }

   /**
    * Hands a chain of references (linked through next) to this consumer: the first one answers a
    * waiting receive, the others are pushed to the front end of a listener.
    */
   void addMessages(BEMessageReference first, boolean fromTopic) {
      BEMessageReference current = first;
      while(current != null) {
         BEMessageReference next = current.getNext();
         current.setNext((BEMessageReference)null);
         current.setConsumer(this);
         if (this.asyncResult != null) {
            this.session.addUnackedMessage(current);
            if (this.onReaderList) {
               this.destination.removeReader(this);
            }
            this.expireTimeout(deliverable(current), false);
         } else {
            synchronized(this) {
               --this.windowCurrent;
            }
            this.session.addUnackedMessage(current);
            this.push(current);
         }
         current = next;
      }
   }

   private void push(BEMessageReference reference) {
      FECallbackRemote callback = this.session.getConnection().getCallback();
      if (callback == null) {
         return;
      }
      MessageImpl message = deliverable(reference);
      JMSEnvelope envelope = new JMSEnvelope(this.backEnd.getId(), this.id, message);
      envelope.addTarget(new JMSTarget(this.session.getId(), this.id));
      try {
         callback.pushEnvelope(envelope);
      } catch (RemoteException e) {
         try {
            callback.pushException(this.session.getId(), this.id, JMSUtilities.jmsException("Delivery failed", e));
         } catch (RemoteException ignore) {
         }
      }
   }

   /**
    * The copy of a message that a client gets: its id is the reference's, which tells the
    * consumer, so that acknowledging it finds the reference again.
    */
   static MessageImpl deliverable(BEMessageReference reference) {
      MessageImpl message = reference.getMessage().copy();
      message.setId(new weblogic.jms.common.JMSMessageId(reference.getMessageId()));
      message.setJMSRedelivered(reference.getRedelivered());
      return message;
   }

   /**
    * A message of the subscribed topic kept for this subscriber, found again in the store.
    */
   void addBootMessage(BEMessageReference reference) {
      this.messageList.add(reference);
   }

   void sort() {
      this.messageList.sortList(this.destination.getDestinationKeys());
   }

   void openDurableSubscription(BackEnd backEnd, BEDestination destination, StoreEntry storeEntry) {
      this.backEnd = backEnd;
      this.destination = destination;
      this.storeEntry = storeEntry;
      this.expression = BESelector.parseQuietly(this.selector);
      this.stopped = true;
      try {
         destination.addConsumer(this);
      } catch (JMSException ignore) {
      }
   }

   /**
    * Ends a durable subscription: it leaves its topic, and its record leaves the store.
    */
   void closeDurableSubscription(boolean wait) throws JMSException {
      this.close();
      this.destination.removeConsumer(this);
      BEStore store = this.destination.getStore();
      if (store != null && this.storeEntry != null) {
         try {
            if (wait) {
               store.asyncDelete(this.storeEntry).waitForIOComplete();
            } else {
               store.asyncDelete(this.storeEntry);
            }
         } catch (IOException e) {
            throw new weblogic.jms.common.JMSException("Error deleting subscription", e);
         }
         store.freeDurableSlot(this.durableSlot);
         this.storeEntry = null;
      }
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      this.id.writeExternal(out);
      this.timestampId.writeExternal(out);
      out.writeUTF(this.clientId);
      out.writeUTF(this.subscriptionName);
      out.writeBoolean(this.selector != null);
      if (this.selector != null) {
         out.writeUTF(this.selector);
      }
      out.writeBoolean(this.noLocal);
      out.writeInt(this.durableSlot.intValue());
      this.storedTopic.writeExternal(out);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      this.id = new JMSID();
      this.id.readExternal(in);
      this.timestampId = new JMSID();
      this.timestampId.readExternal(in);
      this.clientId = in.readUTF();
      this.subscriptionName = in.readUTF();
      this.selector = in.readBoolean() ? in.readUTF() : null;
      this.noLocal = in.readBoolean();
      this.durableSlot = new Integer(in.readInt());
      this.storedTopic = new DestinationImpl();
      this.storedTopic.readExternal(in);
   }

   public String toString() {
      return "BEConsumer(" + this.id + (this.isDurable() ? "," + this.getName() : "") + ")";
   }
}
