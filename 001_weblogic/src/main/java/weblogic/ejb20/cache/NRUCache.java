/*
 * Keeps enterprise beans by primary key within a bounded capacity, moving each bean's Node between
 * three linked queues (active, inactive, free) and passivating beans to an EJBSwap when room is
 * needed. A HashMap from primary key to Node is the lookup index, and every Node in it sits in
 * exactly one queue; the debug checks in validateDataStructures enforce this. get pins a bean and
 * put inserts one pinned, and a caller must call release to unpin it before reclamation can evict
 * it. When no free Node is left at capacity, reclaimNodes passivates inactive beans into the free
 * queue and demotes unpinned active ones. A timer calls trigger every 30 seconds to reclaim ahead
 * of demand, and every public entry point is synchronized on the cache.
 */
package weblogic.ejb20.cache;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.ejb.EnterpriseBean;
import javax.ejb.EntityBean;
import javax.ejb.SessionBean;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.interfaces.BaseEJBHomeIntf;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.SessionBeanInfo;
import weblogic.ejb20.swap.EJBSwap;
import weblogic.ejb20.swap.ReplicatedMemorySwap;
import weblogic.time.common.Schedulable;
import weblogic.time.common.Triggerable;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;

/**
 * The Not-Recently-Used Cache algorithm that implements a multi level
 * (in memory, swap) cache.
 * <p/>
 * This implementation maintains three queues: Active, InActive and Free.
 * Nodes are appended at the tail of a queue and taken from its head.
 * <p/>
 * Beans move between the queues as needed, and the circumstances of
 * being in given queue is transparent to the client.
 * <p/>
 * If the cache is deemed to be full, then unpinned beans in the active
 * queue will be moved to inactive, and from there passivated into
 * the free queue.
 */
public final class NRUCache implements EJBCache, Schedulable, Triggerable {
    /**
     * Only the presence of the system property matters. When set, every public call runs
     * validateDataStructures, which walks all queues and costs time linear in the number of cached
     * nodes or worse.
     */
    private final static boolean debug = System.getProperty("weblogic.ejb.cache.debug") != null;
    private final static boolean verbose = System.getProperty("weblogic.ejb.cache.verbose") != null;
    /**
     * Free nodes may still hold a passivated bean and stay mapped by key, or be empty and
     * reusable.
     */
    private final Queue freeQueue = new Queue();
    private final Queue activeQueue = new Queue();
    /**
     * Unpinned beans demoted from active. They stay in memory until moveInActiveToFree passivates
     * them.
     */
    private final Queue inActiveQueue = new Queue();
    private static final int MIN_CAPACITY = 8;
    private int capacity;
    private int minFreeBeans;         // a minimum number of beans we keep ready
    /**
     * Number of free nodes reclaimNodes tries to build up from inactive beans on each pass.
     */
    private int targetFreeBeans;
    /**
     * moveActiveToInactive stops demoting once the inactive queue reaches this size.
     */
    private int targetInactiveBeans;
    /**
     * Maps a key to its node in whichever state it is in, so a passivated free node can still be
     * found and reactivated by get.
     */
    private HashMap cache;         // pk -> node
    private BaseEJBHomeIntf ejbHome;
    /**
     * When true, release also passivates, replicates and reactivates the bean on every call.
     */
    private boolean isInMemoryReplication = false;
    private EJBSwap swap;
    /**
     * Each listener is told the key after every passivation, whether or not the passivation
     * succeeded.
     */
    private List passivationListeners = new ArrayList();

    public NRUCache(BaseEJBHomeIntf ejbHome) {
        this.cache = new HashMap();
        this.ejbHome = ejbHome;
    }

    // Internal Queue for tracking Nodes
    private static class Queue {
        /**
         * Doubly linked through Node.prev and Node.next, so removal from the middle takes constant
         * time. A node can sit in only one queue at a time because it has one pair of links.
         */
        private Node head = null;
        private Node tail = null;
        private int size = 0;

        Queue() {
        }

        /**
         * Linear scan by identity, used only by debug assertions.
         */
        public boolean contains(Node n) {
            Node head = this.head;
            while (head != null) {
                if (head == n) return true;
                head = head.next;
            }
            return false;
        }

        /**
         * Detaches the head. The popped node keeps its stale next link, which push overwrites
         * later.
         */
        final Node pop() {
            if (head == null) {
                if (debug) {
                    Debug.assert_(tail == null);
                    Debug.assert_(size == 0);
                }
                return null;
            }

            if (debug) Debug.assert_(size > 0);

            --size;
            Node n = head;
            head = head.next;
            if (head == null) {
                if (debug) Debug.assert_(size == 0);
                tail = null;
            } else {
                head.prev = null;
            }

            if (debug) Debug.assert_(!contains(n));

            return n;
        }

        /**
         * Appends at the tail and resets both links, so whatever links the node held before are
         * discarded.
         */
        final void push(Node n) {

            if (debug) Debug.assert_(!contains(n));
            ++size;
            if (tail == null) { // empty queue
                if (debug) Debug.assert_(head == null);
                head = n;
                tail = n;

                n.prev = null;
                n.next = null;
            } else { // non empty queue
                if (debug) {
                    Debug.assert_(head != null);
                    Debug.assert_(tail.next == null);
                }

                // insert at tail
                tail.next = n;
                n.prev = tail;
                n.next = null;
                tail = n;
            }
        }

        /**
         * The caller must ensure n is in this queue. The node's own links are left as they are,
         * and the next push resets them.
         */
        final void remove(Node n) {

            if (debug) Debug.assert_(contains(n));

            --size;

            if (head == n) {
                head = n.next;
            } else {
                n.prev.next = n.next;
            }

            if (tail == n) {
                tail = n.prev;
            } else {
                n.next.prev = n.prev;
            }

            if (debug) {
                Debug.assert_(!contains(n));

                if (tail != null) Debug.assert_(contains(tail));
                if (head != null) Debug.assert_(contains(head));
            }

        }// remove


        int size() {
            return size;
        }
    }

    // Internal Node that tracks a given bean's state in cache
    private static class Node {

        EnterpriseBean bean;
        Object key; // primary key
        /**
         * Instance constants for the node state machine; state moves among these three values only
         * through the setters below.
         */
        private final int FREE = 0;
        private final int INACTIVE = 1;
        private final int ACTIVE = 2;
        private int state;
        /**
         * Set only when a node is demoted to inactive. Zero until then.
         */
        private long lastTouchedAt;
        /**
         * A pinned node is in use by a caller and is never demoted, so the active queue cannot
         * shrink below the count of pinned beans.
         */
        private boolean pinned = false;

        // queue fields
        Node prev;
        Node next;

        Node() {
            this.bean = null;
            this.key = null;
            this.state = FREE;
            this.prev = null;
            this.next = null;
        }

        EnterpriseBean getBean() {
            return bean;
        }

        Object getKey() {
            return key;
        }

        boolean idleLongerThan(int seconds) {
            long currMillis = System.currentTimeMillis();
            // The absolute difference keeps the age non-negative if the clock moves backwards. The
            // 1000L literal makes the multiplication long, so a large seconds value does not
            // overflow.
            return Math.abs(currMillis - lastTouchedAt) > (seconds * 1000L);
        }

        boolean isActive() {
            return state == ACTIVE;
        }

        boolean isFree() {
            return state == FREE;
        }

        boolean isInActive() {
            return state == INACTIVE;
        }

        void pin() {
            if (verbose) Debug.say("PINNING key: " + key);
            pinned = true;
        }

        boolean pinned() {
            return pinned;
        }

        void setActive() {
            state = ACTIVE;
        }

        void setBean(EnterpriseBean bean) {
            this.bean = bean;
        }

        void setFree() {
            state = FREE;
        }

        void setInActive() {
            state = INACTIVE;
        }

        void setKey(Object pk) {
            this.key = pk;
        }

        long timeSinceLastTouch() {
            long now = System.currentTimeMillis();
            return Math.abs(now - lastTouchedAt);
        }

        void touch() {
            lastTouchedAt = System.currentTimeMillis();
        }

        void unpin() {
            if (verbose) Debug.say("UNPINNING key: " + key);
            if (debug) {
                Debug.assert_(pinned);
            }
            pinned = false;
        }

    }// inner class Node


    /**
     * Derives queue thresholds from the deployment descriptor. For example, a maximum of 100 gives
     * capacity 100, minFreeBeans min(12,20)=12, targetFreeBeans min(12,10)=10 and
     * targetInactiveBeans 12. A maximum of 3 is raised to 8, giving 1, 1 and 1.
     */
    public void setup(BeanInfo info, EJBSwap swapS) {

        this.swap = swapS;
        capacity = info.getCachingDescriptor().getMaxBeansInCache();
        if (capacity < MIN_CAPACITY) capacity = MIN_CAPACITY;
        minFreeBeans = Math.min(capacity / 8, 20);
        targetFreeBeans = Math.min(capacity / 8, 10);
        targetInactiveBeans = (capacity / 8);
        if (info instanceof SessionBeanInfo) {
            // replication type 2 is in-memory replication
            isInMemoryReplication = ((SessionBeanInfo)
                    info).getReplicationType()
                    == 2;
        }
    }

    public void addPassivationListener(PassivationListener l) {
        passivationListeners.add(l);
    }

    /**
     * A central place for where we handle the logic of calling ejbActivate
     * on a Entity or Session bean.
     */
    private void activateBean(EnterpriseBean bean) throws RemoteException {
        // Any bean that is neither a session nor an entity bean is reported as an assertion error
        // rather than ignored.
        if (bean instanceof SessionBean)
            ((SessionBean) bean).ejbActivate();
        else if (bean instanceof EntityBean)
            ((EntityBean) bean).ejbActivate();
        else
            throw new weblogic.utils.AssertionError("Unknown bean type : " + bean.getClass().getName());
    }

    /**
     * A central place for where we handle the logic of calling ejbPassivate
     * on a Entity or Session bean.
     */
    private void passivateBean(EnterpriseBean bean) throws RemoteException {
        if (bean instanceof SessionBean)
            ((SessionBean) bean).ejbPassivate();
        else if (bean instanceof EntityBean)
            ((EntityBean) bean).ejbPassivate();
        else
            throw new weblogic.utils.AssertionError("Unknown bean type : " + bean.getClass().getName());
    }

    // bean cache API
    public synchronized boolean contains(Object pk) {
        if (debug) validateDataStructures();
        // Returns true for free, passivated entries too, because those keep their map entry until
        // the node is reused or removed.
        return cache.get(pk) != null;
    }

    /**
     * Compares with equals, unlike the map lookup which uses hashing. Used only in debug checks
     * that a key has left every queue.
     */
    private Node findPKInQueue(Queue q, Object pk) {
        Node n = q.head;
        while (n != null) {
            if (pk.equals(n.getKey())) {
                return n;
            }
            n = n.next;
        }
        return null;
    }

    private Node findPKInQueues(Object pk) {
        Node found = null;
        found = findPKInQueue(activeQueue, pk);
        if (found == null) found = findPKInQueue(inActiveQueue, pk);
        if (found == null) found = findPKInQueue(freeQueue, pk);
        return found;
    }

    /**
     * Looks the key up in the map, promotes the node to active from whichever queue holds it, and
     * pins it. A free node means the bean was passivated and must be activated first. An already
     * active node is only pinned again.
     */
    public synchronized EnterpriseBean get(Object pk) {

        if (debug) validateDataStructures();

        EnterpriseBean result = null;
        Node n = (Node) cache.get(pk);

        if (n == null) {
            if (debug) Debug.assert_(findPKInQueues(pk) == null);
            return null;
        }

        if (n.isFree()) {

            if (debug) Debug.assert_(freeQueue.contains(n));

            n.setActive();
            result = n.getBean();

            // Drops the swapped-out copy before activation. If activation then fails, neither the
            // swap nor the cache holds the bean any more.
            swap.remove(pk);

            try {
                // Node needs activating
                activateBean(result);
            } catch (Exception ex) {
                // On activation failure the key is dropped from the map and the node is cleared
                // but left in the free queue, where getFreeNode can reuse it as an empty node.
                cache.remove(pk);
                n.setFree();
                n.setBean(null);
                n.setKey(null);
                EJBLogger.logExceptionDuringEJBActivate(ex);
                return null;
            }

            // The queue move happens only after activation succeeds, so a failed node never enters
            // the active queue.
            freeQueue.remove(n);
            activeQueue.push(n);

        } else if (n.isInActive()) {

            if (debug) Debug.assert_(inActiveQueue.contains(n));

            n.setActive();
            inActiveQueue.remove(n);
            activeQueue.push(n);
        } else {
            if (debug) Debug.assert_(activeQueue.contains(n));
        }


        result = n.getBean();

        if (debug) {
            Debug.assert_(activeQueue.contains(n));
            validateDataStructures();
        }

        // Pinning stops eviction until the caller calls release. Repeated get calls without
        // release just set the flag again and do not count.
        n.pin();

        return result;

    }

    /**
     * Tries a recycled free node, then a brand new node while the map is below capacity, and only
     * then reclaims. The map size counts passivated free entries too, so a cache holding many
     * passivated beans still has to reclaim before it grows.
     */
    private Node getFreeNode() throws CacheFullException {
        Node result = freeQueue.pop();

        if (result == null) {// can't find a free node
            if (cache.size() < capacity) {
                result = new Node();
            } else {// at capacity, reclaim nodes
                // Reclaiming can still leave the free queue empty if every bean is pinned. In that
                // case CacheFullException is thrown.
                reclaimNodes();
                result = freeQueue.pop();
                if (result == null) {
                    throw new CacheFullException(
                            "Cache is at its limit of: '" +
                                    capacity + "' *active* beans.");
                }
            }
        }

        if (debug) Debug.assert_(result != null);


        return result;
    }

    private void initializeNode(EnterpriseBean bean, Object pk, Node n) {
        // A reused free node may still hold a passivated bean. Its old key is unmapped here, so
        // that bean is discarded, not reactivated.
        if (n.getBean() != null) {
            Object old_pk = n.getKey();
            cache.remove(old_pk);
        }

        n.setBean(bean);
        n.setKey(pk);
        n.setActive();
        n.pin();

        activeQueue.push(n);
        // move this node into the cache
        Node oldNode = (Node) cache.put(pk, n);

        // The map entry is overwritten either way; the duplicate is only reported in debug mode.
        if (debug && oldNode != null) {
            throw new weblogic.utils.AssertionError("Adding bean:" + bean + " with pk: " + pk +
                    " that was already in the cache.");
        }

        if (debug) {
            Debug.assert_(cache.get(pk) == n);
            Debug.assert_(n.getKey().equals(pk));
            validateDataStructures();
        }
    }

    /**
     * Scans each active node once from the head. Pinned nodes are pushed back to the tail, so the
     * loop count, not the queue contents, ends the scan.
     */
    private void moveActiveToInactive() {
        Node n = null;

        int activeSize = activeQueue.size();
        int inactiveSize = inActiveQueue.size();

        int cnt = activeSize;
        while (cnt-- > 0) {
            // For example, with a target of 12 and 9 inactive nodes, at most 3 unpinned nodes are
            // demoted.
            if (inactiveSize == targetInactiveBeans) break;
            n = activeQueue.pop();
            if (debug) Debug.assert_(n != null);
            if (n.pinned()) {
                /* Put it back in the queue and look for other Victims */
                activeQueue.push(n);
            } else {
                // The touch timestamp records when the node became inactive.
                n.touch();
                n.setInActive();
                inActiveQueue.push(n);
                ++inactiveSize;
            }
        }
    }

    /**
     * Calls ejbPassivate and writes the bean to swap under its key. The node's state and queue are
     * left for the caller to change.
     */
    private void passivateNode(Node n) {

        if (verbose) Debug.say("Passivating key: " + n.getKey());

        if (debug) {
            Debug.assert_(!n.pinned());
            Debug.assert_(n.getBean() != null);
            Debug.assert_(n.getKey() != null);
        }

        Object key = n.getKey();
        EnterpriseBean bean = n.getBean();

        // A failure in either step is only logged. The listeners below are still notified and the
        // caller still moves the node to the free queue.
        try {
            passivateBean(bean);
            swap.write(key, bean);
        } catch (Exception ex) {
            EJBLogger.logErrorDuringPassivation(
                    StackTraceUtils.throwable2StackTrace(ex));
        }

        // Handle passivation listeners
        for (Iterator iter = passivationListeners.iterator(); iter.hasNext();) {
            ((PassivationListener)iter.next()).passivated(key);
        }
    }

    /**
     * The caller must not already have pk in the cache. getFreeNode may passivate other beans, or
     * throw CacheFullException, before the new bean is inserted.
     */
    public synchronized void put(Object pk, EnterpriseBean tx) throws CacheFullException {

        if (verbose)
            Debug.say("Putting key: " + pk + " into cache, current size is: " + size());

        if (debug) {
            validateDataStructures();
            Debug.assert_(!contains(pk));
        }

        Node n = getFreeNode();

        // marks the node active and pinned
        initializeNode(tx, pk, n);

        if (debug) validateDataStructures();
    }

    /**
     * Pops inactive nodes oldest first and passivates each one until the free queue holds
     * minFreeBeans nodes or the inactive queue is empty. The parameter shadows the field of the
     * same name.
     */
    private final void moveInActiveToFree(int minFreeBeans) {

        int freeSize = freeQueue.size();
        Node n;

        while (freeSize < minFreeBeans) {

            n = inActiveQueue.pop();

            if (n == null) return;

            passivateNode(n);
            // The node keeps its bean and map entry, so a later get can reactivate it from swap.
            n.setFree();

            freeQueue.push(n);
            ++freeSize;
        }
    }

    /**
     * First refills the free queue from existing inactive nodes, then demotes active ones to
     * restock the inactive queue for the next pass. For example, with 0 free, 3 inactive and a
     * target of 10, all 3 are passivated before demotion runs.
     */
    private void reclaimNodes() {

        if (debug) validateDataStructures();

        moveInActiveToFree(targetFreeBeans);
        moveActiveToInactive();

        // If the first step found nothing inactive, one of the nodes just demoted is passivated so
        // getFreeNode has at least one node to pop.
        if (freeQueue.size() == 0) moveInActiveToFree(1);
    }

    /**
     * Unpins the bean but leaves it in the active queue. It becomes eligible for demotion on the
     * next moveActiveToInactive pass.
     */
    public synchronized void release(Object pk) {

        if (debug) {
            validateDataStructures();
        }

        Node n = (Node) cache.get(pk);

        // Releasing an unknown key, for example one already removed, does nothing.
        if (n == null) return;

        if (debug) {
            Debug.assert_(n.isActive());
            Debug.assert_(n.pinned());
        }

        n.unpin();

        // Each release pushes the bean's passivated state to the replica through the swap. The
        // bean must then be reactivated here because it stays in the active queue.
        if (isInMemoryReplication) {

            EnterpriseBean bean = n.getBean();

            try {
                passivateBean(bean);
                // sends bean to other server and updates replica cache.
                ((ReplicatedMemorySwap) swap).sendUpdate(pk, bean);
            } catch (Exception ex) {
                EJBLogger.logErrorDuringPassivation(
                        StackTraceUtils.throwable2StackTrace(ex));
            }

            // update passivation listeners
            for (Iterator iter = passivationListeners.iterator(); iter.hasNext();) {
                ((PassivationListener)iter.next()).passivated(pk);
            }

            try {
                activateBean(n.getBean());
            } catch (RemoteException re) {
                // If reactivation fails, the entry is dropped because the in-memory bean may be
                // half passivated. remove is re-entered under the same monitor.
                remove(pk); // assume bad state
                EJBLogger.logExceptionDuringEJBActivate(re);
            }
        }




        if (debug) {
            validateDataStructures();
        }
    }

    /**
     * Unmaps the key first, then moves the node to the free queue as an empty, reusable node. A
     * key that is absent is ignored.
     */
    public synchronized void remove(Object pk) {

        if (debug) {
            validateDataStructures();
        }

        /* key could be primary or entity... */
        Node n = (Node) cache.remove(pk);

        if (verbose) Debug.say("*** Removing key: " + pk);

        if (n == null) return;

        if (debug) {
            Debug.assert_(n != null);
            Debug.assert_(n.getKey().equals(pk));
        }

        // Removal ignores pins, so a bean removed while in use simply disappears from the cache.
        if (n.pinned()) n.unpin();

        if (n.isActive()) {
            if (debug) Debug.assert_(activeQueue.contains(n));
            activeQueue.remove(n);
            n.setFree();
            freeQueue.push(n);
        } else if (n.isInActive()) {
            if (debug) Debug.assert_(inActiveQueue.contains(n));
            inActiveQueue.remove(n);
            n.setFree();
            freeQueue.push(n);
        } else {
            // A passivated free node is already in the free queue and only needs clearing. Its
            // copy in swap is not touched here.
            if (debug) Debug.assert_(freeQueue.contains(n));
        }

        // Clearing bean and key marks the node as empty, which validateDataStructures relies on
        // for free nodes.
        n.setBean(null);
        n.setKey(null);

        if (debug) {
            Debug.assert_(findPKInQueues(pk) == null);
            validateDataStructures();
        }

    }// remove

    /**
     * Counts mapped keys, including passivated free entries, but not empty free nodes.
     */
    public synchronized int size() {
        return cache.size();
    }

    // Schedulable API
    public long schedule(long now) {
        // Asks the scheduler to trigger again 30000 ms after now.
        return now + 30000;
    }

    public synchronized void trigger(Schedulable s) {
        // Free nodes plus unused capacity approximate the nodes available without reclaiming. With
        // capacity 100, 95 mapped keys and 2 free nodes, 2+5=7 is below 12, so reclaiming runs.
        if (freeQueue.size() + (capacity - size()) < minFreeBeans) {
            reclaimNodes();
        }
    }

    /**
     * Debug-only consistency check that throws on the first broken invariant. It scans every queue
     * repeatedly, so its cost grows with the square of the node count.
     */
    private void validateDataStructures() {

        int nodeCnt = 0;

        Node head = freeQueue.head;
        while (head != null) {
            ++nodeCnt;
            head = head.next;
        }
        // same for inactive
        head = inActiveQueue.head;
        while (head != null) {
            ++nodeCnt;
            head = head.next;
        }
        // same for active
        head = activeQueue.head;
        while (head != null) {
            ++nodeCnt;
            head = head.next;
        }

        // Empty free nodes have no map entry, so the node count may exceed the map size but must
        // never be below it.
        if (nodeCnt < cache.size()) {
            throw new weblogic.utils.AssertionError("nodeCnt was :" + nodeCnt +
                    " but cache size is " + cache.size());
        }

        Debug.assert_(nodeCnt >= cache.size());
        // Nodes are created only while the map is below capacity, which bounds the total node
        // count.
        Debug.assert_(nodeCnt <= capacity);

        /* For all pk/node pairs in hashtable
         * the node should be in exactly one queue
         */
        Iterator iter = cache.keySet().iterator();
        while (iter.hasNext()) {
            Object pk = iter.next();
            Node n = (Node) cache.get(pk);
            // Compares by identity, because the node must hold the same key object that was used
            // to map it.
            Debug.assert_(pk == n.getKey());
            int nodeFoundTimes = 0;
            if (activeQueue.contains(n)) ++nodeFoundTimes;
            if (inActiveQueue.contains(n)) ++nodeFoundTimes;
            if (freeQueue.contains(n)) ++nodeFoundTimes;
            Debug.assert_(nodeFoundTimes == 1);
        }

        // that each node in the queues can be found in the primaryKeyTable
        // also that the key can be gotten from the node
        Node tmp = activeQueue.head;
        while (tmp != null) {
            Debug.assert_(tmp.getBean() != null);
            Object pk = tmp.getKey();
            Debug.assert_(pk != null);
            Debug.assert_(tmp == cache.get(pk));
            tmp = tmp.next;
        }

        tmp = inActiveQueue.head;
        while (tmp != null) {
            Debug.assert_(tmp.getBean() != null);
            Object pk = tmp.getKey();
            Debug.assert_(pk != null);
            Debug.assert_(tmp == cache.get(pk));
            tmp = tmp.next;
        }

        tmp = freeQueue.head;
        while (tmp != null) {
            // May have bean but be unitialized...
            if (tmp.getBean() != null) {
                Object pk = tmp.getKey();
                Debug.assert_(pk != null);
                Debug.assert_(tmp == cache.get(pk));
            }
            tmp = tmp.next;
        }

        // ensure inactive and free nodes to NOT have pinned beans
        tmp = inActiveQueue.head;
        // Only active nodes may be pinned. Demotion skips pinned nodes, and remove unpins before
        // freeing.
        while (tmp != null) {
            Debug.assert_(!tmp.pinned());
            tmp = tmp.next;
        }

        tmp = freeQueue.head;
        while (tmp != null) {
            Debug.assert_(!tmp.pinned());
            tmp = tmp.next;
        }
    }
}
