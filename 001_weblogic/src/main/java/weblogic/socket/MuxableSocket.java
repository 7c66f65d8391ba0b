package weblogic.socket;

import java.net.Socket;

/**
 * A connection whose incoming bytes the socket muxer reads: into the buffer the connection
 * offers, after which the connection dispatches the messages that are complete.
 */
public interface MuxableSocket {
  public Socket getSocket();

  public Socket getRawSocket();

  public byte[] getBuffer();

  public int getBufferOffset();

  public void incrementBufferOffset(int count) throws MaxMessageSizeExceededException;

  public boolean isMessageComplete();

  public void dispatch();

  public void endOfStream();

  public void hasException(Throwable t);

  public int getIdleTimeoutSecs();

  public int getCompleteMessageTimeoutSecs();

  public int getMaxMessageSize();

  public boolean isClosed();
}
