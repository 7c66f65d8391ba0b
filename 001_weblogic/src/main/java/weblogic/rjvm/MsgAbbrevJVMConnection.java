package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;

/**
 * A connection to another JVM over some protocol: it carries whole messages, sent with sendMsg
 * and handed on arrival to its dispatcher.
 */
public abstract class MsgAbbrevJVMConnection {
  private MessageDispatcher dispatcher;

  public abstract void connect(InetAddress host, int port) throws IOException;

  public abstract Protocol getProtocol();

  public abstract void setProtocol(Protocol protocol);

  public abstract void sendMsg(OutgoingMessage msg) throws IOException;

  public abstract void dispatch();

  public abstract void close();

  public synchronized MessageDispatcher getDispatcher() {
    return dispatcher;
  }

  /**
   * Messages that arrived before there was a dispatcher are dispatched as soon as there is one.
   */
  public void setDispatcher(MessageDispatcher dispatcher) {
    synchronized (this) {
      this.dispatcher = dispatcher;
    }
    if (dispatcher != null) dispatch();
  }
}
