package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;

/**
 * A server address in the form t3://host:port, e.g. t3://localhost:7001.
 */
public final class ServerURL {
  private final String protocol;
  private final String host;
  private final int port;

  public ServerURL(String url) throws MalformedURLException {
    int i = url.indexOf("://");
    String rest = url;
    if (i >= 0) {
      protocol = url.substring(0, i);
      rest = url.substring(i + 3);
    } else {
      protocol = "t3";
    }
    int slash = rest.indexOf('/');
    if (slash >= 0) rest = rest.substring(0, slash);
    int colon = rest.lastIndexOf(':');
    if (colon < 0) throw new MalformedURLException("No port in " + url);
    host = rest.substring(0, colon);
    try {
      port = Integer.parseInt(rest.substring(colon + 1));
    } catch (NumberFormatException e) {
      throw new MalformedURLException("Bad port in " + url);
    }
    if (!"t3".equalsIgnoreCase(protocol)) throw new MalformedURLException("Unknown protocol in " + url);
  }

  /**
   * Connects to the server at this address (or finds the connection already open to it).
   */
  public RJVM findOrCreateRJVM() throws IOException {
    return RJVMManager.connect(InetAddress.getByName(host), port);
  }

  public String toString() {
    return protocol + "://" + host + ":" + port;
  }
}
