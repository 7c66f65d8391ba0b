package weblogic.rmi.internal.dgc;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.Enrollable;
import weblogic.rmi.internal.LeasedRemoteRef;

/**
 * A client's hold on one remote object: enrolled with the DGC client, which renews its lease
 * with the object's server until the hold is unenrolled.
 */
public final class DGCClientHelper implements Enrollable {
  private final JVMID host;
  private final int oid;
  private boolean enrolled;

  private DGCClientHelper(JVMID host, int oid) {
    this.host = host;
    this.oid = oid;
  }

  /**
   * Enrolls a reference that was just read; references to objects of this JVM need no lease.
   */
  public static Enrollable findAndEnroll(LeasedRemoteRef ref) {
    JVMID host = (JVMID) ref.getHostID();
    if (host == null || host.equals(JVMID.localID())) return null;
    DGCClientHelper h = new DGCClientHelper(host, ref.getObjectID());
    h.enroll();
    return h;
  }

  public synchronized void enroll() {
    if (enrolled) return;
    enrolled = true;
    DGCClientImpl.getDGCClient().enroll(host, oid);
  }

  public void renewLease() {
    DGCClientImpl.getDGCClient().renewLease(host, oid);
  }

  public synchronized void unenroll() {
    if (!enrolled) return;
    enrolled = false;
    DGCClientImpl.getDGCClient().unenroll(host, oid);
  }
}
