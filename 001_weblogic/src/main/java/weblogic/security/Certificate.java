package weblogic.security;

import java.security.Principal;

/**
 * A certificate: binds a holder to a key.
 */
public abstract class Certificate {
  public abstract Principal getHolder();
}
