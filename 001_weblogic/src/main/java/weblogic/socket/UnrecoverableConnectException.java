package weblogic.socket;

import java.io.IOException;

/**
 * A connection was refused in a way that retrying will not mend.
 */
public class UnrecoverableConnectException extends IOException {
  public UnrecoverableConnectException(String message) {
    super(message);
  }
}
