package weblogic.jms.backend;

import java.util.HashMap;
import java.util.Iterator;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.jms.store.StoreEntry;

/**
 * The JMS back end as a transactional resource. A transaction branch started on a thread
 * (start) collects the sends and receives done on that thread; commit applies them and rollback
 * undoes them. Entries recovered from the store wait for the transaction manager's outcome.
 */
public class BEXAResource implements XAResource {
   private final BEStore store;
   private final String name;
   private String resourceName;
   private final HashMap trans = new HashMap();
   private final ThreadLocal current = new ThreadLocal();
   private int timeout;

   public BEXAResource(BEStore store, String name) {
      this.store = store;
      this.name = name;
   }

   /**
    * Makes this resource known to the server's transaction manager under its name, so that the
    * manager can recover it.
    */
   void registerWithTranManager(String resourceName) throws javax.transaction.SystemException {
      weblogic.transaction.TxHelper.getTransactionManager().registerStaticResource(resourceName, this);
      this.resourceName = resourceName;
   }

   String getResourceName() {
      return this.resourceName;
   }

   /**
    * The transaction of the calling thread, or null when it has none: a branch started on this
    * resource, or else the thread's global transaction, which this resource then joins.
    */
   BEXATran enlist() {
      BEXATran tran = (BEXATran)this.current.get();
      if (tran == null) {
         javax.transaction.Transaction global = weblogic.transaction.TxHelper.getTransaction();
         if (global != null) {
            try {
               global.enlistResource(this);
            } catch (Exception e) {
               throw (IllegalStateException)new IllegalStateException("Could not join the transaction on this thread").initCause(e);
            }
            tran = (BEXATran)this.current.get();
         }
      }
      return tran;
   }

   void addNewTranEntry(BEXATranEntry entry) {
      BEXATran tran = this.enlist();
      if (tran == null) {
         throw new java.lang.IllegalStateException("No transaction on this thread");
      }
      tran.add(entry);
   }

   void addRecoveredTranEntry(BEXATranEntry entry, BEXAXid xid) {
      this.tranFor(xid).add(entry);
   }

   /**
    * The record of a one-phase commit that had not finished: its work is done, so the record goes.
    */
   void addRecoveredOnePhaseCommitRecord(StoreEntry entry) {
      if (this.store != null) {
         this.store.asyncDelete(entry);
      }
   }

   private synchronized BEXATran tranFor(Xid xid) {
      BEXAXid key = xid instanceof BEXAXid ? (BEXAXid)xid : new BEXAXid(xid);
      BEXATran tran = (BEXATran)this.trans.get(key);
      if (tran == null) {
         tran = new BEXATran(key);
         this.trans.put(key, tran);
      }
      return tran;
   }

   private synchronized BEXATran remove(Xid xid) throws XAException {
      BEXATran tran = (BEXATran)this.trans.remove(xid instanceof BEXAXid ? xid : new BEXAXid(xid));
      if (tran == null) {
         throw new XAException(XAException.XAER_NOTA);
      }
      return tran;
   }

   public void start(Xid xid, int flags) throws XAException {
      this.current.set(this.tranFor(xid));
   }

   public void end(Xid xid, int flags) throws XAException {
      this.current.set((Object)null);
   }

   public int prepare(Xid xid) throws XAException {
      return XA_OK;
   }

   public void commit(Xid xid, boolean onePhase) throws XAException {
      try {
         this.remove(xid).commit();
      } catch (javax.jms.JMSException e) {
         XAException xe = new XAException(XAException.XAER_RMERR);
         xe.initCause(e);
         throw xe;
      }
   }

   public void rollback(Xid xid) throws XAException {
      try {
         this.remove(xid).rollback();
      } catch (javax.jms.JMSException e) {
         XAException xe = new XAException(XAException.XAER_RMERR);
         xe.initCause(e);
         throw xe;
      }
   }

   public void forget(Xid xid) throws XAException {
      this.remove(xid);
   }

   public synchronized Xid[] recover(int flag) throws XAException {
      return (Xid[])this.trans.keySet().toArray(new Xid[this.trans.size()]);
   }

   public boolean isSameRM(XAResource other) {
      return other == this;
   }

   public int getTransactionTimeout() {
      return this.timeout;
   }

   public boolean setTransactionTimeout(int seconds) {
      this.timeout = seconds;
      return true;
   }

   synchronized void shutdown() {
      this.trans.clear();
      if (this.resourceName != null) {
         try {
            weblogic.transaction.TxHelper.getTransactionManager().unregisterResource(this.resourceName);
         } catch (javax.transaction.SystemException ignore) {
         }
      }
   }

   public String toString() {
      return "BEXAResource(" + this.name + ")";
   }
}
