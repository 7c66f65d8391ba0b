package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.AclEntry;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An ACL: entries that grant or deny permissions to principals. Only an owner may change it;
 * a principal has a permission when a positive entry of its own grants it and no negative one
 * denies it.
 */
public class AclImpl implements Acl {
  private String name;
  private Vector owners = new Vector();
  private Vector entries = new Vector();

  public AclImpl(Principal owner, String name) {
    if (owner != null) owners.addElement(owner);
    this.name = name;
  }

  private void checkOwner(Principal caller) throws NotOwnerException {
    if (!owners.contains(caller)) throw new NotOwnerException();
  }

  public void setName(Principal caller, String name) throws NotOwnerException {
    checkOwner(caller);
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean addOwner(Principal caller, Principal owner) throws NotOwnerException {
    checkOwner(caller);
    if (owners.contains(owner)) return false;
    owners.addElement(owner);
    return true;
  }

  public boolean deleteOwner(Principal caller, Principal owner)
      throws NotOwnerException, java.security.acl.LastOwnerException {
    checkOwner(caller);
    if (owners.size() == 1 && owners.contains(owner)) throw new java.security.acl.LastOwnerException();
    return owners.removeElement(owner);
  }

  public boolean isOwner(Principal owner) {
    return owners.contains(owner);
  }

  public boolean addEntry(Principal caller, AclEntry entry) throws NotOwnerException {
    checkOwner(caller);
    for (int i = 0; i < entries.size(); i++) {
      AclEntry e = (AclEntry) entries.elementAt(i);
      if (e.getPrincipal().equals(entry.getPrincipal()) && e.isNegative() == entry.isNegative())
        return false;
    }
    entries.addElement(entry);
    return true;
  }

  public boolean removeEntry(Principal caller, AclEntry entry) throws NotOwnerException {
    checkOwner(caller);
    return entries.removeElement(entry);
  }

  public Enumeration getPermissions(Principal user) {
    Vector v = new Vector();
    for (int i = 0; i < entries.size(); i++) {
      AclEntry e = (AclEntry) entries.elementAt(i);
      if (!e.isNegative() && e.getPrincipal().equals(user)) {
        for (Enumeration p = e.permissions(); p.hasMoreElements(); ) {
          Permission perm = (Permission) p.nextElement();
          if (checkPermission(user, perm) && !v.contains(perm)) v.addElement(perm);
        }
      }
    }
    return v.elements();
  }

  public Enumeration entries() {
    return entries.elements();
  }

  public boolean checkPermission(Principal principal, Permission permission) {
    boolean granted = false;
    for (int i = 0; i < entries.size(); i++) {
      AclEntry e = (AclEntry) entries.elementAt(i);
      if (e.getPrincipal() != null && e.getPrincipal().equals(principal) && e.checkPermission(permission)) {
        if (e.isNegative()) return false;
        granted = true;
      }
    }
    return granted;
  }

  public String toString() {
    return name + entries;
  }
}
