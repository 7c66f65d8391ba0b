package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Permission;
import java.util.Hashtable;

/**
 * The security of the calling thread: who it runs as, and ACL checks. A
 * thread runs as the user pushed for it (weblogic.security.acl.internal.Security), else as the
 * user set for it, else as "guest". ACLs are looked up in the "weblogic" realm by name, then by
 * the shorter names up to each separator; an ACL granted with grant() is kept here. Where no ACL
 * is defined, the default ACL of the check decides, and without one everyone is granted.
 */
public final class Security {
  private static final ThreadLocal currentUser = new ThreadLocal();
  private static final Hashtable acls = new Hashtable();
  private static final User ACL_OWNER = new User("system");

  private Security() {}

  public static Principal getCurrentUser() {
    Principal p = weblogic.security.acl.internal.Security.getCurrentUser();
    if (p == null) p = (Principal)currentUser.get();
    return p == null ? new User("guest") : p;
  }

  public static String getThreadCurrentUserName() {
    Principal p = weblogic.security.acl.internal.Security.getCurrentUser();
    if (p == null) p = (Principal)currentUser.get();
    return p == null ? null : p.getName();
  }

  /**
   * Makes the calling thread run as the named user (null: as guest again).
   */
  public static void setCurrentUser(String name) {
    currentUser.set(name == null ? null : new User(name));
  }

  public static BasicRealm getRealm() {
    return Realm.getRealm("weblogic");
  }

  /**
   * Grants the permission of the ACL to the named user.
   */
  public static void grant(String aclName, String user, Permission perm) {
    synchronized (acls) {
      AclImpl acl = (AclImpl)acls.get(aclName);
      if (acl == null) acls.put(aclName, acl = new AclImpl(ACL_OWNER, aclName));
      try {
        AclEntryImpl entry = null;
        for (java.util.Enumeration en = acl.entries(); en.hasMoreElements(); ) {
          AclEntryImpl ae = (AclEntryImpl)en.nextElement();
          if (!ae.isNegative() && ae.getPrincipal().getName().equals(user)) entry = ae;
        }
        if (entry == null) acl.addEntry(ACL_OWNER, new AclEntryImpl(new User(user), perm));
        else entry.addPermission(perm);
      } catch (java.security.acl.NotOwnerException e) {
        throw new AssertionError(e);
      }
    }
  }

  private static Acl findAcl(String aclName, char sep) {
    String name = aclName;
    while (name != null) {
      Acl acl = (Acl)acls.get(name);
      if (acl == null) acl = getRealm().getAcl(name);
      if (acl != null) return acl;
      int i = name.lastIndexOf(sep);
      name = i < 0 ? null : name.substring(0, i);
    }
    return null;
  }

  public static void checkPermission(String what, String aclName, Permission perm, char sep) {
    checkPermission(what, getCurrentUser(), aclName, perm, sep);
  }

  public static void checkPermission(String what, Principal p, String aclName, Permission perm, char sep) {
    checkPermission(what, p, aclName, perm, sep, null);
  }

  public static void checkPermission(String what, Principal p, String aclName, Permission perm, char sep,
      Acl defaultAcl) {
    Acl acl = findAcl(aclName, sep);
    if (acl == null) acl = defaultAcl;
    if (acl != null && !acl.checkPermission(p, perm))
      throw new SecurityException("User \"" + p.getName() + "\" does not have Permission \""
        + perm + "\" based on ACL \"" + aclName + "\" (" + what + ")");
  }
}
