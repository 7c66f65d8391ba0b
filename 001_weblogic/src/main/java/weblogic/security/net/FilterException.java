package weblogic.security.net;

import java.io.IOException;

/**
 * A connection filter refused a connection.
 */
public class FilterException extends IOException {
  public FilterException(String message) {
    super(message);
  }
}
