package weblogic.rjvm;

import java.util.HashMap;

/**
 * The receivers of a JVM, by object id.
 */
public class InvokableFinder {
  private final HashMap invokables = new HashMap();

  public synchronized void put(int oid, RemoteInvokable invokable) {
    invokables.put(new Integer(oid), invokable);
  }

  public synchronized RemoteInvokable lookupRemoteInvokable(int oid) {
    return (RemoteInvokable) invokables.get(new Integer(oid));
  }

  public synchronized RemoteInvokable remove(int oid) {
    return (RemoteInvokable) invokables.remove(new Integer(oid));
  }
}
