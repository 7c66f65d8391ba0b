package weblogic.interop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Synchronized map from int keys to objects.
 */
class IndexMap {
  interface Function {
    void apply(int key, Object value);
  }

  private final HashMap map = new HashMap();

  synchronized void put(int key, Object value) {
    map.put(new Integer(key), value);
  }

  synchronized Object remove(int key) {
    return map.remove(new Integer(key));
  }

  /**
   * Applies f to each entry, outside the lock; entries added meanwhile may be missed.
   */
  void mapValues(Function f) {
    ArrayList entries;
    synchronized (this) {
      entries = new ArrayList(map.entrySet());
    }
    for (Iterator it = entries.iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      f.apply(((Integer) e.getKey()).intValue(), e.getValue());
    }
  }
}
