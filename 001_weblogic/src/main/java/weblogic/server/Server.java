package weblogic.server;

/**
 * This server's settings that other services read.
 */
public final class Server {

  /**
   * The security settings of the server.
   */
  public static final class SecurityConfig {
    public String getSystemUser() {
      return System.getProperty("weblogic.system.user", "system");
    }
  }

  private static final SecurityConfig securityConfig = new SecurityConfig();

  public static SecurityConfig getSecurityConfig() {
    return securityConfig;
  }
}
