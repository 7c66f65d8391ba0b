package weblogic.jdbc.common.internal;

import java.security.Principal;
import java.util.Hashtable;

import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCMultiPoolMBean;

/**
 * A pool of pools: a connection is reserved from its member pools in their
 * order. With high availability the first member that has one gives it; with
 * load balancing the members take turns.
 */
public class MultiPool {

  private static final Hashtable multiPools = new Hashtable();

  private final String name;
  private final String[] pools;
  private final boolean loadBalance;
  private int next = 0;

  public MultiPool(JDBCMultiPoolMBean mbean) {
    name = mbean.getName();
    JDBCConnectionPoolMBean[] list = mbean.getPoolList();
    pools = new String[list == null ? 0 : list.length];
    for (int i = 0; i < pools.length; i++) pools[i] = list[i].getName();
    loadBalance = mbean.isLoadBalance();
    multiPools.put(name, this);
  }

  public static MultiPool getMultiPool(String name) {
    return name == null ? null : (MultiPool)multiPools.get(name);
  }

  public static void remove(String name) {
    multiPools.remove(name);
  }

  /**
   * A connection of the first member pool that has one; each member is asked
   * without waiting, then the first is waited on as asked.
   */
  public ConnectionEnv findPool(Principal p, int secs, boolean wait) throws Exception {
    if (pools.length == 0) throw new java.sql.SQLException("MultiPool " + name + " has no pools");
    int start;
    synchronized (this) {
      start = loadBalance ? next % pools.length : 0;
      next = (start + 1) % pools.length;
    }
    Exception last = null;
    for (int i = 0; i < pools.length; i++) {
      try {
        ConnectionEnv ce = ConnectionPool.reserveNoWait(p, pools[(start + i) % pools.length]);
        if (ce != null) return ce;
      } catch (Exception e) {
        last = e;
      }
    }
    if (wait) {
      String first = pools[start % pools.length];
      return secs == 0 ? ConnectionPool.reserve(p, first) : ConnectionPool.reserveWaitSecs(p, first, secs);
    }
    if (last != null) throw last;
    throw new java.sql.SQLException("No connection available in MultiPool " + name);
  }
}
