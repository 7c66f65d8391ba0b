package weblogic.management;

import java.rmi.Remote;

import javax.management.NotificationListener;

/**
 * A notification listener that may live in another JVM.
 */
public interface RemoteNotificationListener extends NotificationListener, Remote {
}
