package weblogic.socket;

import java.io.IOException;

/**
 * An incoming message is larger than the configured maximum.
 */
public class MaxMessageSizeExceededException extends IOException {
  public MaxMessageSizeExceededException(String message) {
    super(message);
  }
}
