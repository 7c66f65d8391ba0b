/*
 * Holds one stored object with its store handle and a flags word packing the three-bit state and
 * the deleted mark. JMSStore links a pending StoreRequest to it, and StoreRequest fills in the
 * handle, the loaded object and the deleted mark as I/O completes.
 */
package weblogic.jms.store;

import java.io.Externalizable;

/**
 * flags holds the state in bits 0 to 2 and the deleted mark in bit 5 (value 32).
 */
public class StoreEntry {
   private static final int STATE_MASK = 7;
   private static final int DELETED = 32;
   private StoreEntry next;
   /**
    * The request still waiting for the worker, or null; JMSStore reads and writes it under this
    * entry's monitor.
    */
   StoreRequest storeRequest;
   private int flags;
   Externalizable storeObject;
   /**
    * Stays -1 until a write returns the stream's handle.
    */
   long storeHandle;

   StoreEntry(long storeHandle, Externalizable storeObject, int state) {
      this.storeHandle = storeHandle;
      this.storeObject = storeObject;
      this.flags = state & STATE_MASK;
   }

   StoreEntry(Externalizable storeObject, int state) {
      this.storeHandle = -1L;
      this.storeObject = storeObject;
      this.flags = state & STATE_MASK;
   }

   public final StoreEntry getNext() {
      return this.next;
   }

   public final Object getObject() {
      return this.storeObject;
   }

   public final synchronized int getState() {
      return this.flags & STATE_MASK;
   }

   boolean isDeleted() {
      return (this.flags & DELETED) != 0;
   }

   void setDeleted() {
      this.flags |= DELETED;
   }

   public final void setNext(StoreEntry next) {
      this.next = next;
   }

   final void setState(int state) {
      // The deleted bit is kept; for example flags 37 (deleted plus state 5) with setState(2)
      // become 34.
      this.flags = this.flags & ~STATE_MASK | state & STATE_MASK;
   }

   public final String toString() {
      String text = this.storeObject == null ? "<null>" : this.storeObject.toString() + ")";
      StringBuffer buffer = new StringBuffer("( state=");
      buffer.append(this.getState()).append(" handle=").append(this.storeHandle).append(" obj=").append(text);
      return buffer.toString();
   }
}
