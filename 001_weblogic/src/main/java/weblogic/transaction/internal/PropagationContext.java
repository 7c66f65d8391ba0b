package weblogic.transaction.internal;

import java.io.Serializable;

import javax.transaction.xa.Xid;

/**
 * What goes with a transaction from server to server: its id, name and the
 * time it has left.
 */
public class PropagationContext implements Serializable {

  private final XidImpl xid;
  private final String name;
  private final long timeToLiveMillis;

  public PropagationContext(TransactionImpl tx) {
    this.xid = (XidImpl)tx.getXID();
    this.name = tx.getName();
    this.timeToLiveMillis = tx.getTimeToLiveMillis();
  }

  public Xid getXid() {
    return xid;
  }

  public String getName() {
    return name;
  }

  public long getTimeToLiveMillis() {
    return timeToLiveMillis;
  }
}
