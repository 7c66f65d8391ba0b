package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

/**
 * A pool of reusable objects made by a factory. An object is taken with getInstance (a new one
 * is made when the pool is empty) and handed back with returnInstance; the pool keeps at most
 * its size of them and disposes of the rest.
 */
public class Pool {
  private final Factory factory;
  private final int size;
  private final Stack free = new Stack();
  private boolean closed;

  public Pool(Factory factory, int size) {
    this.factory = factory;
    this.size = size;
  }

  public Object getInstance() throws InvocationTargetException {
    synchronized (free) {
      if (!free.isEmpty()) return free.pop();
    }
    return factory.newInstance();
  }

  public void returnInstance(Object o) {
    synchronized (free) {
      if (!closed && free.size() < size) {
        free.push(o);
        return;
      }
    }
    factory.destroyInstance(o);
  }

  public void destroyInstance(Object o) {
    factory.destroyInstance(o);
  }

  public int getSize() {
    return size;
  }

  /**
   * Disposes of the pooled objects; objects returned later are disposed of too.
   */
  public void close() {
    Object[] all;
    synchronized (free) {
      closed = true;
      all = free.toArray();
      free.clear();
    }
    for (int i = 0; i < all.length; i++) factory.destroyInstance(all[i]);
  }
}
