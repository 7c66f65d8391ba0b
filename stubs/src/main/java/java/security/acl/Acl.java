/*
 * Stand-in for the JDK 8 interface of the same name (the package java.security.acl is gone from
 * JDK 17); put on the boot class path at run time.
 */
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface Acl extends Owner {
  void setName(Principal caller, String name) throws NotOwnerException;

  String getName();

  boolean addEntry(Principal caller, AclEntry entry) throws NotOwnerException;

  boolean removeEntry(Principal caller, AclEntry entry) throws NotOwnerException;

  Enumeration<Permission> getPermissions(Principal user);

  Enumeration<AclEntry> entries();

  boolean checkPermission(Principal principal, Permission permission);

  String toString();
}
