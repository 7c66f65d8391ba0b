package weblogic.ejb20.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the iterators added to it one after the other.
 */
public class MultiIterator implements Iterator {
  private final List iterators = new ArrayList();
  private int current = 0;

  public void addIterator(Iterator it) {
    iterators.add(it);
  }

  public boolean hasNext() {
    while (current < iterators.size()) {
      if (((Iterator) iterators.get(current)).hasNext()) return true;
      current++;
    }
    return false;
  }

  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    return ((Iterator) iterators.get(current)).next();
  }

  public void remove() {
    ((Iterator) iterators.get(current)).remove();
  }
}
