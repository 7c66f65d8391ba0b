package weblogic.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * A table of the strings a connection sends often, kept the same on both ends: a string in the
 * table travels as its index; a string not in it travels in full (its abbreviation is then
 * getCapacity() + 1) and enters the table at its last place. A string found moves one place up,
 * so frequent strings bubble to the front. The receiver follows with getValue and getAbbrev.
 */
public final class BubblingAbbrever {
  private final Object[] table;
  private int size;

  public BubblingAbbrever(int capacity) {
    table = new Object[capacity + 1];
  }

  /**
   * The highest index a string in the table can have.
   */
  public int getCapacity() {
    return table.length - 1;
  }

  /**
   * The index of s in the table, or getCapacity() + 1 when s was not there (it is then entered).
   */
  public int getAbbrev(Object s) {
    for (int i = 0; i < size; i++) {
      if (table[i].equals(s)) return bubble(i);
    }
    if (size < table.length) {
      table[size++] = s;
    } else {
      table[table.length - 1] = s;
    }
    return getCapacity() + 1;
  }

  /**
   * The string at index i, which then moves as getAbbrev moved it on the sending end.
   */
  public Object getValue(int i) {
    Object v = table[i];
    bubble(i);
    return v;
  }

  private int bubble(int i) {
    if (i > 0) {
      Object t = table[i - 1];
      table[i - 1] = table[i];
      table[i] = t;
    }
    return i;
  }

  /**
   * The strings in the table now.
   */
  public synchronized Set getKeySet() {
    HashSet keys = new HashSet();
    for (int i = 0; i < size; i++) keys.add(table[i]);
    return keys;
  }
}
