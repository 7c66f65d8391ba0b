package weblogic.rjvm;

import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;

/**
 * Keeps the RJVMs this JVM is connected to, by JVMID, and opens a connection to a JVM it is not
 * connected to yet.
 */
public final class RJVMManager implements PeerGoneListener {
  private static RJVMManager manager;

  private final HashMap rjvms = new HashMap();

  private RJVMManager() {
  }

  public static synchronized RJVMManager getRJVMManager() {
    if (manager == null) manager = new RJVMManager();
    return manager;
  }

  public static LocalRJVM getLocalRJVM() {
    return LocalRJVM.getLocalRJVM();
  }

  /**
   * The RJVM with this id, or null when there is no live connection to it.
   */
  public RJVM find(JVMID id) {
    if (id == null) return null;
    if (id.equals(JVMID.localID())) return getLocalRJVM();
    synchronized (rjvms) {
      RJVM r = (RJVM) rjvms.get(id);
      return r == null || r.isDead() ? null : r;
    }
  }

  /**
   * The RJVM with this id, connecting to it at its address and t3 port when there is none yet.
   */
  public RJVM findOrCreate(JVMID id) throws IOException {
    RJVM r = find(id);
    if (r != null) return r;
    int port = id.getPort(Protocol.getT3Protocol());
    if (port <= 0) throw new ConnectException("No listen port known for " + id);
    r = weblogic.interop.KernelImpl.connect(id.address(), port);
    if (!id.equals(r.getID())) {
      r.disconnect();
      throw new ConnectException("Server at " + id.getHostAddress() + ":" + port + " is not " + id);
    }
    return r;
  }

  /**
   * Enters a newly connected RJVM; it leaves when its peer is gone.
   */
  public void record(RJVM rjvm) {
    synchronized (rjvms) {
      rjvms.put(rjvm.getID(), rjvm);
    }
    rjvm.addPeerGoneListener(this);
  }

  public void peerGone(PeerGoneEvent e) {
    RJVM gone = e.getRJVM();
    synchronized (rjvms) {
      if (rjvms.get(gone.getID()) == gone) rjvms.remove(gone.getID());
    }
  }
}
