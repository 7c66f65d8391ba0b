package weblogic.t3.srvr;

import java.util.Hashtable;

/**
 * A named context in which server work runs, with values kept by name.
 */
public final class ExecutionContext {
  private final String name;
  private final Hashtable values = new Hashtable();

  public ExecutionContext(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void put(String key, Object value) {
    values.put(key, value);
  }

  public Object get(String key) {
    return values.get(key);
  }

  public String toString() {
    return name;
  }
}
