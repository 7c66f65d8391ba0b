package weblogic.rmi.utils.enumerations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Exports an enumeration so that it can be walked from another JVM a batch at a time.
 */
public class BatchingEnumerationBase implements RemoteBatchingEnumeration {
  private final Enumeration source;

  public BatchingEnumerationBase(Enumeration source) {
    this.source = source;
  }

  public synchronized boolean hasMoreElements() {
    return source.hasMoreElements();
  }

  /**
   * The next elements, at most size of them; none when the enumeration is at its end.
   */
  public synchronized Enumeration nextBatch(int size) {
    ArrayList batch = new ArrayList();
    while (batch.size() < size && source.hasMoreElements()) batch.add(source.nextElement());
    return new Batch(batch.toArray());
  }

  /**
   * A batch as it travels: the elements themselves.
   */
  static final class Batch implements Enumeration, Serializable {
    private static final long serialVersionUID = 1L;
    private final Object[] elements;
    private int next;

    Batch(Object[] elements) {
      this.elements = elements;
    }

    public boolean hasMoreElements() {
      return next < elements.length;
    }

    public Object nextElement() {
      if (next >= elements.length) throw new NoSuchElementException();
      return elements[next++];
    }
  }
}
