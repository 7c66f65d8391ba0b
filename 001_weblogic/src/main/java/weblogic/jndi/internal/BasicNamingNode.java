package weblogic.jndi.internal;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;

/**
 * A naming tree of its own held in memory, not part of the server's tree: the deployer makes one
 * for each bean's java:comp environment.
 */
public class BasicNamingNode {
  private final EnvironmentContext tree = new EnvironmentContext();

  /** The tree's root, with env as its environment. */
  public Context getContext(Hashtable env) {
    for (Enumeration e = env.keys(); e.hasMoreElements();) {
      Object k = e.nextElement();
      tree.addToEnvironment((String) k, env.get(k));
    }
    return tree;
  }
}
