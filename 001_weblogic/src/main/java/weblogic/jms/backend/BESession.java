/*
 * Backend state for one JMS session: its consumers keyed by JMSID, a list of delivered but
 * unacknowledged message references, and a stopped flag. addUnackedMessage puts deliveries on the
 * list. acknowledge walks a reference chain backwards through getPrev, updates counts and
 * statistics, and records store deletes, which acknowledgeIOWait then waits for on the same chain.
 * recover and consumerClose take references off the list and hand them back to their destinations.
 * The session's own monitor guards the consumer map, the list and the flags, while start and close
 * run consumer calls over cloned snapshots outside that lock.
 */
package weblogic.jms.backend;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.jms.JMSException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;

public class BESession {
   private BEConnection connection;
   private JMSID sessionId;
   private BEJMSConnection beJMSConnection;
   private Object statisticsLock = new Object();
   private BEMessageList messageList = new BEMessageList();
   private HashMap consumers = new HashMap();
   /**
    * Starts true; the constructor clears it when the connection is not stopped, so a new session
    * begins in the connection's state.
    */
   private boolean stopped = true;
   private boolean transacted;
   private int acknowledgeMode;
   private boolean hasListener;

   BESession(BEConnection connection, BEJMSConnection beJMSConnection, JMSID sessionId, boolean transacted, int acknowledgeMode, boolean hasListener) {
      this.connection = connection;
      this.sessionId = sessionId;
      this.transacted = transacted;
      this.acknowledgeMode = acknowledgeMode;
      this.hasListener = hasListener;
      this.beJMSConnection = beJMSConnection;
      if (!beJMSConnection.isStopped()) {
         this.stopped = false;
      }

   }

   /**
    * Walks from the given reference toward older ones through getPrev. The destination argument
    * applies only to references without a consumer; once a consumer is seen, its destination
    * replaces it for that step and the ones after.
    */
   static void acknowledge(BEMessageReference reference, BEDestination destination) {
      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.debug(JMSDebug.BE, new StringBuffer("BESession.acknowledge()" + (reference == null ? "<null>" : String.valueOf(reference.hashCode()))).toString());
      }

      BEMessageReference prev;
      for(BEMessageReference current = reference; current != null; current = prev) {
         prev = current.getPrev();
         MessageImpl message = current.getMessage();
         BEConsumer consumer = current.getConsumer();
         if (consumer != null) {
            destination = consumer.getDestination();
            consumer.decMessagesUnackedCount();
            // A listener consumer gets one unit of window back for each acknowledged message.
            if (consumer.hasListener()) {
               consumer.incrementWindowCurrent(1);
            }
         }

         // A queue message is held for a single consumer, so its pending count drops at once. A
         // persistent one also gets an asynchronous store delete, recorded on the reference for
         // acknowledgeIOWait.
         if (destination instanceof BEQueue) {
            destination.getStatistics().decrementPendingCount(message, destination.getBackEnd().getStatistics());
            if (message.getDurableState() != null) {
               if (JMSDebug.debugJMSBackEnd) {
                  JMSDebug.debug(JMSDebug.BE, "ack rcvd,  deleting persistent queue msg");
               }

               current.setAcknowledgeStoreRequest(destination.getBackEnd().getStore().asyncDelete((StoreEntry)message.getDurableState()));
            } else {
               if (JMSDebug.debugJMSBackEnd) {
                  JMSDebug.debug(JMSDebug.BE, "ack rcvd,  deleting non-persistent queue msg");
               }

               current.setAcknowledgeStoreRequest(null);
            }
         } else {
            if (consumer.isDurable() && message.getDurableState() != null) {
               if (JMSDebug.debugJMSBackEnd) {
                  JMSDebug.debug(JMSDebug.BE, "ack rcvd,  deleting durable ref");
               }

               current.setAcknowledgeStoreRequest(((BEDurableTopicMessageInfo)message.getDurableState()).removeDurableConsumer(consumer));
            } else {
               if (JMSDebug.debugJMSBackEnd) {
                  JMSDebug.debug(JMSDebug.BE, "ack rcvd,  deleting non-durable ref");
               }

               current.setAcknowledgeStoreRequest(null);
            }

            // A topic message is shared by its subscribers, so the pending count drops only when
            // the last reference goes. For example, with 3 references the count runs 2, 1, 0, and
            // only the third acknowledgement decrements the statistics.
            int remainingReferences = message.decTopicReferenceCount();
            if (remainingReferences == 0) {
               destination.getStatistics().decrementPendingCount(message, destination.getBackEnd().getStatistics());
            }
         }
      }

   }

   /**
    * Waits for every store request recorded by acknowledge on the same chain. It keeps going past
    * failures, logging each one, and after the walk throws a single JMSException built from the
    * last failure. A null chain does nothing.
    */
   static void acknowledgeIOWait(BEStore store, BEMessageReference reference, BEDestination destination) throws JMSException {
      Throwable error = null;
      Object unused = null;

      for(BEMessageReference current = reference; current != null; current = current.getPrev()) {
         if (current.getAcknowledgeStoreRequest() != null) {
            try {
               current.getAcknowledgeStoreRequest().waitForIOComplete();
            } catch (IOException e) {
               // The log names the consumer's destination when there is one, otherwise the
               // destination passed in.
               if (current.getConsumer() != null) {
                  destination = current.getConsumer().getDestination();
               }

               JMSLogger.logStoreErrorDeletingMsg(store.getBackEnd().getName(), destination.getName(), e);
               error = e;
            }
         }
      }

      if (error != null) {
         throw new weblogic.jms.common.JMSException(error.toString());
      } else {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.debug(JMSDebug.BE, new StringBuffer("BESession.acknowledgeIOWait() ends" + (reference == null ? 0 : reference.hashCode())).toString());
         }

      }
   }

   void addUnackedMessage(BEMessageReference reference) {
      BEConsumer consumer = reference.getConsumer();
      // Stamps the message id with the consumer's counter before the reference is tracked or
      // acknowledged.
      reference.getMessageId().setInstance(consumer.getId().getCounter());
      // In this acknowledge mode the message is acknowledged right away instead of being tracked.
      if (this.acknowledgeMode == 4) {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.debug(JMSDebug.BE, "no ack,  fake acknowledge");
         }

         // The acknowledge runs on a copy, and store failures are not thrown from here;
         // acknowledgeIOWait has already logged them.
         BEMessageReference copy = new BEMessageReference(reference);
         acknowledge(copy, (BEDestination)null);

         try {
            acknowledgeIOWait(consumer.getDestination().getBackEnd().getStore(), copy, (BEDestination)null);
         } catch (JMSException e) {
            ;
         }
      } else {
         // Only the list change needs the session lock; the consumer's unacked count is bumped
         // after the lock is released.
         synchronized(this) {
            this.messageList.add(reference);
         }

         if (consumer != null) {
            consumer.incMessagesUnackedCount();
         }
      }

   }

   /**
    * Stops first so consumers stop receiving. It then snapshots the map, because consumerClose
    * removes entries, and recovers the unacked list with marker 0. Each consumer is then closed
    * with a null id, so anything still listed for it is taken back.
    */
   void close(JMSMessageId id) throws JMSException {
      Iterator iterator;
      this.stop();
      synchronized(this) {
         iterator = ((HashMap)this.consumers.clone()).values().iterator();
      }

      this.recover(0L, id);

      while(iterator.hasNext()) {
         BEConsumer consumer = (BEConsumer)iterator.next();
         this.consumerClose(consumer.getId(), (JMSMessageId)null);
      }

   }

   void consumerAdd(BEConsumer consumer) throws JMSException {
      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.locking("BESession.consumerAdd()", this);
      }

      synchronized(this) {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.locked("BESession.consumerAdd()", this);
         }

         // put returns the previous mapping. Only a consumer id new to this session is registered
         // with its destination, so adding the same id again does not register twice.
         if (this.consumers.put(consumer.getId(), consumer) == null) {
            consumer.getDestination().addConsumer(consumer);
         }
      }

      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.unlocked("BESession.consumerAdd()", this);
      }

   }

   void consumerClose(JMSID consumerId, JMSMessageId id) throws JMSException {
      // Returns at once if the consumer is not in this session, for example when it is already
      // closed. The scan starts after the entry matching `id`, or at the head when `id` is null or
      // not found. With A, B, C listed for the consumer and `id` equal to B's id, only C is taken.
      BEMessageList removed = new BEMessageList();
      BEConsumer consumer = this.consumerRemove(consumerId);
      if (consumer == null) {
         return;
      }

      consumer.stop();
      synchronized(this) {
         BEMessageReference current = this.messageList.getFirst();
         // Only messages after the given message id are taken back from the consumer.
         if (id != null) {
            while(current != null) {
               JMSMessageId messageId = current.getMessageId();
               BEMessageReference following = current.getNext();
               if (messageId.equals(id)) {
                  break;
               }

               current = following;
            }

            if (current == null) {
               current = this.messageList.getFirst();
            } else {
               current = current.getNext();
            }
         }

         BEMessageReference next;
         for(; current != null; current = next) {
            next = current.getNext();
            if (current.getConsumer() == consumer) {
               consumer.decMessagesUnackedCount();
               this.messageList.remove(current);
               removed.add(current);
            }
         }
      }

      BEDestination destination = consumer.getDestination();
      // Only references of durable or queue consumers are restored to the destination. Those of a
      // non-durable topic consumer are just dropped from the session's list.
      if (consumer.isDurable() || destination instanceof BEQueue) {
         BEMessageReference first;
         while((first = removed.getFirst()) != null) {
            removed.remove(first);
            destination.restoreMessage(consumer, first);
         }
      }

      // Closed only after its messages have been handed back.
      consumer.close();
   }

   BEConsumer consumerFind(JMSID consumerId) throws JMSException {
      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.locking("BESession.consumerFind()", this);
      }

      BEConsumer result;
      synchronized(this) {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.locked("BESession.consumerFind()", this);
         }

         BEConsumer consumer = (BEConsumer)this.consumers.get(consumerId);
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.unlocked("BESession.consumerFind()", this);
         }

         // Unlike consumerRemove, a missing id is an error here rather than a null result.
         if (consumer == null) {
            throw new weblogic.jms.common.JMSException("Consumer not found");
         }

         result = consumer;
      }

      return result;
   }

   private BEConsumer consumerRemove(JMSID consumerId) {
      BEConsumer consumer;
      synchronized(this) {
         consumer = (BEConsumer)this.consumers.remove(consumerId);
         if (consumer == null) {
            return null;
         }
      }

      // Durable consumers are left registered with their destination; only non-durable ones are
      // removed from it.
      if (!consumer.isDurable()) {
         consumer.getDestination().removeConsumer(consumer);
      }

      return consumer;
   }

   /**
    * A durable key is built only when both clientId and subscriptionName are non-empty, for
    * example "c1" and "sub" give "c1.sub". If a subscription exists under that key and
    * subscriptionMode is 1, the old one is removed and a new consumer is created. Otherwise the
    * existing consumer is restored into this session and returned without consumerAdd, so it is
    * not added to its destination again.
    */
   BEConsumer createConsumer(String clientId, String subscriptionName, JMSID consumerId, String selector, boolean noLocal, int windowSize, int subscriptionMode) throws JMSException {
      String subscriptionKey = null;
      BEConsumer durableSubscription;
      BEConsumer consumer;
      if (clientId != null && clientId.length() > 0 && subscriptionName != null && subscriptionName.length() > 0) {
         subscriptionKey = clientId + "." + subscriptionName;
         durableSubscription = this.connection.getBackEnd().getDurableSubscription(subscriptionKey);
         if (durableSubscription != null) {
            if (subscriptionMode == 1) {
               try {
                  this.connection.removeSubscription(clientId, subscriptionName);
               } catch (JMSException e) {
                  // The removal failure is kept as the linked exception.
                  weblogic.jms.common.JMSException removeFailure = new weblogic.jms.common.JMSException("Old subscription can not be removed");
                  removeFailure.setLinkedException(e);
                  throw removeFailure;
               }
            } else {
               durableSubscription.restore(this, windowSize);
               synchronized(this) {
                  this.consumers.put(durableSubscription.getId(), durableSubscription);
                  return durableSubscription;
               }
            }
         }
      }

      consumer = new BEConsumer(this.connection.getBackEnd(), this, clientId, subscriptionName, consumerId, selector, noLocal, windowSize);
      this.consumerAdd(consumer);
      if (subscriptionKey != null) {
         // Only a newly created consumer is registered under the durable key; a restored one is
         // already there.
         this.connection.getBackEnd().addDurableSubscription(subscriptionKey, consumer);
      }

      return consumer;
   }

   int getAcknowledgeMode() {
      return this.acknowledgeMode;
   }

   public synchronized BEJMSConnection getBEJMSConnection() {
      return this.beJMSConnection;
   }

   public BEConnection getConnection() {
      return this.connection;
   }

   HashMap getConsumers() {
      return this.consumers;
   }

   public JMSID getId() {
      return this.sessionId;
   }

   boolean hasListener() {
      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.locking("BESession.hasListener()", this);
      }

      synchronized(this) {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.locked("BESession.hasListener()", this);
         }

         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.unlocked("BESession.hasListener()", this);
         }

         return this.hasListener;
      }
   }

   synchronized boolean isStopped() {
      return this.stopped;
   }

   /**
    * The whole list is detached and every consumer's marker set in one locked step. The detached
    * chain is then walked outside the lock through getNext. With references A, B, C and `id`
    * matching B, A and B are recovered and C is restored; with a null id all are recovered.
    */
   void recover(long marker, JMSMessageId id) throws JMSException {
      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.locking("BESession.recover()", this);
      }

      BEMessageReference references;
      synchronized(this) {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.locked("BESession.recover()", this);
         }

         references = this.messageList.removeAll();
         Iterator iterator = this.consumers.values().iterator();

         while(iterator.hasNext()) {
            BEConsumer consumer = (BEConsumer)iterator.next();
            consumer.setMarker(marker);
         }
      }

      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.unlocked("BESession.recover()", this);
      }

      // Messages up to and including the given id are recovered, the rest are restored.
      boolean passedId = false;

      BEMessageReference next;
      for(BEMessageReference current = references; current != null; current = next) {
         next = current.getNext();
         BEConsumer consumer = current.getConsumer();
         BEDestination destination = consumer.getDestination();
         consumer.decMessagesUnackedCount();
         // `next` was saved above, so the link can be cut before the reference is handed to the
         // destination.
         current.setNext((BEMessageReference)null);
         if (passedId) {
            destination.restoreMessage(consumer, current);
         } else {
            destination.recoverMessage(consumer, current);
            if (id != null && id.equals(current.getMessage().getId())) {
               passedId = true;
            }
         }
      }

   }

   /**
    * Delegates to the list under the session lock, as every other list access does.
    */
   synchronized BEMessageReference removeBeforeMessageId(JMSMessageId id) {
      return this.messageList.removeBeforeMessageId(id);
   }

   void setHasListener(boolean hasListener, long marker, JMSMessageId id) throws JMSException {
      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.locking("BESession.setHasListener()", this);
      }

      synchronized(this) {
         if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.locked("BESession.setHasListener()", this);
         }

         this.hasListener = hasListener;
      }

      if (JMSDebug.debugJMSBackEnd) {
         JMSDebug.unlocked("BESession.setHasListener()", this);
      }

   }

   /**
    * Returns if already started. Consumers are started from a snapshot outside the lock, and the
    * flag is cleared only after all of them start, so an exception from consumer.start leaves the
    * session marked stopped.
    */
   void start() throws JMSException {
      Iterator iterator;
      synchronized(this) {
         if (!this.stopped) {
            return;
         }

         iterator = ((HashMap)this.consumers.clone()).values().iterator();
      }

      while(iterator.hasNext()) {
         BEConsumer consumer = (BEConsumer)iterator.next();
         consumer.start();
      }

      synchronized(this) {
         this.stopped = false;
      }
   }

   /**
    * The flag is set under the lock before any consumer is touched, so a second concurrent stop
    * returns at once. Each consumer is stopped holding its destination's monitor and then the
    * session's, in that order.
    */
   void stop() {
      Iterator iterator;
      synchronized(this) {
         if (this.stopped) {
            return;
         }

         this.stopped = true;
         iterator = ((HashMap)this.consumers.clone()).values().iterator();
      }

      while(iterator.hasNext()) {
         BEConsumer consumer = (BEConsumer)iterator.next();
         synchronized(consumer.getDestination()) {
            synchronized(this) {
               consumer.stop();
            }
         }
      }

   }
}
