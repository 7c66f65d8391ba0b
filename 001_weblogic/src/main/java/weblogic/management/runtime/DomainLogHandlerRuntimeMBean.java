package weblogic.management.runtime;

/**
 * The administration server's collector of the domain log; servers register
 * with it so that their log notifications are forwarded to the domain log.
 */
public interface DomainLogHandlerRuntimeMBean extends RuntimeMBean {

  void registerToMe(String serverName, Integer managedPort, String managedHost, boolean reConnect);
}
