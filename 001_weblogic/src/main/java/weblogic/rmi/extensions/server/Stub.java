package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

/**
 * A generated client stub: the remote methods in index order and the reference they go through.
 */
public interface Stub extends Remote {
  public Method[] wl_getMethods();

  public RemoteReference wl_getRemoteReference();

  public void wl_setRemoteReference(RemoteReference ref);
}
