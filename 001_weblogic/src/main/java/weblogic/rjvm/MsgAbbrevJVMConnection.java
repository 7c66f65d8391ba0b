package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;

import weblogic.utils.BubblingAbbrever;

/**
 * A connection to another JVM over some protocol: it carries whole messages, sent with sendMsg
 * and handed on arrival to its dispatcher.
 */
public abstract class MsgAbbrevJVMConnection {
  private static final int STRINGS = 254;

  private MessageDispatcher dispatcher;
  private long bytesReceived;
  private long bytesSent;
  private long messagesReceived;
  private long messagesSent;
  private final BubblingAbbrever stringsInbound = new BubblingAbbrever(STRINGS);
  private final BubblingAbbrever stringsOutbound = new BubblingAbbrever(STRINGS);
  /** Users are not abbreviated on this connection; the table stays empty. */
  private final BubblingAbbrever usersInbound = new BubblingAbbrever(0);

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

  synchronized void countReceived(int bytes) {
    messagesReceived++;
    bytesReceived += bytes;
  }

  synchronized void countSent(int bytes) {
    messagesSent++;
    bytesSent += bytes;
  }

  public synchronized long getBytesReceived() {
    return bytesReceived;
  }

  public synchronized long getBytesSent() {
    return bytesSent;
  }

  public synchronized long getMessagesReceived() {
    return messagesReceived;
  }

  public synchronized long getMessagesSent() {
    return messagesSent;
  }

  /**
   * The strings that came abbreviated on this connection.
   */
  public BubblingAbbrever getStringTableInbound() {
    return stringsInbound;
  }

  /**
   * The strings that went abbreviated on this connection.
   */
  public BubblingAbbrever getStringTableOutbound() {
    return stringsOutbound;
  }

  public BubblingAbbrever getUserTableInbound() {
    return usersInbound;
  }
}
