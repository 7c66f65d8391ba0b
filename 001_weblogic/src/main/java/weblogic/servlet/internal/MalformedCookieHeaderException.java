package weblogic.servlet.internal;

/**
 * A Cookie or Set-Cookie header that cannot be read.
 */
public class MalformedCookieHeaderException extends Exception {
  public MalformedCookieHeaderException(String msg) {
    super(msg);
  }
}
