package weblogic.security;

import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.server.Server;
import weblogic.server.ServerService;

/**
 * The server's security service: the identity the server itself runs as (the system user).
 */
public class SecurityService implements ServerService {
  private static SecurityService singleton = null;
  private AuthenticatedUser suid = null;
  private boolean running = false;

  public SecurityService() {
  }

  public static synchronized SecurityService getSecurityService() {
    if (singleton == null) {
      singleton = new SecurityService();
    }
    return singleton;
  }

  public void initialize() {
    synchronized (SecurityService.class) {
      singleton = this;
    }
    suid = new AuthenticatedUser(Server.getSecurityConfig().getSystemUser());
    running = true;
  }

  public void start() {
  }

  public void suspend() {
  }

  public void shutdown() {
    running = false;
  }

  public boolean isRunning() {
    return running;
  }

  /**
   * The system user, as the server's own threads run.
   */
  public AuthenticatedUser getSUID() {
    if (suid == null) {
      suid = new AuthenticatedUser(Server.getSecurityConfig().getSystemUser());
    }
    return suid;
  }
}
