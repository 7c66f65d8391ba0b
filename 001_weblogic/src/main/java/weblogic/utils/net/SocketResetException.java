package weblogic.utils.net;

import java.io.IOException;
import java.net.SocketException;

/**
 * A connection that the peer reset, or that ended without a requested close.
 */
public class SocketResetException extends SocketException {

  public SocketResetException() {
    super("Connection reset");
  }

  public SocketResetException(IOException cause) {
    super(cause.getMessage());
    initCause(cause);
  }

  /**
   * Tells whether an IO failure is a reset of the connection by the peer.
   */
  public static boolean isResetException(IOException ioe) {
    if (ioe instanceof SocketResetException) return true;
    String msg = ioe.getMessage();
    return msg != null && msg.indexOf("reset") != -1;
  }
}
