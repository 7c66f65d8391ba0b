package weblogic.jms.backend;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.jms.JMSException;

import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.management.ManagementException;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;
import weblogic.utils.expressions.Expression;
import weblogic.utils.expressions.ExpressionEvaluationException;

/**
 * A topic: each message goes to every subscriber whose selector matches it, into the subscriber's
 * own list. A persistent message is kept in the store while a durable subscriber still has to
 * acknowledge it.
 */
public class BETopic extends BEDestination {
   private final ArrayList subscribers = new ArrayList();

   public BETopic(JMSID destinationId, String name, BackEnd backEnd, String fname, boolean temporary) throws ManagementException {
      super(destinationId, name, backEnd, fname, temporary);
   }

   synchronized void addConsumer(BEConsumer consumer) throws JMSException {
      super.addConsumer(consumer);
      if (!this.subscribers.contains(consumer)) {
         this.subscribers.add(consumer);
      }
   }

   synchronized void removeConsumer(BEConsumer consumer) {
      super.removeConsumer(consumer);
      this.subscribers.remove(consumer);
   }

   private synchronized BEConsumer[] subscribers() {
      return (BEConsumer[])this.subscribers.toArray(new BEConsumer[this.subscribers.size()]);
   }

   /**
    * A transactional send waits for the commit; a persistent message for a durable subscriber is
    * written first and delivered when written.
    */
   void addMessage(MessageImpl message, BEMessageReference bemref, boolean inTransaction, AsyncResult sendResult, FutureResponse sendFuture) throws JMSException {
      if (sendResult != null) {
         try {
            this.checkShutdown();
            if (this.isPaused()) {
               throw new weblogic.jms.common.IllegalStateException("Destination " + this.getName() + " is paused");
            }
            this.getBackEnd().isQuotaExceeded(this, message, true);
         } catch (JMSException e) {
            reply(sendResult, sendFuture, e);
            return;
         }
      }
      if (inTransaction) {
         this.getBackEnd().getBEXAResource().addNewTranEntry(new BEXATranEntrySend(this, message, null, null));
         reply(sendResult, sendFuture, message.getId());
         return;
      }
      BEStore store = this.getStore();
      if (message.getJMSDeliveryMode() == javax.jms.DeliveryMode.PERSISTENT && store != null && this.hasDurableSubscriber()) {
         message.setDurableState(store.asyncWrite(message, BEStore.STORE_STATE_NONE, new BEMessageWriteListener(this.getBackEnd(), message, sendResult, sendFuture, this)).getStoreEntry());
         return;
      }
      this.addMessageToConsumers(message, sendResult, sendFuture, false);
   }

   private boolean hasDurableSubscriber() {
      BEConsumer[] all = this.subscribers();
      for(int i = 0; i < all.length; ++i) {
         if (all[i].isDurable()) {
            return true;
         }
      }
      return false;
   }

   private static void reply(AsyncResult result, FutureResponse response, Object value) {
      if (result != null) {
         result.setResult(value);
         try {
            if (response != null) {
               response.send();
            }
         } catch (RemoteException ignore) {
         }
      }
   }

   /**
    * Gives the message to every matching subscriber. A stored message without any durable
    * subscriber taking it leaves the store again.
    */
   void addMessageToConsumers(MessageImpl message, AsyncResult sendResult, FutureResponse sendFuture, boolean recovered) {
      Object durable = message.getDurableState();
      BEDurableTopicMessageInfo info = durable instanceof BEDurableTopicMessageInfo ? (BEDurableTopicMessageInfo)durable : null;
      if (durable instanceof StoreEntry) {
         info = new BEDurableTopicMessageInfo(this.getStore(), message.getId(), (StoreEntry)durable, -1);
         info.setStore(this.getStore());
         message.setDurableState(info);
      }
      BEConsumer[] all = this.subscribers();
      int delivered = 0;
      int durables = 0;
      for(int i = 0; i < all.length; ++i) {
         BEConsumer consumer = all[i];
         Expression expression = consumer.getExpression();
         try {
            if (expression != null && !expression.evaluate(message)) {
               continue;
            }
         } catch (ExpressionEvaluationException e) {
            continue;
         }
         if (info != null && consumer.isDurable()) {
            info.setSlot(consumer);
            info.incConsumerCount();
            ++durables;
         }
         ++delivered;
         message.incTopicReferenceCount();
         this.deliver(consumer, new BEMessageReference(message));
      }
      if (delivered == 0) {
         this.getBackEnd().getStatistics().decrementPendingCount(message, this.getStatistics());
      }
      if (durables == 0 && info != null && info.getMessageStoreEntry() != null) {
         this.getStore().asyncDelete(info.getMessageStoreEntry());
      }
      reply(sendResult, sendFuture, message.getId());
   }

   /**
    * A waiting receive or a listener with window takes the message at once; otherwise it waits
    * in the subscriber's list.
    */
   private void deliver(BEConsumer consumer, BEMessageReference reference) {
      BESession session = consumer.getSession();
      synchronized(this) {
         synchronized(session != null ? (Object)session : consumer) {
            synchronized(consumer) {
               // Straight to the consumer only when nothing of it waits in its list, so that its
               // messages keep their order.
               if (!consumer.isStopped() && session != null && consumer.getMessageList().getSize() == 0 && (consumer.hasAsyncResult() || consumer.hasListener() && consumer.getWindowCurrent() > 0)) {
                  consumer.addMessages(reference, true);
               } else {
                  consumer.getMessageList().add(reference);
                  this.addReader(consumer);
               }
            }
         }
      }
   }

   /**
    * A listener subscriber gets what waits in its list, as far as its window allows.
    */
   void addReader(BEConsumer consumer) {
      BESession session = consumer.getSession();
      synchronized(session != null ? (Object)session : consumer) {
         synchronized(consumer) {
            if (consumer.hasListener() && !consumer.isStopped()) {
               BEMessageReference first = this.take(consumer, consumer.getWindowCurrent());
               if (first != null) {
                  consumer.addMessages(first, true);
               }
            }
         }
      }
   }

   private BEMessageReference take(BEConsumer consumer, int max) {
      BEMessageList list = consumer.getMessageList();
      BEMessageReference first = null;
      BEMessageReference last = null;
      long now = System.currentTimeMillis();
      while(max > 0) {
         BEMessageReference reference = list.getFirst();
         if (reference == null) {
            break;
         }
         list.remove(reference);
         long expiration = reference.getMessage().getJMSExpiration();
         if (expiration != 0L && expiration < now) {
            continue;
         }
         reference.setConsumer(consumer);
         reference.setNext((BEMessageReference)null);
         if (first == null) {
            first = reference;
         } else {
            last.setNext(reference);
         }
         last = reference;
         --max;
      }
      return first;
   }

   synchronized BEMessageReference removeMessage(BEConsumer consumer, long timeout, boolean noWait, AsyncResult asyncResult, FutureResponse response) throws JMSException {
      this.checkShutdown();
      if (!consumer.isStopped()) {
         BEMessageReference reference = this.take(consumer, 1);
         if (reference != null) {
            return reference;
         }
      }
      if (asyncResult != null && !noWait) {
         this.addReader(consumer, timeout, noWait, asyncResult, response);
      }
      return null;
   }

   void restoreMessage(BEConsumer consumer, BEMessageReference reference) throws JMSException {
      reference.setConsumer((BEConsumer)null);
      reference.setNext((BEMessageReference)null);
      synchronized(this) {
         consumer.incrementWindowCurrent(1);
         consumer.getMessageList().addToHead(reference);
         if (consumer.hasListener() && !consumer.isStopped()) {
            this.addReader(consumer);
         }
      }
   }
}
