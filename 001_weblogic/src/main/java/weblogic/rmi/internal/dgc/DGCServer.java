package weblogic.rmi.internal.dgc;

import weblogic.rmi.extensions.Oneway;

/**
 * Each method takes the caller's whole batch of object ids in one call. The skeleton dispatches
 * enroll, renewLease and unenroll as method indexes 0, 1 and 2.
 */
public interface DGCServer extends Oneway {
    /**
     * This method should be called by clients to notify the
     * DGC that they are "enrolling" the list of ids that they
     * hold in their VMs, so the objects are prevented from
     * garbage collection.
     *
     * @param ids remote objects enrolling with the DGCServer
     **/
    void enroll(int[] ids);

    /**
     * When a new Lease is obtained by the DGC Client, the
     * DGC Server may choose to revoke the old lease and clean
     * up any data that is no longer necessary.
     *
     * @param ids remote objects renewing the lease
     **/
    void renewLease(int[] ids);

    /**
     * RMI classes should call this method on the DGC to notify
     * the DGC that they are no longer referenced for this
     * particular method.
     *
     * @param ids remote objects unenrolling with the DGCServer
     **/
    void unenroll(int[] ids);
}
