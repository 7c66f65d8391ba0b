/*
 * Queues persistence requests for one JMS server's store and runs them in batches on a separate
 * execute queue, writing through either a file or a JDBC StoreIOStream. The async methods build a
 * StoreRequest, or merge into one already pending for the same StoreEntry, and push it onto a list
 * guarded by requestLock. The first push after the worker goes idle hands this object to the I/O
 * queue. execute drains the list, performs each request's I/O, flushes once per batch when any
 * request touched the stream, and passes each finished request to the listener pool. recover must
 * run before other requests, since it is what sets isOpen; until then every request except a close
 * fails as closed.
 */
package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;

import weblogic.jms.backend.BackEnd;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;

public class JMSStore implements ExecuteRequest {
   private String jmsServerName;
   private StoreIOStream ios;
   private Object requestLock = new Object();
   /**
    * Head of the pending list, which holds the newest request; lastStoreRequest is only used to
    * tell whether the list was empty.
    */
   private StoreRequest firstStoreRequest;
   private StoreRequest lastStoreRequest;
   /**
    * True while a worker is queued or running; it is set and cleared under requestLock, so at most
    * one execute runs at a time.
    */
   private boolean scheduledIO;
   private int listenerThreadPool = -1;
   private int ioThreadPool = -1;
   /**
    * Set by recover and cleared once a close has run; while false, doTheIO rejects every request
    * except a close.
    */
   private boolean isOpen;

   public JMSStore(int listenerThreadPool, String jmsServerName, String storeLocation, String storeName) {
      this.jmsServerName = jmsServerName;
      // createThreadPool builds the queue name from jmsServerName, so the name must be assigned
      // first.
      this.createThreadPool();
      this.listenerThreadPool = listenerThreadPool;
      this.ios = new FileIOStream(storeLocation, storeName);
   }

   public JMSStore(int listenerThreadPool, String jmsServerName, BackEnd backEnd, String connectionPoolName, String tablePrefix, String unusedArg) {
      this.jmsServerName = jmsServerName;
      this.createThreadPool();
      this.listenerThreadPool = listenerThreadPool;
      this.ios = new JDBCIOStream(backEnd, connectionPoolName, tablePrefix);
   }

   public StoreRequest asyncChange(StoreEntry entry, int state, StoreListener listener) {
      // Only the low three bits are kept, matching StoreEntry's state field; for example 13
      // becomes 5.
      state = state & 7;
      synchronized(entry) {
         entry.setState(state);
         StoreRequest request;
         // A request still waiting for the worker takes the new state in place of the old one, so
         // only the latest state reaches the stream.
         if (entry.storeRequest != null) {
            request = entry.storeRequest;
            request.addStateChange(state);
            if (listener != null) {
               request.addStoreListener(listener);
            }

            return request;
         } else {
            request = new StoreRequest(this, entry, StoreRequest.CHANGE, state);
            entry.storeRequest = request;
            if (listener != null) {
               request.addStoreListener(listener);
            }

            this.scheduleRequest(request);
            return request;
         }
      }
   }

   public StoreRequest asyncClose(StoreListener listener) {
      // A close carries a placeholder entry with no object, so execute can lock and clear it like
      // any other request's entry.
      StoreEntry entry = new StoreEntry((Externalizable)null, 0);
      StoreRequest request = new StoreRequest(this, entry, StoreRequest.CLOSE);
      entry.storeRequest = request;
      if (listener != null) {
         request.addStoreListener(listener);
      }

      this.scheduleRequest(request);
      return request;
   }

   public StoreRequest asyncDelete(StoreEntry entry, StoreListener listener) {
      synchronized(entry) {
         StoreRequest request;
         if (entry.storeRequest != null) {
            // If a write of this entry is still pending, the request becomes WRITE plus DELETE,
            // which StoreRequest treats as nothing to do.
            entry.storeRequest.addDelete();
            if (listener != null) {
               entry.storeRequest.addStoreListener(listener);
            }

            return entry.storeRequest;
         } else {
            request = new StoreRequest(this, entry, StoreRequest.DELETE);
            entry.storeRequest = request;
            if (listener != null) {
               request.addStoreListener(listener);
            }

            this.scheduleRequest(request);
            return request;
         }
      }
   }

   public StoreRequest asyncWrite(Externalizable object, int state, StoreListener listener) {
      state &= 7;
      // The new entry has handle -1 until the write assigns one.
      StoreEntry entry = new StoreEntry(object, state);
      StoreRequest request = new StoreRequest(this, entry, StoreRequest.WRITE, state);
      entry.storeRequest = request;
      if (listener != null) {
         request.addStoreListener(listener);
      }

      this.scheduleRequest(request);
      return request;
   }

   private void createThreadPool() {
      StringBuffer nameBuffer = new StringBuffer("JMSStore<");
      nameBuffer.append(this.jmsServerName).append(">.").append("ioThreadPool");
      String poolName = nameBuffer.toString();
      // The queue is created only once per server name; a later store with the same server name
      // reuses it.
      if (!Kernel.isDispatchPolicy(poolName)) {
         Kernel.addExecuteQueue(poolName, 2);
      }

      this.ioThreadPool = Kernel.getDispatchPolicyIndex(poolName);
   }

   public void execute(ExecuteThread thread) {
      StoreRequest deferredClose = null;
      int closeRetries = 0;

      while(true) {
         StoreRequest current;
         boolean needsFlush;
         StoreRequest batch;
         synchronized(this.requestLock) {
            // The whole list is detached under the lock, so requests pushed from now on form the
            // next batch.
            batch = this.firstStoreRequest;
            this.lastStoreRequest = null;
            this.firstStoreRequest = null;
            if (batch == null && deferredClose == null) {
               this.scheduledIO = false;
               return;
            }

            needsFlush = false;
            current = batch;
         }

         while(current != null) {
            StoreRequest next = current.next;
            // Clearing the entry's link before the I/O makes a change or delete that arrives now
            // start a new request instead of merging into one already being performed.
            synchronized(current.storeEntry) {
               current.storeEntry.storeRequest = null;
            }

            // A close on an open store is held back and chained through prev, because next is
            // still needed to walk this batch.
            if (current.isCloseRequest() && this.isOpen) {
               current.prev = deferredClose;
               deferredClose = current;
            } else {
               needsFlush = needsFlush | current.doTheIO(this.ios, this.isOpen);
            }

            current = current.next;
         }

         if (needsFlush) {
            try {
               this.ios.flush();
            } catch (IOException flushError) {
               // A failed flush marks every request in the batch; getIOException then reports it
               // for all except plain reads and closes.
               for(StoreRequest failed = batch; failed != null; failed = failed.next) {
                  failed.setFlushFailed(flushError);
               }
            }
         }

         StoreRequest toClose;
         for(toClose = batch; toClose != null; toClose = toClose.next) {
            // Held-back closes are skipped here; their listeners run only after the close itself.
            if (!toClose.isCloseRequest() || !this.isOpen) {
               Kernel.execute(toClose, this.listenerThreadPool);
            }
         }

         if (deferredClose != null) {
            try {
               Thread.sleep(1000L);
            } catch (InterruptedException ignored) {
            }

            // A pending close runs once no new requests arrive, or after 15 waits.
            toClose = null;
            synchronized(this.requestLock) {
               // The counter grows only while requests are waiting, so the close runs at once when
               // the queue is empty, or on the 15th busy check, about 15 seconds later.
               if (this.firstStoreRequest == null || ++closeRetries >= 15) {
                  toClose = deferredClose;
                  deferredClose = null;
               }
            }

            // Once a close has run, isOpen stays false, so any later request fails as closed; the
            // outer loop then drains what is left or returns.
            for(current = toClose; current != null; current = current.prev) {
               current.doTheIO(this.ios, this.isOpen);
               Kernel.execute(current, this.listenerThreadPool);
               this.isOpen = false;
            }
         }
      }
   }

   /**
    * Returns the request still waiting for the worker, or null once execute has taken it.
    */
   public StoreRequest getActiveIORequest(StoreEntry entry) {
      return entry.storeRequest;
   }

   String getServerName() {
      return this.jmsServerName;
   }

   public void open() throws IOException {
      this.ios.open(this.jmsServerName);
   }

   public StoreEntry recover() throws IOException {
      this.isOpen = true;
      return this.ios.recover();
   }

   /**
    * Pushes at the front; Kernel.execute is called outside the lock so the worker can take
    * requestLock at once.
    */
   private void scheduleRequest(StoreRequest request) {
      boolean mustSchedule = false;
      request.prev = null;
      synchronized(this.requestLock) {
         request.next = this.firstStoreRequest;
         this.firstStoreRequest = request;
         if (this.lastStoreRequest == null) {
            this.lastStoreRequest = request;
         } else {
            request.next.prev = request;
         }

         if (!this.scheduledIO) {
            this.scheduledIO = true;
            mustSchedule = true;
         }
      }

      if (mustSchedule) {
         Kernel.execute(this, this.ioThreadPool);
      }

   }
}
