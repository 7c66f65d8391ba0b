/*
 * Carries one store operation, or several merged ones, as a bitmask of READ, WRITE, CHANGE, DELETE
 * and CLOSE, together with its entry and the listeners to notify. The JMSStore worker calls
 * doTheIO, which picks the stream call from the flag combination and records any failure. It calls
 * setFlushFailed if the batch flush fails, then queues execute, which calls every listener once
 * with the result of getIOException. waitForIOComplete lets a caller block on that same path by
 * registering the request as its own listener.
 */
package weblogic.jms.store;

import java.io.IOException;
import java.io.NotActiveException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;

public final class StoreRequest implements ExecuteRequest, StoreListener {
   private static final boolean checkTransitions = false;
   /**
    * Bits accumulate as later calls merge into this request.
    */
   private int flags;
   static final int READ = 1;
   static final int WRITE = 2;
   static final int CHANGE = 4;
   static final int DELETE = 8;
   static final int CLOSE = 16;
   private static final int NONE = 0;
   StoreRequest next;
   StoreRequest prev;
   /**
    * Starts with room for three listeners.
    */
   private StoreListener[] storeListener = new StoreListener[3];
   private int numListeners = 0;
   private boolean isDone;
   private boolean hasThisListener;
   StoreEntry storeEntry;
   private JMSStore store;
   /**
    * The latest state given; both a write and a state change use it.
    */
   private int state;
   private IOException ioException;
   private IOException flushException;

   StoreRequest(JMSStore store, StoreEntry storeEntry, int flags) {
      this.flags = flags;
      this.storeEntry = storeEntry;
      this.store = store;
   }

   StoreRequest(JMSStore store, StoreEntry storeEntry, int flags, int state) {
      this.flags = flags;
      this.storeEntry = storeEntry;
      this.store = store;
      this.state = state;
   }

   void addDelete() {
      this.flags |= DELETE;
   }

   void addRead() {
      this.flags |= READ;
   }

   void addStateChange(int state) {
      this.state = state;
      this.flags |= CHANGE;
   }

   void addStoreListener(StoreListener listener) {
      StoreListener[] listeners;
      // A full array grows by three; for example the fourth listener gets an array of six with the
      // first three copied.
      if (this.numListeners >= this.storeListener.length) {
         listeners = new StoreListener[this.numListeners + 3];
         System.arraycopy(this.storeListener, 0, listeners, 0, this.numListeners);
         this.storeListener = listeners;
      }

      this.storeListener[this.numListeners] = listener;
      ++this.numListeners;
   }

   boolean doTheIO(StoreIOStream stream, boolean storeOpen) {
      boolean didIO = false;

      try {
         ioDone: {
            // On a store that is not open, a close passes silently and anything else records
            // NotActiveException.
            if (!storeOpen) {
               if (this.isCloseRequest()) {
                  break ioDone;
               }

               throw new NotActiveException("JMS store is closed.");
            }

            // A read only loads the object when it is not already in memory.
            if ((this.flags & READ) != 0 && this.storeEntry.storeObject == null) {
               if (this.storeEntry.isDeleted()) {
                  stream.throwIOException("attempt to read deleted JMS store entry, se = " + this.storeEntry);
               }

               this.storeEntry.storeObject = stream.read(this.storeEntry.storeHandle);
               if (JMSDebug.debugJMSStore) {
                  JMSDebug.debug(JMSDebug.STORE, "ZZZRead: " + this.storeEntry);
               }
            }

            // The nested tests pick one operation. WRITE without DELETE writes with the latest
            // state, so WRITE plus CHANGE (6) writes once. CHANGE without WRITE or DELETE changes
            // the state. DELETE without WRITE deletes, so CHANGE plus DELETE (12) only deletes.
            // WRITE plus DELETE, and anything else, only closes if CLOSE is set.
            if ((this.flags & WRITE) == 0 || (this.flags & DELETE) != 0) {
               if ((this.flags & CHANGE) == 0 || (this.flags & (WRITE | DELETE)) != 0) {
                  if ((this.flags & DELETE) == 0 || (this.flags & WRITE) != 0) {
                     if ((this.flags & CLOSE) != 0) {
                        if (JMSDebug.debugJMSStore) {
                           JMSDebug.debug(JMSDebug.STORE, "ZZZClosing.");
                        }

                        stream.close();
                     }
                     break ioDone;
                  }

                  if (this.storeEntry.isDeleted()) {
                     stream.throwIOException("attempt to delete deleted JMS store entry, se = " + this.storeEntry);
                  }

                  // didIO is set before the call, so the batch is still flushed if the delete
                  // fails.
                  didIO = true;
                  stream.delete(this.storeEntry.storeHandle);
                  if (JMSDebug.debugJMSStore) {
                     JMSDebug.debug(JMSDebug.STORE, "ZZZDeleted: " + this.storeEntry);
                  }

                  this.storeEntry.setDeleted();
                  break ioDone;
               }

               if (this.storeEntry.isDeleted()) {
                  stream.throwIOException("attempt to change deleted JMS store entry, se = " + this.storeEntry);
               }

               didIO = true;
               stream.changeState(this.storeEntry.storeHandle, this.state);
               if (JMSDebug.debugJMSStore) {
                  JMSDebug.debug(JMSDebug.STORE, "ZZZChanged: " + this.storeEntry);
                  break ioDone;
               }
               break ioDone;
            }

            didIO = true;
            // The handle the stream returns is kept on the entry for later changes and deletes.
            this.storeEntry.storeHandle = stream.write(this.storeEntry.storeObject, this.state, ObjectIOBypass.getCode(this.storeEntry.storeObject));
            if (JMSDebug.debugJMSStore) {
               JMSDebug.debug(JMSDebug.STORE, "ZZZWritten: " + this.storeEntry);
               break ioDone;
            }
         }
      } catch (IOException e) {
         this.ioException = e;
         // Logged here only when no listener exists to receive the error.
         if (this.numListeners == 0) {
            JMSLogger.logStoreError(this.store.getServerName(), e);
         }

         if (JMSDebug.debugJMSStore) {
            JMSDebug.debug(JMSDebug.STORE, "Error:", e);
         }
      }

      return didIO;
   }

   public void execute(ExecuteThread thread) {
      int index;
      synchronized(this) {
         // isDone is checked and set under the lock, so listeners are called once even if execute
         // is queued twice.
         if (this.isDone) {
            return;
         }

         this.isDone = true;
         index = 0;
      }

      while(index < this.numListeners) {
         try {
            this.storeListener[index].storeIOComplete(this.storeEntry, this.getIOException());
         } catch (Throwable e) {
            JMSLogger.logUnhandledException(this.store.getServerName(), "storeListener", e);
         }

         ++index;
      }

      this.storeListener = null;
   }

   private IOException getIOException() {
      // WRITE plus DELETE did no I/O, so it reports success.
      if ((this.flags & (WRITE | DELETE)) == (WRITE | DELETE)) {
         return null;
      } else if (this.ioException != null) {
         return this.ioException;
      } else {
         // A flush failure is ignored only when the flags are exactly READ or CLOSE, which wrote
         // nothing; READ plus CHANGE still sees it.
         return this.flags != READ && this.flags != CLOSE ? this.flushException : null;
      }
   }

   public StoreEntry getStoreEntry() {
      return this.storeEntry;
   }

   boolean isCloseRequest() {
      return (this.flags & CLOSE) != 0;
   }

   synchronized void setFlushFailed(IOException flushException) {
      this.flushException = flushException;
   }

   public void storeIOComplete(StoreEntry entry, IOException e) {
      synchronized(this) {
         // Wakes the caller blocked in waitForIOComplete.
         this.notifyAll();
      }
   }

   public synchronized void waitForIOComplete() throws IOException {
      if (JMSDebug.debugJMSStore) {
         JMSDebug.debug(JMSDebug.STORE, "waitForIOComplete: " + this.storeEntry);
      }

      if (!this.isDone) {
         // hasThisListener keeps a second waiter from registering the request twice.
         if (!this.hasThisListener) {
            this.addStoreListener(this);
            this.hasThisListener = true;
         }

         do {
            try {
               // Interrupts are ignored; waiting continues until execute has set isDone.
               this.wait();
            } catch (InterruptedException ignored) {
            }
         } while(!this.isDone);
      }

      if (this.getIOException() != null) {
         if (JMSDebug.debugJMSStore) {
            JMSDebug.debug(JMSDebug.STORE, "waitForIOComplete: " + this.storeEntry, this.getIOException());
         }

         throw this.getIOException();
      }
   }
}
