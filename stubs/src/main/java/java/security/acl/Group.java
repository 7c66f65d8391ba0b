/*
 * Stand-in for the JDK 8 interface of the same name (the package java.security.acl is gone from
 * JDK 17); put on the boot class path at run time.
 */
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface Group extends Principal {
  boolean addMember(Principal user);

  boolean removeMember(Principal user);

  boolean isMember(Principal member);

  Enumeration<? extends Principal> members();
}
