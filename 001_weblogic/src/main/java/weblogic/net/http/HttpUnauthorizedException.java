package weblogic.net.http;

import java.io.IOException;

/**
 * A server or proxy asked for authentication that the client cannot give.
 */
public class HttpUnauthorizedException extends IOException {
  public HttpUnauthorizedException(String msg) {
    super(msg);
  }
}
