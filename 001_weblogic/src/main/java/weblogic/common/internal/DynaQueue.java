package weblogic.common.internal;

import java.util.LinkedList;

/**
 * A first-in first-out queue of bounded capacity that can be resized. get() takes without
 * waiting; getW() waits for an element, for at most the given milliseconds when one is given,
 * and gives null when the wait ends without one.
 */
public class DynaQueue {
  private final String name;
  private final LinkedList items = new LinkedList();
  private int capacity;

  public DynaQueue(String name, int capacity) {
    this.name = name;
    this.capacity = capacity;
  }

  public synchronized boolean empty() {
    return items.isEmpty();
  }

  public synchronized int size() {
    return items.size();
  }

  public synchronized int capacity() {
    return capacity;
  }

  /**
   * Changes the capacity by the given number of places (negative to shrink).
   */
  public synchronized void resize(int howMuch) {
    capacity = Math.max(0, capacity + howMuch);
  }

  public synchronized void put(Object o) throws QueueFullException {
    if (items.size() >= capacity) throw new QueueFullException("Queue " + name + " is full at " + capacity);
    items.addLast(o);
    notify();
  }

  public synchronized Object get() {
    return items.isEmpty() ? null : items.removeFirst();
  }

  public synchronized Object getW() {
    while (items.isEmpty()) {
      try {
        wait();
      } catch (InterruptedException e) {
        return null;
      }
    }
    return items.removeFirst();
  }

  public synchronized Object getW(long millis) {
    long end = System.currentTimeMillis() + millis;
    while (items.isEmpty()) {
      long left = end - System.currentTimeMillis();
      if (left <= 0) return null;
      try {
        wait(left);
      } catch (InterruptedException e) {
        return null;
      }
    }
    return items.removeFirst();
  }

  public String toString() {
    return name;
  }
}
