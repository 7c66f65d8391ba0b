package weblogic.ejb20.deployer;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Security roles and the principals each is given to.
 */
public class SecurityRoleMapping {
  private final Map roles = new HashMap();

  /** Adds the principals to the role; a role mapped twice keeps the principals of both. */
  public void addRoleToPrincipalsMapping(String role, Collection principals) {
    Set s = (Set) roles.get(role);
    if (s == null) {
      s = new HashSet();
      roles.put(role, s);
    }
    s.addAll(principals);
  }

  /** The principals of all its roles; null when it has no role. */
  public Set getAllPrincipals() {
    if (roles.isEmpty()) return null;
    Set all = new HashSet();
    for (Iterator i = roles.values().iterator(); i.hasNext();) all.addAll((Set) i.next());
    return all;
  }

}
