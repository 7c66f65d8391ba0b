package weblogic.net.http;

/**
 * The handler of http URLs in the server. The JDK's HTTP client serves
 * them here, so there is nothing to install; init is the hook the server
 * calls at start.
 */
public class Handler {

  public static void init() {
  }
}
