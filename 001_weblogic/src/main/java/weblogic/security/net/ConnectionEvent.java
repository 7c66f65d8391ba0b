package weblogic.security.net;

import java.net.InetAddress;

/**
 * A connection for a filter to judge: the remote address and port, the local port and the
 * protocol ("t3", "t3s", "HTTP", "HTTPS", "GIOP", "GIOPS").
 */
public class ConnectionEvent {
  private final InetAddress remoteAddress;
  private final int remotePort;
  private final int localPort;
  private final String protocol;

  public ConnectionEvent(InetAddress remoteAddress, int remotePort, int localPort, String protocol) {
    this.remoteAddress = remoteAddress;
    this.remotePort = remotePort;
    this.localPort = localPort;
    this.protocol = protocol;
  }

  public InetAddress getRemoteAddress() {
    return remoteAddress;
  }

  public int getRemotePort() {
    return remotePort;
  }

  public int getLocalPort() {
    return localPort;
  }

  public String getProtocol() {
    return protocol;
  }

  public String toString() {
    return protocol + " from " + remoteAddress + ":" + remotePort + " to port " + localPort;
  }
}
