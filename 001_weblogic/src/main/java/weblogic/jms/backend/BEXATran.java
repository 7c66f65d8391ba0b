package weblogic.jms.backend;

import javax.jms.JMSException;

/**
 * The work of one transaction on the JMS back end: its id and its entries, in the order added.
 */
public class BEXATran {
   private final BEXAXid xid;
   private BEXATranEntry first;
   private BEXATranEntry last;

   BEXATran(BEXAXid xid) {
      this.xid = xid;
   }

   public BEXAXid getBEXAXid() {
      return this.xid;
   }

   synchronized void add(BEXATranEntry entry) {
      entry.next = null;
      if (this.last == null) {
         this.first = entry;
      } else {
         this.last.next = entry;
      }
      this.last = entry;
   }

   void commit() throws JMSException {
      for(BEXATranEntry entry = this.detach(); entry != null; entry = entry.next) {
         entry.commit();
      }
   }

   void rollback() throws JMSException {
      for(BEXATranEntry entry = this.detach(); entry != null; entry = entry.next) {
         entry.rollback();
      }
   }

   private synchronized BEXATranEntry detach() {
      BEXATranEntry entry = this.first;
      this.first = this.last = null;
      return entry;
   }
}
