package weblogic.security.acl;

import java.io.Serializable;
import java.security.acl.Permission;

/**
 * A permission known by name.
 */
public class PermissionImpl implements Permission, Serializable {
  private final String name;

  public PermissionImpl(String name) {
    this.name = name;
  }

  public boolean equals(Object o) {
    return (o instanceof PermissionImpl) && name.equals(((PermissionImpl) o).name);
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return name;
  }
}
