package weblogic.jms.backend;

import javax.jms.JMSException;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;

/**
 * A message sent in a transaction: it reaches its destination on commit; on rollback its store
 * record (written in the pending state) is deleted.
 */
public class BEXATranEntrySend extends BEXATranEntry {
   private final BEDestination destination;
   private final MessageImpl message;
   private final StoreRequest storeRequest;
   private final StoreEntry storeEntry;

   public BEXATranEntrySend(BEDestination destination, MessageImpl message, StoreRequest storeRequest, StoreEntry storeEntry) {
      this.destination = destination;
      this.message = message;
      this.storeRequest = storeRequest;
      this.storeEntry = storeEntry;
   }

   void commit() throws JMSException {
      BEStore store = this.destination.getBackEnd().getStore();
      if (this.storeEntry != null && store != null) {
         StoreRequest request = store.asyncChange(this.storeEntry, BEStore.STORE_STATE_NONE);
         try {
            request.waitForIOComplete();
         } catch (java.io.IOException e) {
            throw new weblogic.jms.common.JMSException("Error committing message", e);
         }
      }
      this.message.setBEXAXid((Object)null);
      if (this.destination instanceof BEQueue) {
         ((BEQueue)this.destination).addMessage(this.message, (BEMessageReference)null, false, null, null);
      } else {
         ((BETopic)this.destination).addMessageToConsumers(this.message, null, null, false);
      }
   }

   void rollback() throws JMSException {
      BEStore store = this.destination.getBackEnd().getStore();
      if (this.storeEntry != null && store != null) {
         store.asyncDelete(this.storeEntry);
      }
      this.destination.getBackEnd().getStatistics().decrementPendingCount(this.message, this.destination.getStatistics());
   }

   public String toString() {
      return "BEXATranEntrySend(" + this.destination.getName() + "," + this.message + ")";
   }
}
