package weblogic.security.acl;

import java.security.acl.Acl;
import java.security.acl.Group;
import java.security.acl.Permission;

/**
 * A realm: its users, the permissions it names, and the ACLs it keeps by name.
 */
public interface BasicRealm {
  String getName();

  User getUser(String name);

  Permission getPermission(String name);

  Acl getAcl(String name);

  Group getGroup(String name);
}
