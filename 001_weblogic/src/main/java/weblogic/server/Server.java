package weblogic.server;

import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;

/**
 * This server's settings that other services read.
 */
public final class Server {

  /**
   * The security settings of the server.
   */
  public static final class SecurityConfig {
    public String getSystemUser() {
      String u = weblogic.security.internal.ServerAuthenticate.getUsername();
      return u != null ? u : System.getProperty("weblogic.system.user", "system");
    }
  }

  private static final SecurityConfig securityConfig = new SecurityConfig();

  private static ServerMBean config = null;

  /**
   * Takes the configuration of this server from the administration service.
   */
  public static void initialize() {
    config = Admin.getLocalServer();
  }

  public static ServerMBean getConfig() {
    return config;
  }

  public static SecurityConfig getSecurityConfig() {
    return securityConfig;
  }
}
