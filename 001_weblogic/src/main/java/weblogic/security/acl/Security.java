package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.Permission;
import java.util.Hashtable;

/**
 * The security of the calling thread: who it runs as, and ACL checks. A
 * thread runs as the user set for it, else as "guest". An ACL grants its
 * permissions to the principals added to it; an ACL that was never defined
 * grants everyone.
 */
public final class Security {

  private static final ThreadLocal currentUser = new ThreadLocal();
  private static final Hashtable acls = new Hashtable();
  private static final Realm realm = new Realm();

  static final class User implements Principal, java.io.Serializable {
    private final String name;
    User(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean equals(Object o) { return (o instanceof Principal) && name.equals(((Principal)o).getName()); }
    public int hashCode() { return name.hashCode(); }
    public String toString() { return name; }
  }

  static final class Perm implements Permission {
    private final String name;
    Perm(String name) { this.name = name; }
    public boolean equals(Object o) { return (o instanceof Perm) && name.equals(((Perm)o).name); }
    public int hashCode() { return name.hashCode(); }
    public String toString() { return name; }
  }

  /**
   * The realm that names permissions.
   */
  public static final class Realm {
    public Permission getPermission(String name) {
      return new Perm(name);
    }
  }

  private Security() {}

  public static Principal getCurrentUser() {
    Principal p = (Principal)currentUser.get();
    return p == null ? new User("guest") : p;
  }

  /**
   * Makes the calling thread run as the named user (null: as guest again).
   */
  public static void setCurrentUser(String name) {
    currentUser.set(name == null ? null : new User(name));
  }

  public static Realm getRealm() {
    return realm;
  }

  /**
   * Grants the permission of the ACL to the named user.
   */
  public static void grant(String aclName, String user, Permission perm) {
    synchronized (acls) {
      Hashtable acl = (Hashtable)acls.get(aclName);
      if (acl == null) acls.put(aclName, acl = new Hashtable());
      acl.put(user + "/" + perm, Boolean.TRUE);
    }
  }

  private static boolean granted(Principal p, String aclName, Permission perm, char sep) {
    String name = aclName;
    while (name != null) {
      Hashtable acl = (Hashtable)acls.get(name);
      if (acl != null) return acl.get(p.getName() + "/" + perm) != null;
      int i = name.lastIndexOf(sep);
      name = i < 0 ? null : name.substring(0, i);
    }
    return true;
  }

  public static void checkPermission(String what, String aclName, Permission perm, char sep) {
    checkPermission(what, getCurrentUser(), aclName, perm, sep);
  }

  public static void checkPermission(String what, Principal p, String aclName, Permission perm, char sep) {
    if (!granted(p, aclName, perm, sep))
      throw new SecurityException("User \"" + p.getName() + "\" does not have Permission \""
        + perm + "\" based on ACL \"" + aclName + "\" (" + what + ")");
  }
}
