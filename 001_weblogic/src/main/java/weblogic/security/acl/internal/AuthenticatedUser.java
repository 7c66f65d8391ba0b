package weblogic.security.acl.internal;

import java.io.Serializable;
import java.security.Principal;

/**
 * A user whose identity the server has established, as carried by a thread or a request.
 */
public class AuthenticatedUser implements Principal, Serializable {
  private final String name;

  public AuthenticatedUser(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean equals(Object o) {
    return (o instanceof Principal) && name != null && name.equals(((Principal) o).getName());
  }

  public int hashCode() {
    return name == null ? 0 : name.hashCode();
  }

  public String toString() {
    return name;
  }
}
