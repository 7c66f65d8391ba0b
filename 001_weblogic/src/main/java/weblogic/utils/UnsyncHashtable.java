package weblogic.utils;

import java.util.Hashtable;

/**
 * A hash table for use by one thread at a time.
 */
public class UnsyncHashtable extends Hashtable {
  public UnsyncHashtable() {
  }
}
