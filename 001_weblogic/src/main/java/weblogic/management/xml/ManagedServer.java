package weblogic.management.xml;

/**
 * A managed server that the administration server knew to be running: its
 * name and where it listens.
 */
public class ManagedServer {

  private String serverName;
  private String listenAddress;
  private String listenPort;

  public String getServerName() { return serverName; }

  public void setServerName(String serverName) { this.serverName = serverName; }

  public String getListenAddress() { return listenAddress; }

  public void setListenAddress(String listenAddress) { this.listenAddress = listenAddress; }

  public String getListenPort() { return listenPort; }

  public void setListenPort(String listenPort) { this.listenPort = listenPort; }
}
