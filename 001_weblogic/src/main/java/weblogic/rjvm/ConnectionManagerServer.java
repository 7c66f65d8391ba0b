package weblogic.rjvm;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The connection managers of this JVM's live t3 connections.
 */
public final class ConnectionManagerServer {
  private static final ArrayList managers = new ArrayList();

  private ConnectionManagerServer() {
  }

  static void add(ConnectionManager cm) {
    synchronized (managers) {
      managers.add(cm);
    }
  }

  static void remove(ConnectionManager cm) {
    synchronized (managers) {
      managers.remove(cm);
    }
  }

  public static Iterator getConnectionManagers() {
    synchronized (managers) {
      return new ArrayList(managers).iterator();
    }
  }
}
