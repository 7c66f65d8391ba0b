package weblogic.t3.srvr;

import weblogic.event.server.EventMessage;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The server's event registrations: listeners by topic. A message goes to the listeners of its
 * topic and of every enclosing topic (WEBLOGIC.COMMANDS also reaches WEBLOGIC).
 */
public final class EventManager {
  private static EventManager singleton = null;
  private final Hashtable listeners = new Hashtable();
  private boolean initialized = false;

  /**
   * What a registration receives.
   */
  public interface Listener {
    void eventOccurred(EventMessage message);
  }

  private EventManager() {
  }

  public static synchronized EventManager getEventManager() {
    if (singleton == null) singleton = new EventManager();
    return singleton;
  }

  public synchronized void init() {
    initialized = true;
  }

  public synchronized boolean isInitialized() {
    return initialized;
  }

  public synchronized void register(String topic, Listener l) {
    Vector v = (Vector) listeners.get(topic);
    if (v == null) listeners.put(topic, v = new Vector());
    v.addElement(l);
  }

  public synchronized void unregister(String topic, Listener l) {
    Vector v = (Vector) listeners.get(topic);
    if (v != null) v.removeElement(l);
  }

  /**
   * Hands the message to each listener of its topics; returns how many received it.
   */
  public int deliver(EventMessage m) {
    Vector targets = new Vector();
    synchronized (this) {
      String topic = m.getTopic();
      while (topic != null) {
        Vector v = (Vector) listeners.get(topic);
        if (v != null) targets.addAll(v);
        int i = topic.lastIndexOf('.');
        topic = i < 0 ? null : topic.substring(0, i);
      }
    }
    for (int i = 0; i < targets.size(); i++) ((Listener) targets.elementAt(i)).eventOccurred(m);
    return targets.size();
  }
}
