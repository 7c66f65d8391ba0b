package weblogic.rmi.utils.enumerations;

import java.rmi.Remote;
import java.util.Enumeration;

/**
 * An enumeration in another JVM, fetched a batch of elements at a time.
 */
public interface RemoteBatchingEnumeration extends Remote {
  public boolean hasMoreElements();

  public Enumeration nextBatch(int size);
}
