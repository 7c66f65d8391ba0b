package weblogic.rmi.spi;

import java.io.IOException;

/**
 * The reply to an OutboundRequest.
 */
public interface InboundResponse {
  public MsgInput getMsgInput();

  public Throwable getThrowable();

  public Object getTxContext();

  public void close() throws IOException;
}
