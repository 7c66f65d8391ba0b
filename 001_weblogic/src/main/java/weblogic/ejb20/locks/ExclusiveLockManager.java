/*
 * Gives each key one exclusive owner, creating a LockEntry per key on first lock and keeping it in
 * a synchronized map. A caller that finds another owner waits on the entry's monitor until one of
 * three things happens: unlock clears the owner and notifies, the timeout passes, or the entry is
 * marked removed. Re-locking by an equal owner succeeds at once without counting, so a single
 * unlock releases it. Ownership in unlock and remove is checked only through debug assertions.
 */
package weblogic.ejb20.locks;

import java.rmi.NoSuchObjectException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.utils.Debug;

public final class ExclusiveLockManager
    implements LockManager
{
    private static final boolean debug = System.getProperty(LockManager.DEBUG_LOCKING)   != null;
    private static final boolean verbose = System.getProperty(LockManager.VERBOSE_LOCKING) != null;

    boolean doNotify = true;
    /**
     * Maps each key to its LockEntry. An entry leaves the map only in unlock, and only after
     * remove has marked it.
     */
    private Map locks;

    public ExclusiveLockManager() {
        this(ALWAYS_NOTIFY);
    }

    public ExclusiveLockManager(int notificationType) {
        this.locks = Collections.synchronizedMap(new HashMap());
        // Any value other than NEVER_NOTIFY, including ALWAYS_NOTIFY, enables notification.
        // Without it, unlock never notifies and waiters rely on their wait timing out.
        doNotify =  (notificationType != LockManager.NEVER_NOTIFY);
    }

    /**
     * Counts threads currently inside the entry's wait; a key without an entry has zero waiters.
     */
    public int countWaiters(Object key) {
        if(debug) Debug.assert_(key != null);
        LockEntry le = (LockEntry) locks.get(key);
        if (le == null) return 0;
        return le.countWaiters();
    }

    public boolean exists(Object key) {
	return (locks.get(key) != null);
    }

    public Object getOwner(Object key) {
        LockEntry le = (LockEntry)locks.get(key);
        if (le != null) {
            return le.getOwner();
        } else {
            return null;
        }
    }

    /**
     * Returns true only when an equal owner already holds the lock, and false when the lock is
     * newly taken, either at once or after waiting.
     */
    public boolean lock(Object key, Object owner, int timeout)
        throws LockTimedOutException, NoSuchObjectException
    {
        if (verbose) Debug.say("** calling LOCK on key: "+key+
                " in the name of: "+owner+
                " with timeout: "+timeout);

        if(debug) {
            Debug.assert_(key != null);
            Debug.assert_(owner != null);
            Debug.assert_(timeout == NO_WAIT || timeout >= 0);
        }

        // Double-checked creation: the unsynchronized get is the fast path. The second get, under
        // this manager's monitor, keeps two threads from putting different entries for the same
        // key.
        LockEntry entry = (LockEntry)locks.get(key);
        if (entry == null) {
            synchronized (this) {
                entry = (LockEntry)locks.get(key);
                if (entry == null) {
                    entry = new LockEntry(key);
                    locks.put(key, entry);
                }
            }
        }

        // All owner checks and the wait happen while holding the entry's monitor, which wait
        // releases while blocked.
        synchronized (entry) {
            Object currentOwner = entry.getOwner();
            if(currentOwner != null) {
                if(currentOwner.equals(owner)) {
                    if (verbose) Debug.say("** Obtained lock on key: "+key+
                            " because it was already owned by: "+owner);

                    return true;
                }
                // NO_WAIT is 0, so a timeout of 0 fails at once instead of reaching Object.wait,
                // where 0 would mean waiting without limit.
                if(timeout==NO_WAIT) {
                    throw new LockTimedOutException("Lock for key:"+key+
                                                    " could not be acquired without waiting.");
                }
                waitForLock(entry, owner, timeout);
                if (verbose) Debug.say("** Obtained lock on key: "+key+
                        " with lockClient: "+owner+" after waiting");

                // waitForLock returns normally only after seeing a null owner, so the caller takes
                // the lock while still holding the entry's monitor.
                entry.setOwner(owner);
                return false;
            } else {
                if (verbose) Debug.say("** Obtained lock on key: "+key+
                        " since it was unowned. Owner:"+owner);
                entry.setOwner(owner);
                return false;
            }
        }
    }

    /**
     * Only flags the entry, which stays in the map until the next unlock. A thread waiting on it
     * throws NoSuchObjectException once it wakes.
     */
    public void remove(Object key, Object owner) {
        if(debug) {
            Debug.assert_(key != null);
            Debug.assert_(owner != null);
        }

        LockEntry entry = (LockEntry)locks.get(key);

        if(debug) {
            Debug.assert_(entry != null);
            Debug.assert_((entry.getOwner()).equals(owner));
        }

        entry.setRemoved();
    }

    public void setup(BeanInfo info) {
        // no-op
    }

    public void unlock(Object key, Object owner) {
        if (verbose) Debug.say("** UNLOCK: key: "+key+ " lockclient is: "+owner);

        if(debug) {
            Debug.assert_(key != null);
            Debug.assert_(owner != null);
        }

        LockEntry entry = (LockEntry) locks.get(key);
        if(debug) {
            Debug.assert_(entry != null);
            Debug.assert_(entry.getOwner() != null);
            Debug.assert_((entry.getOwner()).equals(owner));
        }
        // Clears the owner before dropping a removed entry and waking a waiter. The woken waiter
        // throws if the entry is removed; otherwise it finds the null owner and takes the lock.
        entry.setOwner(null);
        if (entry.isRemoved()) {
            locks.remove(key);
        }
        // notify wakes one waiter; the others keep waiting until a later unlock or their own
        // timeout.
        if (doNotify) entry.wakeUp();
    }

    /**
     * Loops until the owner is null, waiting again after each wakeup, and throws once the deadline
     * has passed while the lock is still owned.
     */
    private void waitForLock(LockEntry entry, Object owner, int timeout)
        throws LockTimedOutException, NoSuchObjectException
    {
        Object key = entry.getKey();
        // For example, timeout 500 at time 1000 gives endTime 1500. A waiter woken at 1200 with
        // the owner still set waits again for up to 500 ms, and throws only if it wakes after 1500
        // with the lock still owned.
        long endTime = System.currentTimeMillis() + timeout;
        if (verbose) Debug.say("** waitForLock on key:" + key + " lockClient is: "+owner);

        do {
            Object currentOwner = entry.getOwner();

            if(currentOwner == null) return;
            try {
                // An interrupt is swallowed, and the loop re-checks the owner and the deadline.
                entry.waitWithtimeout(timeout);
            }
            catch (InterruptedException ie) {
            }

            currentOwner = entry.getOwner();
            if((currentOwner != null)
               && (endTime > 0)
               && (System.currentTimeMillis() > endTime))
            {
                throw new LockTimedOutException("Lock for key:" + key + " timed out after " + timeout + " ms.");
            }
        } while(true);
    }

    /**
     * Lock Entry for instances in the locks Map for the
     * ExclusiveLockManager
     */
    private static final class LockEntry {

        private volatile Object owner;
        private final Object key;
        /**
         * Set by remove and read by unlock and by woken waiters; never cleared.
         */
        private boolean removed = false;
        /**
         * Volatile so countWaiters can read it without the entry's monitor. It changes only while
         * the waiting thread holds that monitor.
         */
        private volatile int numWaiters = 0;
        private static final boolean debug = false;

        LockEntry(Object key) {
            this.key = key;
        }

        final int countWaiters() {
            return numWaiters;
        }

        final Object getKey() {
            return key;
        }

        final Object getOwner() {
            return owner;
        }

        final boolean isRemoved() {
            return removed;
        }

        final void setOwner(Object owner) {
            this.owner = owner;
        }

        final void setRemoved() {
            this.removed = true;
        }

        public final String toString() {
            return "Lock Entry: "+
                "owner: "+owner+
                " PK: "+key+
                " removed: "+removed;                
        }

        /**
         * The caller must hold this entry's monitor, as Object.wait requires. The removed check
         * after waking is what lets remove abort a waiter.
         */
        final void waitWithtimeout(long timeout)
            throws InterruptedException, NoSuchObjectException
        {
            try {
                // The count covers the whole wait and is restored in finally, even when the wait
                // is interrupted or the entry turns out to be removed.
                numWaiters++;
                this.wait(timeout);
                if(removed) {
                    throw new NoSuchObjectException("Bean with primary key "+key+" has been deleted.");
                }
            }
            finally {
                numWaiters--;
            }
        }

        /**
         * Synchronized because notify needs the entry's monitor, which unlock does not otherwise
         * hold.
         */
        final synchronized void wakeUp() {
             this.notify();
        }
    }
}
