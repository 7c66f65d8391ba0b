/*
 * Stand-in for the JDK 8 interface of the same name (the package java.security.acl is gone from
 * JDK 17); put on the boot class path at run time.
 */
package java.security.acl;

import java.security.Principal;

public interface Owner {
  boolean addOwner(Principal caller, Principal owner) throws NotOwnerException;

  boolean deleteOwner(Principal caller, Principal owner) throws NotOwnerException, LastOwnerException;

  boolean isOwner(Principal owner);
}
