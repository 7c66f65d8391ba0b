package weblogic.rjvm;

import java.io.IOException;
import java.rmi.RemoteException;

import weblogic.common.internal.Replacer;
import weblogic.security.MD5RandomBitsSource;
import weblogic.security.RandomBitsSource;
import weblogic.rmi.internal.OIDManager;

/**
 * This JVM seen as one of the RJVMs: its id, its receivers, and the replacer that turns exported
 * objects into stubs on the way out and stubs of local objects back into local ones on the way in.
 */
public final class LocalRJVM implements RJVM {
  private static LocalRJVM localRJVM;

  private final InvokableFinder finder = new InvokableFinder();
  private final Replacer replacer = new Replacer() {
    public Object replaceObject(Object o) throws IOException {
      return OIDManager.getOIDManager().replaceObject(o);
    }

    public Object resolveObject(Object o) throws IOException {
      return OIDManager.getOIDManager().resolveObject(o);
    }
  };

  private MD5RandomBitsSource secureRandom;

  private LocalRJVM() {
  }

  public static synchronized LocalRJVM getLocalRJVM() {
    if (localRJVM == null) localRJVM = new LocalRJVM();
    return localRJVM;
  }

  public JVMID getID() {
    return JVMID.localID();
  }

  /**
   * The JVM's random source for keys, seeded once.
   */
  public synchronized RandomBitsSource getSecureRandom() {
    if (secureRandom == null) {
      secureRandom = new MD5RandomBitsSource();
      secureRandom.seed();
    }
    return secureRandom;
  }

  public InvokableFinder getFinder() {
    return finder;
  }

  public Replacer getReplacer() {
    return replacer;
  }

  public ClassLoader getClassLoader() {
    return Thread.currentThread().getContextClassLoader();
  }

  public Object getColocatedServices() throws RemoteException {
    return null;
  }

  public boolean isDead() {
    return false;
  }

  public boolean isUnresponsive() {
    return false;
  }

  /**
   * Calls to this JVM go straight to their server reference, never through a stream.
   */
  public RequestStream getRequestStream() {
    return null;
  }

  public void addPeerGoneListener(PeerGoneListener l) {
  }

  public void removePeerGoneListener(PeerGoneListener l) {
  }

  public void disconnect() {
  }

  public void messageReceived() {
  }

  public String toString() {
    return "LocalRJVM[" + getID() + "]";
  }
}
