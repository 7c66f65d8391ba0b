package weblogic.management.internal;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;
import javax.management.NotificationListener;

import weblogic.utils.Debug;

/**
 * Listens to the ServerDebug MBean of this server and hands each changed
 * debug flag on to the debug settings of the server.
 */
public class DebugConfigurationListener implements NotificationListener {

  public void handleNotification(Notification notification, Object handback) {
    if (notification instanceof AttributeChangeNotification) {
      AttributeChangeNotification acn = (AttributeChangeNotification) notification;
      Debug.attributeChangeNotification("weblogic." + acn.getAttributeName(),
                                        acn.getOldValue(), acn.getNewValue());
    }
  }
}
