package weblogic.management.internal;

import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches incoming MBeanHome calls by the numbers of MBeanHomeImpl_WLStub's method table, reading
 * the arguments as the stub writes them (an int as such) and writing the result as the declared
 * return type.
 */
public final class MBeanHomeImpl_WLSkel extends Skeleton {
  private static final java.lang.reflect.Method[] methods = new MBeanHomeImpl_WLStub().wl_getMethods();

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    return RemoteMBeanServerImpl_WLSkel.dispatch(methods, sref, methodIndex, request, response);
  }
}
