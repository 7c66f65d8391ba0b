package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.BitSet;

import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;

/**
 * Which durable subscribers (by slot) still have to acknowledge a persistent topic message, and
 * which got it redelivered. It is written to the store (class code 17) each time a subscriber
 * acknowledges, with a higher generation; the message and this record go once the last one has.
 */
public class BEDurableTopicMessageInfo implements Externalizable {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private JMSMessageId messageId;
   private long generation;
   private BitSet slots = new BitSet();
   private BitSet redelivered = new BitSet();
   private transient BEStore store;
   private transient StoreEntry storeEntry;
   private transient StoreEntry messageStoreEntry;
   private transient int consumerCount;

   public BEDurableTopicMessageInfo() {
   }

   /**
    * Every slot up to highestSlot is occupied at first.
    */
   BEDurableTopicMessageInfo(BEStore store, JMSMessageId messageId, StoreEntry messageStoreEntry, int highestSlot) {
      this.store = store;
      this.messageId = messageId;
      this.messageStoreEntry = messageStoreEntry;
      for(int i = 0; i <= highestSlot; ++i) {
         this.slots.set(i);
      }
   }

   JMSMessageId getMessageId() { return this.messageId; }
   void setMessageId(JMSMessageId messageId) { this.messageId = messageId; }
   long getGeneration() { return this.generation; }
   StoreEntry getStoreEntry() { return this.storeEntry; }
   void setStoreEntry(StoreEntry storeEntry) { this.storeEntry = storeEntry; }
   StoreEntry getMessageStoreEntry() { return this.messageStoreEntry; }
   void setMessageStoreEntry(StoreEntry messageStoreEntry) { this.messageStoreEntry = messageStoreEntry; }
   void setStore(BEStore store) { this.store = store; }
   synchronized void incConsumerCount() { ++this.consumerCount; }
   synchronized void decConsumerCount() { --this.consumerCount; }

   synchronized int getNextOccupiedSlot(int after) {
      return this.slots.nextSetBit(after + 1);
   }

   synchronized void setSlot(BEConsumer consumer) {
      this.slots.set(consumer.getDurableSlot().intValue());
   }

   synchronized boolean isRedelivered(BEConsumer consumer) {
      return this.redelivered.get(consumer.getDurableSlot().intValue());
   }

   synchronized void setRedelivered(BEConsumer consumer) {
      this.redelivered.set(consumer.getDurableSlot().intValue());
   }

   /**
    * A message sent before the subscription was made is not the subscriber's.
    */
   boolean isOlderThanConsumer(BEConsumer consumer) {
      return this.messageId != null && this.messageId.getTimestamp() < consumer.getTimestampId().getTimestamp();
   }

   /**
    * No receive of this message is held by a transaction in doubt.
    */
   BEXAXid getReceiveTran(BEConsumer consumer) {
      return null;
   }

   /**
    * The subscriber acknowledged: its slot is cleared and the record written again, or, when it
    * was the last one, the message and its record are deleted. Returns the store request to wait
    * for.
    */
   StoreRequest removeDurableConsumer(BEConsumer consumer) {
      StoreEntry old;
      boolean last;
      synchronized(this) {
         this.slots.clear(consumer.getDurableSlot().intValue());
         this.redelivered.clear(consumer.getDurableSlot().intValue());
         --this.consumerCount;
         last = this.consumerCount <= 0 || this.slots.isEmpty();
         old = this.storeEntry;
         this.storeEntry = null;
         ++this.generation;
      }
      if (old != null) {
         this.store.asyncDelete(old);
      }
      if (last) {
         return this.messageStoreEntry == null ? null : this.store.asyncDelete(this.messageStoreEntry);
      }
      StoreRequest request = this.store.asyncWrite(this);
      synchronized(this) {
         this.storeEntry = request.getStoreEntry();
      }
      return request;
   }

   public synchronized void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      this.messageId.writeExternal(out);
      out.writeLong(this.generation);
      writeBits(out, this.slots);
      writeBits(out, this.redelivered);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      this.messageId = new JMSMessageId();
      this.messageId.readExternal(in);
      this.generation = in.readLong();
      this.slots = readBits(in);
      this.redelivered = readBits(in);
   }

   private static void writeBits(ObjectOutput out, BitSet bits) throws IOException {
      byte[] bytes = bits.toByteArray();
      out.writeInt(bytes.length);
      out.write(bytes);
   }

   private static BitSet readBits(ObjectInput in) throws IOException {
      byte[] bytes = new byte[in.readInt()];
      in.readFully(bytes);
      return BitSet.valueOf(bytes);
   }

   public String toString() {
      return "BEDurableTopicMessageInfo(" + this.messageId + ",gen=" + this.generation + ",slots=" + this.slots + ")";
   }
}
