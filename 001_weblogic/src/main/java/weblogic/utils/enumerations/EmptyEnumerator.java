package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An enumeration of nothing.
 */
public class EmptyEnumerator implements Enumeration, Iterator {
  public boolean hasMoreElements() { return false; }
  public Object nextElement() { throw new NoSuchElementException(); }
  public boolean hasNext() { return false; }
  public Object next() { throw new NoSuchElementException(); }
  public void remove() { throw new UnsupportedOperationException(); }
}
