package weblogic.management;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.management.Notification;

import weblogic.management.internal.RemoteMBeanServerImpl_WLStub;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub of a notification listener in another JVM: its one call, number 0, hands the
 * notification and the handback on to the listener.
 */
public class RemoteNotificationListener_WLStub extends AbstractStub implements RemoteNotificationListener {
  static final Method[] methods = RemoteMBeanServerImpl_WLStub.table(RemoteNotificationListener.class);

  public RemoteNotificationListener_WLStub() {
  }

  public RemoteNotificationListener_WLStub(RemoteReference reference) throws RemoteException {
    super(reference);
  }

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  public void handleNotification(Notification notification, Object handback) {
    RemoteMBeanServerImpl_WLStub.call(ror, methods, 0, new Object[] { notification, handback });
  }
}
