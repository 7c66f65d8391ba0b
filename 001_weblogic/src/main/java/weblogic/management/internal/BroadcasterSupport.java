package weblogic.management.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.ListenerNotFoundException;
import javax.management.MBeanNotificationInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

/**
 * Keeps the notification listeners of an MBean and delivers its
 * notifications to them. The listeners are not serialized with the MBean.
 */
public class BroadcasterSupport implements NotificationBroadcaster {

  private transient List listeners;

  private static class Entry {
    final NotificationListener listener;
    final NotificationFilter filter;
    final Object handback;

    Entry(NotificationListener listener, NotificationFilter filter, Object handback) {
      this.listener = listener;
      this.filter = filter;
      this.handback = handback;
    }
  }

  private synchronized List listeners() {
    if (listeners == null) listeners = new ArrayList();
    return listeners;
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter,
                                      Object handback)
  {
    if (listener == null) throw new IllegalArgumentException("null listener");
    synchronized (this) {
      listeners().add(new Entry(listener, filter, handback));
    }
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    boolean found = false;
    synchronized (this) {
      for (Iterator it = listeners().iterator(); it.hasNext(); ) {
        if (((Entry) it.next()).listener == listener) {
          it.remove();
          found = true;
        }
      }
    }
    if (!found) throw new ListenerNotFoundException("listener not registered");
  }

  public MBeanNotificationInfo[] getNotificationInfo() {
    return new MBeanNotificationInfo[0];
  }

  public void sendNotification(Notification notification) {
    Object[] entries;
    synchronized (this) {
      entries = listeners().toArray();
    }
    for (int i = 0; i < entries.length; i++) {
      Entry e = (Entry) entries[i];
      if (e.filter == null || e.filter.isNotificationEnabled(notification)) {
        e.listener.handleNotification(notification, e.handback);
      }
    }
  }
}
