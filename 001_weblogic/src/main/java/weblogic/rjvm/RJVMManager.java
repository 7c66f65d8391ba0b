package weblogic.rjvm;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetAddress;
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
   * The live RJVM of the server that listens for t3 at addr:port, or null: a connection either
   * way serves calls both ways.
   */
  public RJVM find(InetAddress addr, int port) {
    synchronized (rjvms) {
      for (java.util.Iterator it = rjvms.values().iterator(); it.hasNext();) {
        RJVM r = (RJVM) it.next();
        if (!r.isDead() && r.getID().getPort(new Integer(0)) == port && r.getID().address().equals(addr)) return r;
      }
    }
    return null;
  }

  /**
   * The RJVM with this id, connecting to it at its address and t3 port when there is none yet.
   */
  public RJVM findOrCreate(JVMID id) throws IOException {
    RJVM r = find(id);
    if (r != null) return r;
    // Index 0 is the t3 port (Protocol.T3).
    int port = id.getPort(new Integer(0));
    if (port <= 0) throw new ConnectException("No listen port known for " + id);
    RJVM shared = find(id.address(), port);
    r = connect(id.address(), port);
    if (!id.equals(r.getID())) {
      if (r != shared) r.disconnect();
      throw new ConnectException("Server at " + id.getHostAddress() + ":" + port + " is not " + id);
    }
    return r;
  }

  /**
   * The connection to the JVM listening at addr:port: one alive already, else a t3 connection to
   * a server's port, else one through the interop protocol's kernel (looked up by name, as it is
   * loaded only where it is present).
   */
  static RJVM connect(InetAddress addr, int port) throws IOException {
    RJVM r = getRJVMManager().find(addr, port);
    if (r != null) return r;
    try {
      return ConnectionManager.connect(addr, port);
    } catch (ConnectException e) {
      throw e;
    } catch (IOException e) {
      // the port refused the t3 handshake: a peer of the interop protocol
    }
    try {
      Method m = Class.forName("weblogic.interop.KernelImpl").getMethod("connect", new Class[] { InetAddress.class, Integer.TYPE });
      return (RJVM) m.invoke(null, new Object[] { addr, new Integer(port) });
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof IOException) throw (IOException) t;
      if (t instanceof RuntimeException) throw (RuntimeException) t;
      if (t instanceof Error) throw (Error) t;
      throw new ConnectException(t.toString());
    } catch (Exception e) {
      throw new ConnectException("No transport to " + addr.getHostAddress() + ":" + port + ": " + e);
    }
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
