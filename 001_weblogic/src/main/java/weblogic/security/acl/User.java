package weblogic.security.acl;

import java.io.Serializable;
import java.security.Principal;

/**
 * A user of a realm, known by name.
 */
public class User implements Principal, Serializable {
  private final String name;

  public User(String name) {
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
