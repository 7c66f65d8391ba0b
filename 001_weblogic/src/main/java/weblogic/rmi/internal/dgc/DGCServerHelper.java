package weblogic.rmi.internal.dgc;

import java.util.Stack;

import weblogic.rmi.internal.Enrollable;
import weblogic.rmi.internal.ServerReference;

/**
 * Wraps one ServerReference. Enroll and renewLease act on it at once. Unenroll only queues this
 * helper on the static chain, and the reference count drops later when mark drains it.
 */
public class DGCServerHelper implements Enrollable {
    /*
     * This static chain represents the deadVMs that have been detected recently
     * in the calling vm.  If it's linked list is not null then there are servers
     * that need to be marked.
     */
    private static volatile DGCServerHelper chain = null;
    /**
     * Makes the two steps in unenroll happen together, so concurrent unenrolls cannot overwrite
     * each other's link.
     */
    private static Object chainLock = new Object();

    private volatile DGCServerHelper next = null;
    /**
     * Set when the helper is copied to the stack and never cleared. Later refills skip it, so it
     * is decremented at most once.
     */
    private volatile boolean hasBeenStacked = false;
    /**
     * The ServerReference that is contained by this DGCServerHelper is the
     * server being enrolled/renewed/unenrolled with.
     */
    private ServerReference sor;

    public DGCServerHelper(ServerReference sor){
        this.sor = sor;
    }

    /*
     * Helpers copied from the chain, handed out one by one by dequeue.
     */
    private static Stack stack = new Stack();

    /**
     * Returns the next helper to be marked, refilling the stack from the
     * chain with helpers not yet stacked when it is empty; null if none.
     */
    public static DGCServerHelper dequeue() {
        // The stack refills only when empty, so helpers already stacked are handed out before the
        // chain is walked again.
        if(stack.empty()) {
            // Put everything in the chain into the stack.
            for(DGCServerHelper h=chain; h!=null; h=h.next){
                if(h.hasBeenStacked == false) {
                    h.hasBeenStacked = true;
                    stack.push(h);
                }
            }
            if(stack.empty()) {
                return null;
            }
        }

        DGCServerHelper dsh = (DGCServerHelper)stack.pop();
        dsh.next = null;
        return dsh;
    }

    public void enroll(){
        sor.incrementRefCount();
    }

    /**
     * Decrements one reference count per helper handed out, until dequeue returns null.
     */
    public static void mark() {
        //Empty our chain to the stack (onto which we have include the
        //new set of dead servers) and then mark through the stack.
        for(DGCServerHelper dsh = dequeue(); dsh != null; dsh = dequeue()) {
            dsh.sor.decrementRefCount();
        }
    }

    public void renewLease(){
        sor.renewLease();
    }

    public void unenroll(){
        synchronized(chainLock) {
            this.next = chain;
            chain = this;
        }
    }
}
