package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.server.ActivationHelper;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.activation.ActivatableRequestDispatcher;
import weblogic.rmi.internal.activation.ActivationRequestDispatcher;
import weblogic.rmi.internal.dgc.DGCServerHelper;
import weblogic.rmi.internal.dgc.DGCServerImpl;

/**
 * The exported objects of this JVM: hands out object ids and leases, finds server references by
 * id and by implementation, sweeps those whose lease ran out and that nobody holds, and turns
 * exported objects into stubs when they are written and stubs of local objects back into local
 * references when they are read.
 */
public final class OIDManager implements InitialReferenceConstants {
  /** How long a lease lasts without renewal. */
  public static final long LEASE_PERIOD_MILLIS = 90 * 1000L;

  private static OIDManager theOne;

  private int nextObjectID = END_OF_INITIAL_REF_RANGE;
  private final HashMap byOID = new HashMap();
  private final IdentityHashMap byImpl = new IdentityHashMap();
  private Thread sweeper;

  private OIDManager() {
  }

  public static synchronized OIDManager getOIDManager() {
    if (theOne == null) {
      theOne = new OIDManager();
      theOne.exportInitialReferences();
    }
    return theOne;
  }

  /**
   * The DGC server and the activation dispatcher answer at their well-known ids; the DGC server
   * is never swept.
   */
  private void exportInitialReferences() {
    try {
      ServerReference dgc = new BasicRequestDispatcher(DGC_SERVER_ID, new DGCServerImpl());
      dgc.incrementRefCount();
      new ActivationRequestDispatcher();
    } catch (RemoteException e) {
      throw new weblogic.utils.AssertionError("Failed to export the initial references", e);
    }
  }

  /**
   * Starts the thread that sweeps expired objects once a lease period.
   */
  public synchronized void initialize() {
    if (sweeper != null) return;
    sweeper = new Thread("OIDManager sweeper") {
      public void run() {
        while (true) {
          try {
            Thread.sleep(LEASE_PERIOD_MILLIS);
          } catch (InterruptedException e) {
            return;
          }
          sweep(System.currentTimeMillis());
        }
      }
    };
    sweeper.setDaemon(true);
    sweeper.start();
  }

  public synchronized int getNextObjectID() {
    return nextObjectID++;
  }

  /**
   * A lease taken now: the time at which it expires.
   */
  public long getNewLease() {
    return System.currentTimeMillis() + LEASE_PERIOD_MILLIS;
  }

  public void ensureExported(ServerReference sref) {
    synchronized (byOID) {
      byOID.put(new Integer(sref.getObjectID()), sref);
      if (sref.getImplementation() != null) byImpl.put(sref.getImplementation(), sref);
    }
  }

  public void removeServerReference(ServerReference sref) {
    synchronized (byOID) {
      if (byOID.get(new Integer(sref.getObjectID())) == sref) {
        byOID.remove(new Integer(sref.getObjectID()));
        RJVMManager.getLocalRJVM().getFinder().remove(sref.getObjectID());
      }
      if (sref.getImplementation() != null && byImpl.get(sref.getImplementation()) == sref) {
        byImpl.remove(sref.getImplementation());
      }
    }
  }

  public ServerReference getServerReference(int oid) {
    synchronized (byOID) {
      return (ServerReference) byOID.get(new Integer(oid));
    }
  }

  /**
   * The server reference of an implementation, exporting it with its descriptor's request
   * dispatcher when it is not exported yet.
   */
  public ServerReference getServerReference(Object impl) throws RemoteException {
    synchronized (byOID) {
      ServerReference sref = (ServerReference) byImpl.get(impl);
      if (sref != null) return sref;
    }
    RuntimeDescriptor rd = DescriptorManager.getDescriptor(impl);
    Class c = ((BasicDescriptor) rd).getRequestDispatcherClass();
    try {
      Constructor ctor = c.getConstructor(new Class[] { Object.class });
      return (ServerReference) ctor.newInstance(new Object[] { impl });
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof RemoteException) throw (RemoteException) t;
      throw new ExportException("Failed to export " + impl.getClass().getName(), e);
    } catch (Exception e) {
      throw new ExportException("Failed to export " + impl.getClass().getName(), e);
    }
  }

  /**
   * The dispatcher of an activated object, exporting it with the helper that activated it.
   */
  public BasicRequestDispatcher getRequestDispatcher(Object impl, ActivationHelper helper) throws RemoteException {
    synchronized (byOID) {
      ServerReference sref = (ServerReference) byImpl.get(impl);
      if (sref != null) return (BasicRequestDispatcher) sref;
    }
    return new ActivatableRequestDispatcher(impl, helper);
  }

  /**
   * Drops the objects whose lease expired before cutoff and that nobody holds, after taking off
   * the holds of the local references that were let go.
   */
  public void sweep(long cutoff) {
    DGCServerHelper.mark();
    ArrayList all;
    synchronized (byOID) {
      all = new ArrayList(byOID.values());
    }
    for (Iterator it = all.iterator(); it.hasNext();) {
      ((ServerReference) it.next()).sweep(cutoff);
    }
  }

  /**
   * On the way out: an exported (or exportable) remote object becomes its stub, a stub that
   * holds a local reference gets the remote one, and a server reference becomes a remote one.
   */
  public Object replaceObject(Object o) throws IOException {
    if (o instanceof ServerReference) {
      // A server reference travels as the reference its descriptor gives out.
      return ((ServerReference) o).getRemoteRef();
    }
    if (o instanceof Stub) {
      RemoteReference ref = ((Stub) o).wl_getRemoteReference();
      if (ref instanceof LocalServerRef) {
        return stubWithRemoteRef(((LocalServerRef) ref).getServerReference());
      }
      return o;
    }
    if (o instanceof Remote && !(o instanceof RemoteReference)) {
      ServerReference sref;
      synchronized (byOID) {
        sref = (ServerReference) byImpl.get(o);
      }
      if (sref == null) {
        try {
          sref = getServerReference(o);
        } catch (RemoteException e) {
          // Not exportable: it travels as it is.
          return o;
        }
      }
      return stubWithRemoteRef(sref);
    }
    return o;
  }

  private Object stubWithRemoteRef(ServerReference sref) throws RemoteException {
    Stub s = sref.getDescriptor().getStub();
    s.wl_setRemoteReference(sref.getRemoteRef());
    return s;
  }

  /**
   * On the way in: a stub of an object exported by this JVM calls it directly.
   */
  public Object resolveObject(Object o) throws IOException {
    if (o instanceof Stub) {
      RemoteReference ref = ((Stub) o).wl_getRemoteReference();
      if (ref instanceof BasicRemoteRef && !(ref instanceof ServerReference) && !(ref instanceof LocalServerRef)
          && JVMID.localID().equals(ref.getHostID())) {
        ServerReference sref = getServerReference(ref.getObjectID());
        if (sref != null) ((Stub) o).wl_setRemoteReference(sref.getLocalRef());
      }
    }
    return o;
  }
}
