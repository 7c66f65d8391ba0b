package weblogic.rjvm;

import java.rmi.RemoteException;

/**
 * RJVM stand-in that delegates its finder, ID and colocated services
 * to the local RJVM and does nothing for connection handling.
 */
public class IIOPSingletonRJVM
    implements RJVM
{
    /**
     * Read once when the class initializes; a local RJVM set later is never picked up.
     */
    private static RJVM localRJVM = RJVMManager.getLocalRJVM();

    public ClassLoader getClassLoader() {
        return null;
    }
    public Object getColocatedServices() throws RemoteException {
        return localRJVM.getColocatedServices();
    }
    public InvokableFinder getFinder() {
        return localRJVM.getFinder();
    }
    public JVMID getID() {
        return localRJVM.getID();
    }
    public boolean isDead() {
        // Never reports dead or unresponsive, so the peer-gone listeners are dropped rather than
        // kept.
        return false;
    }
    public boolean isUnresponsive() {
        return false;
    }
    public void disconnect() {
        return;
    }
    /**
     * Callers get null here and must not send requests through this RJVM.
     */
    public RequestStream getRequestStream() {
        return null;
    }
    public void addPeerGoneListener(PeerGoneListener listener) { }
    public void removePeerGoneListener(PeerGoneListener listener) { }
    public void messageReceived() {}
}
