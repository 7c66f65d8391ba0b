package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

/**
 * Hands out the characters of registered readers in blocks, by id; a null
 * block means the reader is at its end.
 */
public class ReaderBlockGetterImpl implements ReaderBlockGetter {

  private int lastId = 0;
  private final Hashtable readers = new Hashtable();
  private final Hashtable sizes = new Hashtable();

  public synchronized int register(Reader r, int block_size) {
    if (block_size <= 0)
      throw new IllegalArgumentException("block size must be positive: " + block_size);
    lastId++;
    readers.put(new Integer(lastId), r);
    sizes.put(new Integer(lastId), new Integer(block_size));
    return lastId;
  }

  public char[] getBlock(int id) throws java.rmi.RemoteException {
    Reader r;
    int size;
    synchronized (this) {
      r = (Reader)readers.get(new Integer(id));
      if (r == null) return null;
      size = ((Integer)sizes.get(new Integer(id))).intValue();
    }
    synchronized (r) {
      char[] buf = new char[size];
      int n;
      try {
        n = r.read(buf);
      } catch (IOException e) {
        throw new java.rmi.RemoteException("error reading block for id " + id, e);
      }
      if (n < 0) return null;
      if (n == size) return buf;
      char[] c = new char[n];
      System.arraycopy(buf, 0, c, 0, n);
      return c;
    }
  }

  public void close(int id) {
    Reader r;
    synchronized (this) {
      r = (Reader)readers.remove(new Integer(id));
      sizes.remove(new Integer(id));
    }
    if (r != null) {
      try {
        r.close();
      } catch (IOException e) {
      }
    }
  }
}
