package weblogic.socket;

import java.net.Socket;

/**
 * A connection whose reading the SocketMuxer does: it reads into getBuffer() at
 * getBufferOffset(), reports the count with incrementBufferOffset(), and calls dispatch() once
 * isMessageComplete(); the connection asks for the next read with SocketMuxer.read().
 */
public interface MuxableSocket {
  byte[] getBuffer();

  int getBufferOffset();

  void incrementBufferOffset(int i) throws MaxMessageSizeExceededException;

  boolean isMessageComplete();

  void dispatch();

  void endOfStream();

  void hasException(Throwable t);

  Socket getSocket();

  Socket getRawSocket();

  int getIdleTimeoutSecs();

  int getCompleteMessageTimeoutSecs();

  int getMaxMessageSize();

  boolean isClosed();
}
