package weblogic.management;

import java.lang.reflect.Method;

import weblogic.management.internal.MethodTableSkeleton;

/**
 * Dispatches the calls of RemoteNotificationListener_WLStub to the listener.
 */
public final class RemoteNotificationListener_WLSkel extends MethodTableSkeleton {
  protected Method[] methods() {
    return new RemoteNotificationListener_WLStub().wl_getMethods();
  }
}
