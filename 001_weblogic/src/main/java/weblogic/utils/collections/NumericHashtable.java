package weblogic.utils.collections;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Synchronized map from int keys (e.g. native file descriptors) to objects. A clone is an
 * independent copy of the mappings.
 */
public class NumericHashtable implements Cloneable {
  private Hashtable map;

  public NumericHashtable() {
    map = new Hashtable();
  }

  public Object put(int key, Object value) {
    return map.put(new Integer(key), value);
  }

  public Object get(int key) {
    return map.get(new Integer(key));
  }

  public Object remove(int key) {
    return map.remove(new Integer(key));
  }

  public int size() {
    return map.size();
  }

  public Enumeration elements() {
    return map.elements();
  }

  public Object clone() {
    try {
      NumericHashtable copy = (NumericHashtable) super.clone();
      copy.map = (Hashtable) map.clone();
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }
}
