package weblogic.iiop;

import weblogic.rjvm.MessageDispatcher;

/**
 * The factory that the socket manager loads by name: every accepted IIOP connection gets the
 * server's one GIOP dispatcher.
 */
public class MessageDispatcherFactoryImpl implements MessageDispatcherFactory {
  private static final MessageDispatcher dispatcher = new GIOPMessageDispatcher();

  public MessageDispatcher findOrCreateDispatcher() {
    return dispatcher;
  }
}
