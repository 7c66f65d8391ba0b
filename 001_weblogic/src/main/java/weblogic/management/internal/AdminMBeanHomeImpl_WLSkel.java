package weblogic.management.internal;

import java.lang.reflect.Method;

/**
 * Dispatches the calls of AdminMBeanHomeImpl_WLStub by the numbers of its method table.
 */
public final class AdminMBeanHomeImpl_WLSkel extends MethodTableSkeleton {
  private static Method[] methods;

  protected Method[] methods() {
    if (methods == null) methods = new AdminMBeanHomeImpl_WLStub().wl_getMethods();
    return methods;
  }
}
