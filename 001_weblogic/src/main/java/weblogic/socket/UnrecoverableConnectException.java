package weblogic.socket;

import java.io.IOException;

/**
 * A peer refused a connection for a reason that another try will not change.
 */
public class UnrecoverableConnectException extends IOException {
  public UnrecoverableConnectException(String message) {
    super(message);
  }
}
