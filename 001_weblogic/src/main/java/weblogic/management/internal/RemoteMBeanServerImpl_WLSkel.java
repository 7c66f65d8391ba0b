package weblogic.management.internal;

import java.lang.reflect.Method;

/**
 * Dispatches the calls of RemoteMBeanServerImpl_WLStub by the numbers of its method table.
 */
public final class RemoteMBeanServerImpl_WLSkel extends MethodTableSkeleton {
  protected Method[] methods() {
    return new RemoteMBeanServerImpl_WLStub().wl_getMethods();
  }
}
