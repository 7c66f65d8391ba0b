package weblogic.workspace.server;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A named store of objects that a service shares on the server.
 */
public class Workspace {

  private final String name;
  private final Hashtable store = new Hashtable();

  public Workspace(String name) {
    this.name = name;
  }

  /**
   * The workspace of a server, with the server's configuration stored under "config".
   */
  public Workspace(String name, Object config) {
    this(name);
    if (config != null) store("config", config);
  }

  public String getName() {
    return name;
  }

  public void store(String key, Object o) {
    store.put(key, o);
  }

  public Object fetch(String key) {
    return key == null ? null : store.get(key);
  }

  public Object remove(String key) {
    return store.remove(key);
  }

  public Enumeration keys() {
    return store.keys();
  }

  public int size() {
    return store.size();
  }
}
