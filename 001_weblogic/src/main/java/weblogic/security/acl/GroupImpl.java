package weblogic.security.acl;

import java.io.Serializable;
import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A named group of principals; a member may itself be a group. The group "everyone" of a realm
 * has every principal as a member.
 */
public class GroupImpl implements Group, Serializable {
  private final String name;
  private final Vector members = new Vector();
  private final boolean everyone;

  public GroupImpl(String name) {
    this(name, false);
  }

  GroupImpl(String name, boolean everyone) {
    this.name = name;
    this.everyone = everyone;
  }

  public String getName() {
    return name;
  }

  public boolean addMember(Principal user) {
    if (members.contains(user)) return false;
    members.addElement(user);
    return true;
  }

  public boolean removeMember(Principal user) {
    return members.removeElement(user);
  }

  public boolean isMember(Principal member) {
    return isMember(member, new Vector());
  }

  private boolean isMember(Principal member, Vector seen) {
    if (everyone) return true;
    for (int i = 0; i < seen.size(); i++) {
      if (seen.elementAt(i) == this) return false;
    }
    seen.addElement(this);
    for (int i = 0; i < members.size(); i++) {
      Principal p = (Principal) members.elementAt(i);
      if (p.equals(member)) return true;
      if (p instanceof GroupImpl) {
        if (p != this && ((GroupImpl) p).isMember(member, seen)) return true;
      } else if (p instanceof Group && p != this && ((Group) p).isMember(member)) return true;
    }
    return false;
  }

  public Enumeration members() {
    return members.elements();
  }

  public boolean equals(Object o) {
    return (o instanceof Group) && name.equals(((Group) o).getName());
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return name;
  }
}
