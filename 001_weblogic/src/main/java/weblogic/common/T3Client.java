package weblogic.common;

/**
 * A client of a server, known by the server's URL.
 */
public class T3Client {
  private final String url;

  public T3Client(String url) {
    this.url = url;
  }

  public String getURL() {
    return url;
  }
}
