/*
 * Tracks the transaction synchronizations registered for one EJB home's beans, allowing one per
 * transaction and primary key, and rolls back every still-tracked transaction on undeploy.
 * registerSynchronization adds a TxListener to the shared set and then registers it with the
 * transaction. Each listener removes itself from that set in afterCompletion, so the set holds
 * only listeners whose transaction has not yet completed. Once undeploy sets isDead, no further
 * listener is added and the caller's transaction is rolled back instead. The set's monitor guards
 * both the set and the isDead switch, and the listeners lock the same set.
 */
package weblogic.ejb20.internal;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Set;

import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.utils.NestedRuntimeException;

/**
 * Registers transaction synchronizations for the beans of an EJB home
 * and rolls back the outstanding transactions when the home is undeployed.
 * <P>
 * Each registration is wrapped in a <code>TxListener</code>, which
 * implements "equals" on the transaction and primary key so that
 * duplicate registrations are detected.
 */

final class TxManager
{
    private static final boolean debug = true;
    private static final boolean verbose = true;

    /**
     * Shared with every TxListener; holds listeners whose transaction has not completed yet.
     */
    private Set listeners = new HashSet();
    private BaseEJBHome ejbHome;
    private BeanManager beanManager;
    /**
     * Set once by undeploy and never cleared; after that, registrations roll back their
     * transaction.
     */
    private boolean isDead = false;

    /* package */ TxManager(final BaseEJBHome ejbHome)
    {
        this.ejbHome = ejbHome;
        this.beanManager = this.ejbHome.getBeanManager();
    }


    /* package */ void registerSynchronization(final Object primaryKey,
                                            final Transaction invokeTx)
        throws RollbackException, SystemException
    {
        // Two registrations with the same transaction and equal (or both null) primary keys build
        // equal listeners. The second add therefore returns false, and no second synchronization
        // is registered.
        final TxListener listener =
            new TxListener(this.ejbHome, primaryKey, invokeTx, this.listeners);
        boolean addedListener = false;

        // isDead is checked and the add is made under the same lock undeploy holds while it copies
        // the set. A listener added here is therefore either in undeploy's copy or not added at
        // all.
        synchronized (this.listeners) {
            addedListener = !this.isDead && this.listeners.add(listener);
        }

        // When add fails only because of a duplicate, nothing else happens, since the first
        // listener already covers this transaction and key.
        if (addedListener) {
            boolean registered = false;
            try {
                invokeTx.registerSynchronization(listener);
                registered = true;
            } finally {
                // A listener the transaction did not accept never gets afterCompletion.
                if (!registered)
                    synchronized (this.listeners) { this.listeners.remove(listener); }
            }
        }
        else if (this.isDead)
            invokeTx.rollback();
    }

    /* package */ void undeploy() {
        TxListener[] txs;
        // The set is copied under the lock and the rollbacks run outside it, because a rollback
        // may call afterCompletion, which removes listeners from this same set.
        synchronized (this.listeners) {
            this.isDead = true;
            txs = new TxListener[this.listeners.size()];
            this.listeners.toArray(txs);
        }
        for (int i = 0; i < txs.length; i++) {
            final Transaction tx = txs[i].invokeTx;
            // Listeners for different keys can share one transaction, so the same transaction may
            // be rolled back more than once here.
            try { tx.rollback(); }
            catch (IllegalStateException e) {} /* already completed */
            catch (SystemException e) {
                EJBLogger.logIgnoreExcepOnRollback(
                    this.ejbHome.getJNDIName().toString(), e);
            }
        }
    }

    /**
     * A <code>TxListener</code> forwards the completion callbacks of
     * a transaction to the bean manager for one primary key, and
     * unregisters itself once the transaction has completed.
     */
    private static class TxListener
        implements Synchronization
    {
        private final BeanManager beanManager;
        private final Object primaryKey;
        private final Transaction invokeTx;
        private final Set listeners;
        private final BaseEJBHome ejbHome;
        /**
         * Taken from the transaction only, so equal listeners always hash alike. Listeners for
         * different keys in one transaction share a hash and are told apart by equals.
         */
        private final int hash;

        TxListener(final BaseEJBHome ejbHome,
                   final Object primaryKey,
                   final Transaction invokeTx,
                   final Set listeners)
        {
            this.ejbHome = ejbHome;
            this.beanManager = this.ejbHome.getBeanManager();
            this.primaryKey = primaryKey;
            this.invokeTx = invokeTx;
            this.listeners = listeners;
            this.hash = this.invokeTx.hashCode();
        }

        /**
         * Runs the bean manager callback inside the home's environment. The finally block drops
         * this listener from the shared set even if the callback throws, then restores the
         * environment.
         */
        public void afterCompletion(final int status) {
            try {
                this.ejbHome.pushEnvironment();
                this.beanManager.afterCompletion(this.primaryKey,
                    this.invokeTx, status);
            }
            finally {
                synchronized (this.listeners) {
                    this.listeners.remove(this);
                }
                this.ejbHome.popEnvironment();
            }
        }

        public void beforeCompletion() {
            try {
                this.ejbHome.pushEnvironment();
                this.beanManager.beforeCompletion(this.primaryKey, this.invokeTx);
            }
            catch (RemoteException e) {
		// Synchronization.beforeCompletion cannot throw checked exceptions, so a RuntimeException
		// carried as the detail is rethrown as is and anything else is wrapped.
		if (e.detail instanceof RuntimeException)
		    throw (RuntimeException)e.detail;
		throw new NestedRuntimeException(
		    "Error writing from beforeCompletion", e);
	    }
            finally {
                this.ejbHome.popEnvironment();
            }
        }

        public boolean equals(final Object other) {
            if (other instanceof TxListener) {
                final TxListener o = (TxListener) other;
                // Equal when the transactions are equal and the primary keys are equal, with two
                // null keys counting as equal.
                if (this.invokeTx.equals(o.invokeTx)) {
                    if (this.primaryKey == null) return o.primaryKey == null;
                    else return this.primaryKey.equals(o.primaryKey);
                }
            }
            return false;
        }

        public int hashCode() { return this.hash; }
    }
}
