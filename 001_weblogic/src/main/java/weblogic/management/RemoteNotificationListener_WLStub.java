package weblogic.management;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.management.Notification;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Stub of a notification listener in another JVM (the stub of every class whose one remote
 * interface is RemoteNotificationListener). Call 0 is handleNotification.
 */
public class RemoteNotificationListener_WLStub extends AbstractStub
  implements RemoteNotificationListener, Remote, Externalizable, Stub {
  private static final Method[] methods = new Method[1];

  static {
    try {
      methods[0] = RemoteNotificationListener.class.getMethod("handleNotification",
        new Class[] { Notification.class, Object.class });
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError(e.toString());
    }
  }

  public RemoteNotificationListener_WLStub() {
  }

  public RemoteNotificationListener_WLStub(RemoteReference reference) throws RemoteException {
    super(reference);
  }

  protected int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  public void handleNotification(Notification notification, Object handback) {
    try {
      ror.invoke(this, methods[0], new Object[] { notification, handback }, 0);
    } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }
}
