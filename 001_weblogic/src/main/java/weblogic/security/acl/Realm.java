package weblogic.security.acl;

import java.security.acl.Acl;
import java.security.acl.Group;
import java.util.Hashtable;

/**
 * The realms of the server by name. A realm knows every user by name; it keeps the ACLs defined
 * in it.
 */
public class Realm implements BasicRealm {
  private static final Hashtable realms = new Hashtable();

  private final String name;
  private final Hashtable acls = new Hashtable();
  private final Hashtable groups = new Hashtable();

  protected Realm(String name) {
    this.name = name;
    groups.put("everyone", new GroupImpl("everyone", true));
  }

  public static BasicRealm getRealm(String name) {
    synchronized (realms) {
      BasicRealm r = (BasicRealm) realms.get(name);
      if (r == null) {
        r = new Realm(name);
        realms.put(name, r);
      }
      return r;
    }
  }

  public String getName() {
    return name;
  }

  public User getUser(String name) {
    return name == null ? null : new User(name);
  }

  public java.security.acl.Permission getPermission(String name) {
    return new PermissionImpl(name);
  }

  /**
   * The group of that name, made empty on first use.
   */
  public synchronized Group getGroup(String name) {
    Group g = (Group) groups.get(name);
    if (g == null) {
      g = new GroupImpl(name);
      groups.put(name, g);
    }
    return g;
  }

  public Acl getAcl(String name) {
    return (Acl) acls.get(name);
  }

  /**
   * Defines (or replaces) the ACL of that name.
   */
  public void setAcl(Acl acl) {
    acls.put(acl.getName(), acl);
  }
}
