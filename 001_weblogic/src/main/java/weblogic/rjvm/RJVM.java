package weblogic.rjvm;

import java.rmi.RemoteException;

/**
 * An RJVM represents a VM that we are connected to. In generic terms it
 * represents a reference to a remote JVM.
 *
 */
public interface RJVM {

  /**
   * A listener added here stays registered until passed to removePeerGoneListener.
   */
  public void addPeerGoneListener(PeerGoneListener l);

  public void removePeerGoneListener(PeerGoneListener l);

  public void disconnect();

  /**
   * Get the id for this remote JVM.
   *
   * @return the JVMID for the remote JVM
   */
  public JVMID getID();

  /**
   * Get the colocated services for this connection
   *
   * @return Services
   */
  public Object getColocatedServices() throws RemoteException;

  /**
   * Returns true if the peer is dead or unreachable.
   *
   * @return true if the peer is dead or unreachable
   */
  public boolean isDead();

  /**
   * Return whether this RJVM has not received a heartbeat from the
   * peer recently.
   *
   * @return true if no heartbeat has been received recently
   */
  public boolean isUnresponsive();

  /**
   * Get this RJVMs request stream.
   *
   * @return this RJVMs request stream
   */
  public RequestStream getRequestStream();

  /**
   * Record the fact that a message has been received. This method should
   * be called every time a message arrives from the associated RJVM.
   */
  public void messageReceived();

  /**
   * This method should return an finder that can be used to locate
   * services on the remote JVM.
   *
   * @see InvokableFinder
   *
   * @return an finder that can be used to locate services
   */
  public InvokableFinder getFinder();

  /**
   * This method should return a ClassLoader for this JVM. The
   * ClassLoader can be used to load any classes found (for example)
   * in stubs or method signatures.
   *
   * @return ClassLoader for this JVM
   */
  ClassLoader getClassLoader();
}
