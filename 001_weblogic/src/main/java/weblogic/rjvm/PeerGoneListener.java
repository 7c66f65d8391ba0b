package weblogic.rjvm;

import java.util.EventListener;

/**
 * Told when the connection to a remote JVM is lost.
 */
public interface PeerGoneListener extends EventListener {
  public void peerGone(PeerGoneEvent e);
}
