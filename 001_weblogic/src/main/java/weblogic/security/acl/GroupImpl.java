package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A named group of principals; a principal is a member if the group holds it, directly or
 * through a group it holds.
 */
public class GroupImpl implements Group {
  private final String name;
  private final Vector members = new Vector();

  public GroupImpl(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public synchronized boolean addMember(Principal user) {
    if (members.contains(user)) return false;
    members.addElement(user);
    return true;
  }

  public synchronized boolean removeMember(Principal user) {
    return members.removeElement(user);
  }

  public synchronized boolean isMember(Principal member) {
    for (int i = 0; i < members.size(); i++) {
      Principal p = (Principal) members.elementAt(i);
      if (p.equals(member)) return true;
      if (p instanceof Group && p != this && ((Group) p).isMember(member)) return true;
    }
    return false;
  }

  public synchronized Enumeration members() {
    return ((Vector) members.clone()).elements();
  }

  public String toString() {
    return name;
  }
}
