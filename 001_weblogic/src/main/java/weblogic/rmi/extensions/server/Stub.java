package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

/**
 * Marks a generated client stub; it lists the remote methods it forwards, by slot.
 */
public interface Stub {
  Method[] wl_getMethods();
}
