package weblogic.rjvm;

import java.io.IOException;
import java.util.EventObject;

/**
 * The remote JVM that was lost, and why.
 */
public class PeerGoneEvent extends EventObject {
  private final IOException reason;

  public PeerGoneEvent(RJVM rjvm, IOException reason) {
    super(rjvm);
    this.reason = reason;
  }

  public RJVM getRJVM() {
    return (RJVM) getSource();
  }

  public IOException getReason() {
    return reason;
  }

  public String toString() {
    return "Peer gone: " + getSource() + (reason == null ? "" : ": " + reason);
  }
}
