package weblogic.ejb20.locks;

import java.rmi.NoSuchObjectException;

import weblogic.ejb20.interfaces.BeanInfo;

/**
 * A LockManager associates information about an
 * owner with a Java Object key.
 * <P>
 * The ownership of the lock is not enforced in any way by the implemetation,
 * but instead it relies on the cooperation of any client of the
 * interface.
 * <P>
 * If a Transaction->EJBObject model is to be implemented, most likely
 * an EJBLock should store the Transaction object as the owner of a lock.
 */
public interface LockManager {

    // Used to indicate a lock should timeout instantly.
    static final int NO_WAIT = 0;

    // turn off notifying waiters when they should wake up.
    static final int NEVER_NOTIFY = 1;

    // Turn on notifying waiters when they should wake up.
    static final int ALWAYS_NOTIFY = 2;

    /**
     * Name of a system property. ExclusiveLockManager checks only whether it is set, once at class
     * load, to turn on tracing of lock, unlock and wait calls.
     */
    public static final String VERBOSE_LOCKING =
        "weblogic.ejb.locks.verbose";
    /**
     * Name of a system property. When set at class load, ExclusiveLockManager asserts non-null
     * keys and owners, valid timeouts, existing entries, and that unlock and remove come from the
     * current owner.
     */
    public static final String DEBUG_LOCKING = 
        "weblogic.ejb.locks.debug";

    /**
     * Return the number of those waiting for a <I>lock</I> on
     * <I>key</I>.
     *
     * @param key a <code>Object</code> value
     * @return an <code>int</code> value
     */
    public int countWaiters(Object key);
    /**
     * Return true if this lock manager manages a LockEntry for
     * the parameter primary key.
     *
     * @param key a <code>Object</code> value
     * @return a <code>boolean</code> value
     */
    public boolean exists(Object key);

    /**
     * A client can call this method to obtain the owner of the object 
     * returned by key.                 
     */
    Object getOwner(Object key);
    /**
     * Associate a lock with a <I>key</I>. If another caller has
     * already registered a lock for the parameter key then only
     * that <I>owner</I> of that lock can have successfully call
     * this method, else it blocks up to <I>timeout</I> waiting for
     * another owner to call the unlock method for the corresponding
     * key
     *
     * @param key a <code>Object</code> value
     * @param owner a <code>Object</code> value
     * @param timeout an <code>int</code> value
     * @return true if the caller already owned the lock, false
     * otherwise.
     * @exception LockTimedOutException if the lock could not be
     * obtained before <I>timeout</I> milliseconds.  If timeout == 0
     * then the method attempts immediate acquisition, else it waits
     * up to <I>timeout</I> milliseconds.
     */
    boolean lock(Object key, Object owner, int timeout)
         throws LockTimedOutException, NoSuchObjectException;

    /**
     * <code>remove</code> sets the state of the LockEntry associated
     * with the parameter <code>key</code> to remove.  This allows
     * threads which associated with that entry to exit so that the
     * client may cease all references to that object, making the
     * object garbage collectable.  It is important that this method
     * only be called by an owner.
     *
     * @param key a <code>Object</code> value
     * @param owner a <code>Object</code> value
     */
     void remove(Object key, Object owner);

     /**
      * This method can be called by a client (preferrably
      * a constructor) to tell <code>LockManager</code> to
      * expect concurrent access.
      *
      * @param info an <code>BeanInfo</code> value
      */
     void setup(BeanInfo info);

     /**
      * This method relinquishes ownership of a lock so that
      * another caller can call the lock method for the same
      * primary key.
      *
      * @param o a <code>Object</code> value
      * @param owner a <code>Object</code> value
      */
     void unlock(Object o, Object owner);
}
