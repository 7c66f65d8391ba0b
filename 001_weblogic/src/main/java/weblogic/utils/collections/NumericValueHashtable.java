package weblogic.utils.collections;

import java.util.Hashtable;

/**
 * Synchronized map from objects to long values. An absent key reads as 0.
 */
public class NumericValueHashtable {
  private final Hashtable map = new Hashtable();

  public long put(Object key, long value) {
    return toLong(map.put(key, new Long(value)));
  }

  public long get(Object key) {
    return toLong(map.get(key));
  }

  public long remove(Object key) {
    return toLong(map.remove(key));
  }

  private static long toLong(Object value) {
    return value == null ? 0 : ((Long) value).longValue();
  }
}
