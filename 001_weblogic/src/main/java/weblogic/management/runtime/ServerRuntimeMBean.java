package weblogic.management.runtime;

/**
 * The running state of one server: where it listens, and its link to the
 * administration server.
 */
public interface ServerRuntimeMBean extends RuntimeMBean {

  String getListenAddress();

  int getListenPort();

  /** The administration server's host, as host or host/address. */
  String getAdminServerHost();

  int getAdminServerListenPort();

  void reconnectToAdminServer();
}
