package weblogic.iiop;

import weblogic.rjvm.MessageDispatcher;

/**
 * Gives the dispatcher that receives the messages of an accepted IIOP connection; null when the
 * server takes no IIOP connection.
 */
public interface MessageDispatcherFactory {
  MessageDispatcher findOrCreateDispatcher();
}
