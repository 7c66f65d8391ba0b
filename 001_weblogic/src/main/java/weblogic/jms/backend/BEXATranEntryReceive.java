package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.store.StoreEntry;

/**
 * A queue message received in a transaction: acknowledged (deleted) on commit, put back on the
 * queue on rollback. For a persistent message it is written to the store, so that a prepared
 * receive survives a restart; the recovered fields come from that record.
 */
public class BEXATranEntryReceive extends BEXATranEntry implements Externalizable {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private BEQueue queue;
   private BEMessageReference messageRef;
   private StoreEntry storeEntry;
   private long timeStamp;
   private DestinationImpl recoveredDestination;
   private JMSMessageId recoveredMessageId;
   private BEXAXid recoveredBEXAXid;

   public BEXATranEntryReceive() {
   }

   public BEXATranEntryReceive(BEQueue queue, BEMessageReference messageRef) {
      this.queue = queue;
      this.messageRef = messageRef;
      this.timeStamp = System.currentTimeMillis();
   }

   void commit() throws JMSException {
      BESession.acknowledge(this.messageRef, this.queue);
      if (this.storeEntry != null && this.queue.getBackEnd().getStore() != null) {
         this.queue.getBackEnd().getStore().asyncDelete(this.storeEntry);
      }
   }

   void rollback() throws JMSException {
      this.messageRef.setRedelivered(true);
      this.messageRef.setConsumer((BEConsumer)null);
      this.queue.addMessage(this.messageRef.getMessage(), this.messageRef, false, null, null);
      if (this.storeEntry != null && this.queue.getBackEnd().getStore() != null) {
         this.queue.getBackEnd().getStore().asyncDelete(this.storeEntry);
      }
   }

   BEQueue getQueue() { return this.queue; }
   void setQueue(BEQueue queue) { this.queue = queue; }
   BEMessageReference getMessageRef() { return this.messageRef; }
   void setMessageRef(BEMessageReference messageRef) { this.messageRef = messageRef; }
   StoreEntry getStoreEntry() { return this.storeEntry; }
   void setStoreEntry(StoreEntry storeEntry) { this.storeEntry = storeEntry; }
   long getTimeStamp() { return this.timeStamp; }
   DestinationImpl getRecoveredDestination() { return this.recoveredDestination; }
   JMSMessageId getRecoveredMessageId() { return this.recoveredMessageId; }
   BEXAXid getRecoveredBEXAXid() { return this.recoveredBEXAXid; }

   void setBEXAXid(BEXAXid xid) {
      this.recoveredBEXAXid = xid;
   }

   /**
    * The recovered fields are only needed until the entry is matched to its message again.
    */
   void resetRecoverState() {
      this.recoveredDestination = null;
      this.recoveredMessageId = null;
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      out.writeLong(this.timeStamp);
      this.queue.getDestinationImpl().writeExternal(out);
      this.messageRef.getMessage().getId().writeExternal(out);
      out.writeBoolean(this.recoveredBEXAXid != null);
      if (this.recoveredBEXAXid != null) {
         this.recoveredBEXAXid.writeExternal(out);
      }
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      this.timeStamp = in.readLong();
      this.recoveredDestination = new DestinationImpl();
      this.recoveredDestination.readExternal(in);
      this.recoveredMessageId = new JMSMessageId();
      this.recoveredMessageId.readExternal(in);
      if (in.readBoolean()) {
         this.recoveredBEXAXid = new BEXAXid();
         this.recoveredBEXAXid.readExternal(in);
      }
   }

   public String toString() {
      return "BEXATranEntryReceive(" + (this.queue == null ? String.valueOf(this.recoveredDestination) : this.queue.getName()) + ")";
   }
}
