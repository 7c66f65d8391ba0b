package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A security-role and the principals that the server-specific descriptor maps to it.
 */
public class RoleDescriptor {
   private String description;
   private String name;
   private final List securityPrincipals = new ArrayList();

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getName() {
      return name;
   }

   public void setName(String s) {
      name = s;
   }

   public void addSecurityPrincipal(String o) {
      securityPrincipals.add(o);
   }

   public Collection getAllSecurityPrincipals() {
      return securityPrincipals;
   }
}
