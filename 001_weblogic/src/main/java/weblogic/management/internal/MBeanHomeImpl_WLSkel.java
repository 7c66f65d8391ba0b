package weblogic.management.internal;

import java.lang.reflect.Method;

/**
 * Dispatches the calls of MBeanHomeImpl_WLStub by the numbers of its method table.
 */
public final class MBeanHomeImpl_WLSkel extends MethodTableSkeleton {
  private static Method[] methods;

  protected Method[] methods() {
    if (methods == null) methods = new MBeanHomeImpl_WLStub().wl_getMethods();
    return methods;
  }
}
