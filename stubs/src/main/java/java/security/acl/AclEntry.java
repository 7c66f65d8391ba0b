/*
 * Stand-in for the JDK 8 interface of the same name (the package java.security.acl is gone from
 * JDK 17); put on the boot class path at run time.
 */
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface AclEntry extends Cloneable {
  boolean setPrincipal(Principal user);

  Principal getPrincipal();

  void setNegativePermissions();

  boolean isNegative();

  boolean addPermission(Permission permission);

  boolean removePermission(Permission permission);

  boolean checkPermission(Permission permission);

  Enumeration<Permission> permissions();

  String toString();

  Object clone();
}
