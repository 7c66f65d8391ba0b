package weblogic.rmi.internal.dgc;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;
import java.util.Vector;

import org.junit.Test;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.utils.enumerations.BatchingEnumerationBase;

/**
 * Distributed garbage collection: an exported object lives while its lease runs or someone holds
 * it; leases are renewed and holds taken and dropped through the DGC server's stub, and a local
 * reference holds it until it is let go.
 */
public class DGCTest implements InitialReferenceConstants {

  private static ServerReference export() throws Exception {
    return OIDManager.getOIDManager().getServerReference(new BatchingEnumerationBase(new Vector().elements()));
  }

  private static boolean exported(ServerReference sref) {
    return OIDManager.getOIDManager().getServerReference(sref.getObjectID()) == sref;
  }

  @Test
  public void leasesRenewedAndDropped() throws Exception {
    OIDManager oids = OIDManager.getOIDManager();
    DGCServer dgc = new DGCServerImpl_WLStub(new BasicRemoteRef(DGC_SERVER_ID, JVMID.localID()));

    long before = System.currentTimeMillis();
    ServerReference renewed = export();
    ServerReference left = export();
    long after = System.currentTimeMillis();
    Thread.sleep(50);
    dgc.renewLease(new int[] { renewed.getObjectID() });

    // Within the first lease both stay.
    oids.sweep(before);
    assertTrue(exported(renewed));
    assertTrue(exported(left));

    // After the first lease only the renewed one stays.
    oids.sweep(after + OIDManager.LEASE_PERIOD_MILLIS + 25);
    assertTrue(exported(renewed));
    assertFalse(exported(left));
    assertNull(weblogic.rjvm.RJVMManager.getLocalRJVM().getFinder().lookupRemoteInvokable(left.getObjectID()));

    // A hold keeps it past any lease, until it is dropped.
    dgc.enroll(new int[] { renewed.getObjectID() });
    long later = System.currentTimeMillis() + 10 * OIDManager.LEASE_PERIOD_MILLIS;
    oids.sweep(later);
    assertTrue(exported(renewed));
    dgc.unenroll(new int[] { renewed.getObjectID() });
    oids.sweep(later);
    assertFalse(exported(renewed));
  }

  @Test
  public void localReferenceHoldsUntilLetGo() throws Exception {
    ServerReference sref = export();
    Object local = sref.getLocalRef();
    long later = System.currentTimeMillis() + 10 * OIDManager.LEASE_PERIOD_MILLIS;
    OIDManager.getOIDManager().sweep(later);
    assertTrue(exported(sref));

    WeakReference gone = new WeakReference(local);
    local = null;
    for (int i = 0; gone.get() != null && i < 50; i++) {
      System.gc();
      Thread.sleep(20);
    }
    System.runFinalization();
    OIDManager.getOIDManager().sweep(later);
    assertFalse(exported(sref));
  }

  @Test
  public void dgcServerIsNeverSwept() throws Exception {
    OIDManager.getOIDManager().sweep(Long.MAX_VALUE);
    assertTrue(OIDManager.getOIDManager().getServerReference(DGC_SERVER_ID).getImplementation() instanceof DGCServerImpl);
  }
}
