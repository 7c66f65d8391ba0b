package weblogic.rmi.internal.dgc;

import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;

/**
 * The server side of distributed garbage collection: clients enroll the ids of the objects they
 * hold, renew their leases on them, and unenroll them when they let go.
 */
public final class DGCServerImpl implements DGCServer {
  public void enroll(int[] ids) {
    for (int i = 0; i < ids.length; i++) {
      ServerReference sref = OIDManager.getOIDManager().getServerReference(ids[i]);
      if (sref != null) sref.incrementRefCount();
    }
  }

  public void renewLease(int[] ids) {
    for (int i = 0; i < ids.length; i++) {
      ServerReference sref = OIDManager.getOIDManager().getServerReference(ids[i]);
      if (sref != null) sref.renewLease();
    }
  }

  public void unenroll(int[] ids) {
    for (int i = 0; i < ids.length; i++) {
      ServerReference sref = OIDManager.getOIDManager().getServerReference(ids[i]);
      if (sref != null) sref.decrementRefCount();
    }
  }
}
