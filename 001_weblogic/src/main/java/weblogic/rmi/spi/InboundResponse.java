package weblogic.rmi.spi;

import java.io.IOException;

/**
 * The reply of a remote call; its input holds the result.
 */
public interface InboundResponse {
  MsgInput getMsgInput();

  void close() throws IOException;
}
