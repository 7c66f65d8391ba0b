package weblogic.security.acl;

import java.security.acl.Acl;
import java.util.Hashtable;

/**
 * The realms of the server by name. A realm knows every user by name; it keeps the ACLs defined
 * in it.
 */
public class Realm implements BasicRealm {
  private static final Hashtable realms = new Hashtable();

  private final String name;
  private final Hashtable acls = new Hashtable();

  protected Realm(String name) {
    this.name = name;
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
