package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.AclEntry;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The permissions an ACL grants (or, when negative, denies) one principal.
 */
public class AclEntryImpl implements AclEntry {
  private Principal principal;
  private Vector permissions = new Vector();
  private boolean negative = false;

  public AclEntryImpl(Principal principal) {
    this.principal = principal;
  }

  public AclEntryImpl(Principal principal, Permission permission) {
    this(principal);
    addPermission(permission);
  }

  public boolean setPrincipal(Principal user) {
    if (principal != null) return false;
    principal = user;
    return true;
  }

  public Principal getPrincipal() {
    return principal;
  }

  public void setNegativePermissions() {
    negative = true;
  }

  public boolean isNegative() {
    return negative;
  }

  public boolean addPermission(Permission permission) {
    if (permissions.contains(permission)) return false;
    permissions.addElement(permission);
    return true;
  }

  public boolean removePermission(Permission permission) {
    return permissions.removeElement(permission);
  }

  public boolean checkPermission(Permission permission) {
    return permissions.contains(permission);
  }

  public Enumeration permissions() {
    return permissions.elements();
  }

  public Object clone() {
    AclEntryImpl e = new AclEntryImpl(principal);
    e.permissions = (Vector) permissions.clone();
    e.negative = negative;
    return e;
  }

  public String toString() {
    return (negative ? "-" : "") + principal + "=" + permissions;
  }
}
