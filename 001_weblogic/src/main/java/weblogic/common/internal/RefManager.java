package weblogic.common.internal;

import java.util.Vector;

/**
 * Keeps references until they are flushed.
 */
public class RefManager {
  private final Vector refs = new Vector();

  public void add(Ref r) {
    refs.addElement(r);
  }

  public void remove(Ref r) {
    refs.removeElement(r);
  }

  public int size() {
    return refs.size();
  }

  /**
   * Flushes every reference still kept.
   */
  public void flushAll() {
    Object[] all = refs.toArray();
    for (int i = 0; i < all.length; i++) ((Ref) all[i]).flush();
  }
}
