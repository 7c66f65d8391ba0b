package weblogic.utils.collections;

import java.util.ArrayList;
import java.util.EmptyStackException;

/**
 * Unsynchronized last-in first-out stack with an initial capacity.
 */
public class Stack {
  private final ArrayList items;

  public Stack() {
    this(10);
  }

  public Stack(int capacity) {
    items = new ArrayList(capacity);
  }

  public void push(Object o) {
    items.add(o);
  }

  public Object pop() {
    if (items.isEmpty()) throw new EmptyStackException();
    return items.remove(items.size() - 1);
  }

  public Object peek() {
    if (items.isEmpty()) throw new EmptyStackException();
    return items.get(items.size() - 1);
  }

  public void clear() {
    items.clear();
  }

  public int size() {
    return items.size();
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }
}
