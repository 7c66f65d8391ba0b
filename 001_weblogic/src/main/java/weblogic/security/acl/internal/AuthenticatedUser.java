package weblogic.security.acl.internal;

import weblogic.security.acl.User;

/**
 * A user whose identity the server has established, as carried by a thread or a request.
 */
public class AuthenticatedUser extends User {

  public AuthenticatedUser(String name) {
    super(name);
  }
}
