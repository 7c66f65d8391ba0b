package weblogic.rmi.internal.dgc;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;

/**
 * The client side of distributed garbage collection: counts the holds on remote objects by host
 * and object id, renews the lease of an object at its first hold and those of all held objects
 * every renewal interval. A released object is no longer renewed: its lease runs out in the server,
 * as when this JVM ends.
 */
public final class DGCClientImpl implements InitialReferenceConstants {
  /** Must stay below the server's lease period. */
  public static final long RENEW_INTERVAL_MILLIS = 30 * 1000L;

  private static DGCClientImpl client;
  private static Thread renewer;

  /** host -> (oid -> count of holds) */
  private final HashMap held = new HashMap();

  private DGCClientImpl() {
  }

  public static synchronized DGCClientImpl getDGCClient() {
    if (client == null) client = new DGCClientImpl();
    return client;
  }

  /**
   * Starts the thread that renews the leases.
   */
  public static synchronized void initialize() {
    if (renewer != null) return;
    final DGCClientImpl c = getDGCClient();
    renewer = new Thread("DGCClient") {
      public void run() {
        while (true) {
          try {
            Thread.sleep(RENEW_INTERVAL_MILLIS);
          } catch (InterruptedException e) {
            return;
          }
          c.renewLeases();
        }
      }
    };
    renewer.setDaemon(true);
    renewer.start();
  }

  static DGCServer serverOf(JVMID host) throws RemoteException {
    return new DGCServerImpl_WLStub(new BasicRemoteRef(DGC_SERVER_ID, host));
  }

  void enroll(JVMID host, int oid) {
    boolean first;
    synchronized (held) {
      Map oids = (Map) held.get(host);
      if (oids == null) held.put(host, oids = new HashMap());
      Integer n = (Integer) oids.get(new Integer(oid));
      first = n == null;
      oids.put(new Integer(oid), new Integer(first ? 1 : n.intValue() + 1));
    }
    if (first) call(host, 1, new int[] { oid });
  }

  void unenroll(JVMID host, int oid) {
    synchronized (held) {
      Map oids = (Map) held.get(host);
      if (oids == null) return;
      Integer n = (Integer) oids.get(new Integer(oid));
      if (n == null) return;
      if (n.intValue() <= 1) {
        oids.remove(new Integer(oid));
        if (oids.isEmpty()) held.remove(host);
      } else {
        oids.put(new Integer(oid), new Integer(n.intValue() - 1));
      }
    }
  }

  void renewLease(JVMID host, int oid) {
    call(host, 1, new int[] { oid });
  }

  /**
   * Renews the leases of all held objects, one call per host.
   */
  public void renewLeases() {
    ArrayList hosts = new ArrayList();
    ArrayList idLists = new ArrayList();
    synchronized (held) {
      for (Iterator it = held.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        Map oids = (Map) e.getValue();
        int[] ids = new int[oids.size()];
        int i = 0;
        for (Iterator k = oids.keySet().iterator(); k.hasNext();) ids[i++] = ((Integer) k.next()).intValue();
        hosts.add(e.getKey());
        idLists.add(ids);
      }
    }
    for (int i = 0; i < hosts.size(); i++) call((JVMID) hosts.get(i), 1, (int[]) idLists.get(i));
  }

  private void call(JVMID host, int op, int[] ids) {
    try {
      DGCServer server = serverOf(host);
      switch (op) {
        case 0: server.enroll(ids); break;
        case 1: server.renewLease(ids); break;
        default: server.unenroll(ids); break;
      }
    } catch (Exception e) {
      // The host is gone or unreachable: its objects are gone with it.
    }
  }
}
