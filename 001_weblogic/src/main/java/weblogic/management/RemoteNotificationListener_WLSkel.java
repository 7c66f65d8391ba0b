package weblogic.management;

import weblogic.management.internal.RemoteMBeanServerImpl_WLSkel;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches the calls of RemoteNotificationListener_WLStub to the listener.
 */
public final class RemoteNotificationListener_WLSkel extends Skeleton {

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    return RemoteMBeanServerImpl_WLSkel.dispatch(RemoteNotificationListener_WLStub.methods, sref, methodIndex, request, response);
  }
}
