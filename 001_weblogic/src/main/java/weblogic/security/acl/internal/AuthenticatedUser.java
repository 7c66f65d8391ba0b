package weblogic.security.acl.internal;

import java.io.Serializable;
import java.security.Principal;

/**
 * A user whose identity has been established, as it travels with a call.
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
    return (o instanceof AuthenticatedUser) && name.equals(((AuthenticatedUser) o).name);
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return name;
  }
}
